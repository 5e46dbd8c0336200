/*
 * Camera helpers shared by the preview code: choosing a supported preview size for a target,
 * logging supported sizes, finding the back camera and rotating a YUV frame by 90 degrees. Both
 * size searches sort the given list in place with CameraSizeComparator, smallest first, and fall
 * back to the largest size when none covers the target.
 */
package com.zalnolio.smartsdk.camera;

import android.hardware.Camera;

import com.zalnolio.smartsdk.ui.SmartLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CameraUtil {
	private static CameraUtil instance = null;

	private CameraSizeComparator sizeComparator = new CameraSizeComparator();
	
	public class CameraSizeComparator implements Comparator<Camera.Size> {

		public int compare(Camera.Size lhs, Camera.Size rhs) {
			// Returns 0 for equal sizes and -1 when lhs is narrower, or as wide and shorter, so a
			// size that fits inside another sorts before it. Any other pair returns 1.
			if(lhs.width == rhs.width && lhs.height == rhs.height) {
				return 0;
			}
			if(lhs.width < rhs.width || (lhs.width == rhs.width && lhs.height < rhs.height)) {
				return -1;
			} else {
				return 1;
			}
		}
		
	}
	
	private CameraUtil() {
		
	}

	public static CameraUtil getInstance() {
		synchronized (CameraUtil.class) {
			if (instance == null) {
				instance = new CameraUtil();
			}
			return instance;
		}
	}
	
	/**
	 * Returns the smallest size at least width wide and height tall: the first covering size's
	 * ratio difference is below the starting Double.MAX_VALUE, so the loop stops there. Parameters
	 * come in height, width order.
	 */
	public Camera.Size findFirstFittingSize(List<Camera.Size> sizes,
			int height, int width) {
		if(sizes == null || sizes.size() == 0) {
			return null;
		}
		
		Collections.sort(sizes, sizeComparator);
		double tan = 0.0F;
		double minTan = Double.MAX_VALUE;
		Camera.Size findSize = null;
		for (Camera.Size size : sizes) {
			if(size == null) {
				continue;
			}
			if(size.width >= width && size.height >= height) {
				tan = Math.abs(size.height / (double)height - size.width / (double)width);
				SmartLog.debugTagged("CameraPreview","getPropPreviewSize previewSizes:width = " + size.width
						+ " height = " + size.height + ", similarity = " + tan +", minSimilarity = "+minTan);
				if(tan < minTan) {
					minTan = tan;
					findSize = size;
					break;
				}
			}
		}
		
		if(findSize == null) {
			findSize = sizes.get(sizes.size() - 1);
		}
		
		return findSize;
	}
	
	/**
	 * Scans every size that covers the target and keeps the one whose height and width ratios
	 * differ least. Example: for width 1280 and height 720, 1280x960 scores |960/720 - 1| = 0.33
	 * and 1920x1080 scores |1.5 - 1.5| = 0, so 1920x1080 wins; on a tie the smaller, sorted
	 * earlier, is kept.
	 */
	public Camera.Size findClosestSize(List<Camera.Size> sizes, int height, int width) {
		if(sizes == null || sizes.size() == 0) {
			return null;
		}
		
		Collections.sort(sizes, sizeComparator);
		double tan = 0.0F;
		double minTan = Double.MAX_VALUE;
		Camera.Size findSize = null;
		for (Camera.Size size : sizes) {
			if(size == null) {
				continue;
			}
			if(size.width >= width && size.height >= height) {
				tan = Math.abs(size.height / (double) height - size.width / (double)width);
				if (tan < minTan) {
					minTan = tan;
					findSize = size;
				}
			}
		}

		if(findSize == null) {
			findSize = sizes.get(sizes.size() - 1);
		}
		
		return findSize;
	}
	
	public void logPreviewSizes(Camera.Parameters p) {
		List<Camera.Size> previewSizes = p.getSupportedPreviewSizes();
		for(int index = 0; index < previewSizes.size(); index++) {
			Camera.Size size = previewSizes.get(index);
			SmartLog.debugTagged("CameraPreview","previewSizes:width = " + size.width + " height = " + size.height);
		}
	}
	
	public void logPictureSizes(Camera.Parameters p) {
		List<Camera.Size> pictureSizes = p.getSupportedPictureSizes();
		for(int index = 0; index < pictureSizes.size(); index++) {
			Camera.Size size = pictureSizes.get(index);
			SmartLog.debugTagged("CameraPreview","pictureSizes:width = " + size.width + " height = " + size.height);
		}
	}
	/**
	 * Returns the index of the first back-facing camera, or -1 when there is none.
	 */
	public int findBackCameraId() {
    	int numberOfCameras = Camera.getNumberOfCameras();
    	Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    	int defaultId = -1;
    	for(int i = 0; i < numberOfCameras; i++) {
    		Camera.getCameraInfo(i, cameraInfo);
    		if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
    			defaultId = i;
    			break;
    		}
    	}
    	return defaultId;
    }

	// Rotates a YUV420 semi-planar frame by 90 degrees.
	public synchronized byte[] rotateYuv(byte[] previewFrameData, int previewWidth, int previewHeight) {
		int srcWidth = previewWidth;
		int srcHeight = previewHeight;

		// Output has the YUV420 size of width * height * 3 / 2; a 640x480 frame gives 460800
		// bytes, the first 307200 of them luma.
		byte[] rotatedFrameData = new byte[srcWidth * srcHeight * 3 / 2];

		int i = 0;
		int wh = srcWidth * srcHeight;
		int uvHeight = srcHeight / 2;

		// Each source column becomes one output row, read from the bottom row up, which turns the
		// luma plane clockwise.
		for (int x = 0; x < srcWidth; x++) {
			for (int y = srcHeight - 1; y >= 0; y--) {
				rotatedFrameData[i] = previewFrameData[y * srcWidth + x];
				i++;
			}
		}

		// Chroma is filled from the last byte backwards while columns are read from right to left,
		// which keeps each interleaved byte pair in its original order.
		i = wh * 3 / 2 - 1;
		for (int x = srcWidth - 1; x > 0; x -= 2) {
			for (int y = 0; y < uvHeight; y++) {
				rotatedFrameData[i--] = previewFrameData[wh + y * srcWidth + x];
				rotatedFrameData[i--] = previewFrameData[wh + y * srcWidth + (x - 1)];
			}
		}

		return rotatedFrameData;
	}
	
}
