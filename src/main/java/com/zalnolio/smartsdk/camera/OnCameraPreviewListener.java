/*
 * Receives CameraPreviewManager's encoded, numbered preview frames, camera on/off changes and
 * photo-save results.
 */
package com.zalnolio.smartsdk.camera;

public interface OnCameraPreviewListener {
	
	void onCameraPreviewFrame(byte[] jpegStreamData, int w , int h, int quality, int blockCount);
	
	void onCameraStatus(int cameraId, boolean status);
	
	void onCameraTakePictureResult(boolean status);
}
