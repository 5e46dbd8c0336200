/*
 * Drives one android.hardware.Camera: it opens a camera, sets its focus mode, picture and preview
 * sizes, renders the preview into an offscreen SurfaceTexture and hands each preview frame to a
 * single registered PreviewCallback. A single instance from getInstance serves the process.
 * Callers open a camera with openBackCamera or openCamera, then call startPreview, may then call
 * focusOnTouch or takePicture, and finish with stopPreview, which also releases the camera. The
 * caller's thread and the camera's frame callback share the previewing flag and the callback,
 * guarded by previewLock. The same focus-mode preference order is applied in startPreview,
 * focusOnTouch and after each auto-focus cycle.
 */
package com.zalnolio.smartsdk.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.zalnolio.smartsdk.ui.SmartLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Helper class to open a camera and display it on a texture.
 * 设置相机Preview参数
 */
class CameraPreview {
	/**
	 * Created lazily by getInstance under the class lock, so one camera field and one
	 * SurfaceTexture serve every caller.
	 */
	private static CameraPreview instance = null;
	//相机操作锁
	private ReentrantLock previewLock = new ReentrantLock();

	/**
	 * Null until an open method succeeds. stopPreview and the failure paths of startPreview and
	 * findPreviewSize release it and reset it to null, so it must be opened again before another
	 * startPreview.
	 */
	private Camera camera;
	/**
	 * Created once in the constructor and handed to setPreviewTexture on every startPreview.
	 */
	private SurfaceTexture surfaceTexture;
	private final int previewTextureId = 101;
	// 屏幕宽度
	private int screenWidth = 720;
	// 屏幕高度
	private int screenHeight = 1080;

	/**
	 * True only from a successful startPreview until the next stopPreview. Touch focus, the
	 * auto-focus handler, takePicture and frame delivery all check it first.
	 */
	private boolean previewing = false;
	private PreviewCallback previewCallback;

	/**
	 * 初始化Preview，创建预览使用的SurfaceTexture
	 */
	private CameraPreview() {
		this.surfaceTexture = new SurfaceTexture(previewTextureId);
	}

	/**
	 * 获取CameraPreview的实例对象
	 * @return {@link CameraPreview}
	 */
	public static CameraPreview getInstance() {
		// Takes the class lock on every call, so concurrent first calls still create just one
		// instance.
		synchronized (CameraPreview.class) {
			if (null == instance) {
				instance = new CameraPreview();
			}
			return instance;
		}
	}

	/**
	 * 打开后置摄像头
	 * @return 是否打开成功
	 * @see {@link CameraPreview#openCamera(int)}
	 */
	public boolean openBackCamera() {
		SmartLog.debugTagged("CameraPreview", "Open Back Camera....");
		// Releases any camera already held before camera is reassigned, so the earlier one is not
		// left open.
		stopPreview();
		camera = openDefaultBackCamera();
		// False when no back camera id is found or Camera.open throws. camera is then null, and
		// startPreview will return false.
		if (camera == null) {
			return false;
		}
		return true;
	}

	/**
	 * 根据指定的摄像头ID打开摄像头
	 * @param cameraid 摄像头ID
	 * @return 是否成功
	 * @see {@link Camera#getNumberOfCameras()} 获取手机摄像头数量
	 */
	public boolean openCamera(int cameraid) {
		SmartLog.debugTagged("CameraPreview", "Open Camera...id ." + cameraid);
		// Same release-then-open order as openBackCamera, but with the caller's id.
		stopPreview();
		camera = openCameraById(cameraid);
		if (camera == null) {
			return false;
		}
		return true;
	}

	/**
	 * A single callback instance, shared by every autoFocus call from focusOnTouch.
	 */
	private final AutoFocusHandler autoFocusHandler = new AutoFocusHandler();

	/**
	 * Runs when an auto-focus cycle started by focusOnTouch ends. It cancels the cycle and sets
	 * the focus mode again, preferring continuous picture, then auto, then continuous video, and
	 * otherwise the first mode the device lists. It does nothing once preview has stopped; any
	 * camera exception is printed and dropped.
	 */
	private final class AutoFocusHandler implements Camera.AutoFocusCallback {
		@Override
		public void onAutoFocus(boolean focused, Camera focusedCamera) {
			if (camera == null || !previewing) {
				return;
			}
			try {
				camera.cancelAutoFocus();
				Camera.Parameters parameters = camera.getParameters();
				List<String> supportedFocusModes = parameters.getSupportedFocusModes();
				if(supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){// 连续对焦
	                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
	            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)){
	                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
	            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)){
	                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
	            } else {
	                parameters.setFocusMode(supportedFocusModes.get(0));
	            }
				SmartLog.debug("onAutoFocus focused = " + focused + ", getFocusMode = " + parameters.getFocusMode());
				camera.setParameters(parameters);
				SmartLog.debug("end onAutoFocus focused = " + focused + ", getFocusMode = " + camera.getParameters().getFocusMode());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 预览帧回调接口
	 */
	public interface PreviewCallback {
		/**
		 * 预览帧回调
		 * @param data 预览帧数据
		 * @param camera 摄像头对象
		 * @see {@link Camera}
		 */
		void provideCameraPreviewFrame(byte[] data, Camera camera);
	}

	/**
	 * Set by focusOnTouch to map preview pixels to the -1000..1000 range that Camera.Area takes.
	 */
	private Matrix mMatrix = new Matrix();

	/**
	 * 手动触控对焦
	 * @param x 触碰位置x
	 * @param y 触碰位置y
	 */
	public void focusOnTouch(int x, int y) {
		// Ignored unless a preview is running.
		if (camera == null || !previewing) {
			return;
		}

		Camera.Parameters parameters = camera.getParameters();
		SmartLog.debug("focusOnTouch x = " + x + ", y = " + y + ", preview w="
				+ parameters.getPreviewSize().width + ", preview h="
				+ parameters.getPreviewSize().height);
		// Base area in preview pixels: the focus area uses it as is, the metering area is 1.5
		// times larger. For a touch at (320,240) on a 640x480 preview the focus rect is
		// (270,190,370,290) and the metering rect is (245,165,395,315), which mMatrix maps to
		// about (-156,-208,156,208) and (-234,-312,234,312).
		int width = 100;
		int height = 100;
		int previewWidth = parameters.getPreviewSize().width;
		int previewHeight = parameters.getPreviewSize().height;
		// Scale first, then translate, so preview x 0 maps to -1000 and previewWidth maps to 1000,
		// and likewise for y.
		mMatrix.setScale(2000f / previewWidth, 2000f / previewHeight);
		mMatrix.postTranslate(-1000f, -1000f);

		List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
		// Empty rects with weight 1. setFocusArea fills their coordinates in place below.
		focusAreas.add(new Camera.Area(new Rect(), 1));
		List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
		meteringAreas.add(new Camera.Area(new Rect(), 1));

		setFocusArea(width, height, 1f, x, y, previewWidth, previewHeight, focusAreas.get(0).rect);
		setFocusArea(width, height, 1.5f, x, y, previewWidth, previewHeight, meteringAreas.get(0).rect);

		// A maximum of zero means the device takes no such areas, so they are left unset.
		if (parameters.getMaxNumFocusAreas() > 0) {
			parameters.setFocusAreas(focusAreas);
		}
		if (parameters.getMaxNumMeteringAreas() > 0) {
			parameters.setMeteringAreas(meteringAreas);
		}

		try {
			List<String> supportedFocusModes = parameters.getSupportedFocusModes();
			if(supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){// 连续对焦
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			} else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)){
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			} else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)){
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			} else {
				parameters.setFocusMode(supportedFocusModes.get(0));
			}
			camera.setParameters(parameters);
			// Starts one focus cycle on the new areas, and autoFocusHandler resets the focus mode
			// when it ends. Any failure, including from setParameters, is printed and the touch
			// has no effect.
			camera.autoFocus(autoFocusHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Centres a (width*multiple) by (height*multiple) rect on (x,y), shifted so it stays inside
	 * the preview, and writes it into rect as mMatrix maps it.
	 */
	private void setFocusArea(int width, int height, float multiple, int x, int y,
			int previewWidth, int previewHeight, Rect rect) {
		// x and y are bounded by the preview size, so they are read as preview pixels. Example:
		// with x 20, a 640-wide preview and multiple 1.5, rectWidth is 150 and left is clamp(-55,
		// 0, 490) = 0, so the area runs 0..150 against the edge instead of being centred.
		int rectWidth = (int) (width * multiple);
		int rectHeight = (int) (height * multiple);
		int left = clampValue(x - rectWidth / 2, 0, previewWidth - rectWidth);
		int top = clampValue(y - rectHeight / 2, 0, previewHeight - rectHeight);

		RectF rectF = new RectF(left, top, left + rectWidth, top + rectHeight);
		mMatrix.mapRect(rectF);
		toRect(rectF, rect);
	}

	/**
	 * Checks the upper bound first: clampValue(-55, 0, 490) gives 0 and clampValue(600, 0, 490)
	 * gives 490.
	 */
	private int clampValue(int x, int min, int max) {
		if (x > max) {
			return max;
		}
		if (x < min) {
			return min;
		}
		return x;
	}

	/**
	 * Rounds each edge to the nearest int, so -156.25 becomes -156 and -208.33 becomes -208.
	 */
	public void toRect(RectF rectF, Rect rect) {
		rect.left = Math.round(rectF.left);
		rect.top = Math.round(rectF.top);
		rect.right = Math.round(rectF.right);
		rect.bottom = Math.round(rectF.bottom);
	}

	/**
	 * 开启或重启渲染层相机操作
	 * @param previewCallback 渲染层相机数据回调接口
	 * @return 是否操作成功
	 */
	public boolean startPreview(PreviewCallback previewCallback, int curwidth, int curheight) {
		SmartLog.debugTagged("CameraPreview", "start preview...");
		// A null callback is rejected before the camera is touched, so nothing changes.
		if (previewCallback == null) {
			SmartLog.errorTagged("CameraPreview", "PreviewCallback is null");
			return false;
		}

		if (camera != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				screenWidth = curwidth;
				screenHeight = curheight;
				List<String> supportedFocusModes = parameters.getSupportedFocusModes();
				if(supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){// 连续对焦
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				} else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)){
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				} else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)){
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
				} else {
					// get(0) throws when the device lists no focus modes. The catch below then
					// releases the camera and returns false.
					parameters.setFocusMode(supportedFocusModes.get(0));
				}
				SmartLog.debugTagged("CameraPreview", "Screen width:" + curwidth + " height:" + curheight);
				CameraUtil.getInstance().logPictureSizes(parameters);
				CameraUtil.getInstance().logPreviewSizes(parameters);
				// The picture size is CameraUtil's pick among the supported sizes. If it finds
				// none, the requested width and height are set as they are, which setParameters
				// can reject by throwing.
				Camera.Size pS = CameraUtil.getInstance().findClosestSize(parameters.getSupportedPictureSizes(),
						curwidth,
						curheight);
				if (pS != null) {
					parameters.setPictureSize(pS.width, pS.height);
				} else {
					parameters.setPictureSize(curwidth,
							curheight);
				}

				// The preview size follows the same pattern, using the first fitting supported
				// preview size.
				Camera.Size rS = CameraUtil.getInstance().findFirstFittingSize(
						parameters.getSupportedPreviewSizes(),
						curwidth,
						curheight);
				if (rS != null) {
					parameters.setPreviewSize(rS.width, rS.height);
				} else {
					parameters.setPreviewSize(curwidth,
							curheight);
				}
				parameters.setPictureFormat(ImageFormat.JPEG);
				camera.setParameters(parameters);
				// Any exception in this setup, including a rejected size, reaches the catch. The
				// catch releases the camera, so callers must open it again before retrying.
				camera.setPreviewTexture(surfaceTexture);
			} catch (Exception e) {
				e.printStackTrace();
				SmartLog.errorTagged("CameraPreview", "Set PreviewDisplay exception : " + e.getMessage());
				if (camera != null) {
					camera.release();
					camera = null;
				}

				return false;
			}

			// The frame callback is attached before the preview starts, but onPreviewFrame drops
			// frames until previewing is set below.
			camera.setPreviewCallback(previewFrameCallback);
			camera.startPreview();

			// Both fields change under the lock, so a frame being delivered sees either both new
			// values or neither.
			previewLock.lock();
			previewing = true;
			this.previewCallback = previewCallback;
			previewLock.unlock();

			return true;
		}

		return false;
	}

	/**
	 * 停止或暂停相机操作
	 * @return 是否操作成功
	 */
	public boolean stopPreview() {
		SmartLog.debugTagged("CameraPreview", "stop preview...");
		try {
			// Taking the lock waits for any frame delivery in progress. After the lock is
			// released, no frame reaches the old callback.
			previewLock.lock();
			previewing = false;
			previewCallback = null;
			previewLock.unlock();
			// The camera is then released and nulled, so focusOnTouch and takePicture do nothing,
			// findPreviewSize returns null and startPreview returns false until an open call
			// succeeds.
			if (camera != null) {
				camera.setPreviewCallback(null);

				if (previewing) {
					camera.stopPreview();
				}

				camera.release();
				camera = null;
			}
			// Also true when no camera was open; false only if a step here throws.
			return true;
		} catch (Exception ex) {
			SmartLog.errorTagged("CameraPreview", "Failed to stop camera");
			return false;
		}
	}

	/**
	 * 寻找与参数相匹配尺寸
	 * @param curwidth endwidth
	 * @param curheight endheight
	 * @return null or Size
	 */
	public Camera.Size findPreviewSize(int curwidth, int curheight) {
		// Reads the supported preview sizes of the open camera without changing its parameters. It
		// returns CameraUtil's pick as is, and null when no camera is open.
		if (camera != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				SmartLog.debugTagged("CameraPreview", "Screen width:" + curwidth + " height:" + curheight);
				CameraUtil.getInstance().logPreviewSizes(parameters);
				Camera.Size rS = CameraUtil.getInstance().findFirstFittingSize(
						parameters.getSupportedPreviewSizes(),
						curwidth,
						curheight);
				return rS;
			} catch (Exception e) {
				e.printStackTrace();
				// A failure here releases the camera, as startPreview's failure path does, so it
				// must be reopened.
				if (camera != null) {
					camera.release();
					camera = null;
				}
			}
		}

		return null;
	}

	/**
	 * 获取摄像头是否正在操作
	 * @return 摄像头状态
	 */
	public boolean isPreviewing() {
		return previewing;
	}

	/**
	 * 拍照
	 * @param shutterCallback 快门回调
	 * @param rawPictureCallback 原始图像数据回调
	 * @param jpegPictureCallback JPEG图像数据回调
	 */
	public void takePicture(Camera.ShutterCallback shutterCallback,
							Camera.PictureCallback rawPictureCallback,
							Camera.PictureCallback jpegPictureCallback) {
		// Does nothing unless a preview is running. Results arrive only through the given
		// callbacks.
		if (previewing && camera != null ) {
			camera.takePicture(shutterCallback,
					rawPictureCallback, jpegPictureCallback);
		}
	}

	/**
	 * 根据传入的摄像头ID打开手机的指定摄像头
	 * @param cameraid 摄像头ID
	 * @return {@link Camera} 或 null
	 */
    private Camera openCameraById(int cameraid) {
		Camera camera = null;

		try {
			// Camera.open throws when the id is invalid or the camera cannot be opened. The
			// exception is logged and null is returned.
			camera = Camera.open(cameraid);
		} catch (Exception e) {
			SmartLog.errorTagged("CameraPreview", "Camera is not available" + e.getMessage());
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}

		return camera;
	}

    /**
     * 获取后置摄像头
     * @return 后置摄像头实例，或为null
     */
	private Camera openDefaultBackCamera() {
		Camera camera = null;
		int backCameraId = CameraUtil.getInstance().findBackCameraId();
		// An id of -1 returns null without trying to open anything.
		if (backCameraId == -1) {
			return null;
		}

		try {
			camera = Camera.open(backCameraId);
		} catch (Exception e) {
			SmartLog.errorTagged("CameraPreview", "Camera is not available" + e.getMessage());
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}

		return camera;
	}

	/**
	 * Called by the camera for each preview frame. Null frames are skipped before locking.
	 * previewLock is held for the whole delivery, so stopPreview cannot clear previewCallback in
	 * the middle of a call.
	 */
	private Camera.PreviewCallback previewFrameCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (data == null) {
				SmartLog.debugTagged("CameraPreview", "preview frame is null");
				return;
			}
			previewLock.lock();
			SmartLog.debugTagged("CameraPreview", String.format(Locale.US, "preview frame length %d", data.length));
			if (previewing && previewCallback != null) {
				previewCallback.provideCameraPreviewFrame(data, camera);
			}
			previewLock.unlock();
		}
	};
}
