/*
 * Turns camera preview frames into a throttled stream of scaled JPEG frames for an
 * OnCameraPreviewListener, on top of the CameraPreview singleton. After a camera is opened,
 * startCameraPreview registers previewCallback. Frames go out only once sendPreview(true) or
 * setCount turns sending on. Each accepted frame is copied and handed to a DataHandlerThread,
 * which rotates, compresses, scales and re-encodes it, then numbers it with mSendBlockCount. The
 * receiver acknowledges frames through setCount, and new frames are dropped while too many are
 * unacknowledged or MAX_BLOCK_SIZE workers are still running.
 */
package com.zalnolio.smartsdk.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.device.DeviceInfo;
import com.zalnolio.smartsdk.ui.ImageFileUtil;
import com.zalnolio.smartsdk.ui.SmartLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

public class CameraPreviewManager {
	private static CameraPreviewManager mInstance = null;

	/**
	 * Holds one entry per running DataHandlerThread, so its size, capped at MAX_BLOCK_SIZE, is how
	 * many frames are being encoded at once; each worker polls one entry when it finishes.
	 */
	private ArrayBlockingQueue<Thread> threadQueue;

	private int scaled = 1;

	/**
	 * Gate for sending frames: set by sendPreview or by any setCount call, and cleared by
	 * stopCameraPreview.
	 */
	private boolean sendPreview = false;

	private ReentrantLock sendPreviewLock = new ReentrantLock();

	/**
	 * Acknowledgements received through setCount since the last reset; compared with
	 * mSendBlockCount to limit frames in flight.
	 */
	private int Receivecount = 0;

	private boolean isPaused = false;
	
	private int cameraId = 0;
	
	private OnCameraPreviewListener mListener;

	private static int MAX_BLOCK_SIZE = 2;
	
	/**
	 * Largest allowed gap between sent and acknowledged frames before new frames are dropped.
	 */
	private static int MAX_COUNT = 2;
	
	private int mSendBlockCount = 0;
	
	private int compressQualityDefault = 50;

	private Thread mDataHandlerThread;
	
	private CameraPreviewManager() {
		threadQueue = new ArrayBlockingQueue<Thread>(MAX_BLOCK_SIZE);
	}

	public static CameraPreviewManager getInstance() {
		synchronized (CameraPreviewManager.class) {
			if (mInstance == null) {
				mInstance = new CameraPreviewManager();
			}
			return mInstance;
		}
	}

	public boolean openBackCamera() {
		boolean status = CameraPreview.getInstance().openBackCamera();
		SmartLog.debug("open back camera result :"+status);
		return status;
	}
	
	public boolean openCamera(int cameraId) {
		this.cameraId = cameraId;
		boolean status = CameraPreview.getInstance().openCamera(cameraId);
		SmartLog.debug("open camera result :"+status);
		return status;
	}

	/**
	 * Returns false without touching the camera when context is null. Otherwise the screen size is
	 * the preview size to aim for, the counters restart at zero, and the listener hears
	 * onCameraStatus(true) before startPreview runs, whatever it then returns.
	 */
	public boolean startCameraPreview(Context context,OnCameraPreviewListener listener) {
		SmartLog.debug("start camera preview :"+context);
		if (context == null) {
			return false;
		}
		mListener = listener;
		Point screenResolution = DeviceInfo.getScreenSize(context);
		int width = screenResolution.x;
		int height = screenResolution.y;
		isPaused = false;
		sendPreviewLock.lock();
		Receivecount = 0;
		mSendBlockCount = 0;
		sendPreviewLock.unlock();
		if (mListener != null) {
			mListener.onCameraStatus(cameraId, true);
		}
		return CameraPreview.getInstance().startPreview(previewCallback,width,height);
	}

	/**
	 * Counters and the worker queue are cleared under the lock so a frame callback running at the
	 * same time sees one consistent state; the listener hears of the stop only if frames were
	 * being sent.
	 */
	public boolean stopCameraPreview() {
		SmartLog.debug("Stop camera preview...");
		sendPreviewLock.lock();
		Receivecount = 0;
		mSendBlockCount = 0;
		threadQueue.clear();
		if (sendPreview) {
			if (mListener != null) {
				mListener.onCameraStatus(cameraId, false);
			}
		}
		sendPreview = false;
		sendPreviewLock.unlock();
		return CameraPreview.getInstance().stopPreview();
	}
	
	public void focusOnTouch(int x,int y) {
		CameraPreview.getInstance().focusOnTouch(x,y);
	}

	public void pauseCameraPreview() {
		isPaused = true;
	}

	public void resumeCameraPreview() {
		isPaused = false;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public void sendPreview(boolean send) {
		if (sendPreview != send) {
			sendPreview = send;
		}
	}
	
	public void takePicture() {
		CameraPreview.getInstance().takePicture(shutterCallback, null, jpegPictureCallback);
	}
	
	public Camera.Size getPropCameraPreviewSize(int width,int height) {
		return CameraPreview.getInstance().findPreviewSize(width,height);
	}
	
	public void setScaled(int scaleSize) {
		this.scaled = scaleSize;
	}
	
	/**
	 * Counts one acknowledgement and turns sending on, so the first acknowledgement also starts
	 * the stream.
	 */
	public void setCount(int count) {
		sendPreviewLock.lock();
		try {
			sendPreview = true;
			Receivecount ++;
			SmartLog.debug(" cameraPreviewManager  receiver Count = "+count+", Receivecount="+Receivecount);
		} finally {
			sendPreviewLock.unlock();
		}
	}
	
	public boolean isOpen() {
		return CameraPreview.getInstance().isPreviewing();
	}

	public boolean isSendPreview() {
		return sendPreview;
	}

	private CameraPreview.PreviewCallback previewCallback = new CameraPreview.PreviewCallback() {
		
		// Runs for every preview frame. Example: with 5 frames sent and 3 acknowledged the gap is
		// 2, which reaches MAX_COUNT, so the frame is dropped until another acknowledgement
		// arrives. A frame that passes is still skipped while sending is off, paused, or both
		// worker slots are busy.
		@Override
		public void provideCameraPreviewFrame(byte[] data, Camera camera) {
			sendPreviewLock.lock();
			try {
				SmartLog.debug("provideCameraPreviewFrame  Receivecount = "+Receivecount+", msendBlockcount = "+mSendBlockCount);
				if (Math.abs(mSendBlockCount  - Receivecount) >= MAX_COUNT) {
					SmartLog.debug("provideCameraPreviewFrame  Network is poor ");
					return;
				}
				if (sendPreview && !isPaused && data != null) {
					if(threadQueue.size() != MAX_BLOCK_SIZE) {
						// The worker runs after this callback returns, so it gets its own copy of
						// the frame, not the caller's array.
						byte[] mData = new byte[data.length];
						System.arraycopy(data, 0, mData, 0, data.length);
						Camera.Size previewSize = camera.getParameters().getPreviewSize();
						int format = camera.getParameters().getPreviewFormat();
						mDataHandlerThread = new DataHandlerThread(mData,previewSize,format,scaled,compressQualityDefault);
						mDataHandlerThread.start();
						threadQueue.add(mDataHandlerThread);
					} else {
						SmartLog.debug("====== MAX_BLOCK_SIZE  =========== "+MAX_BLOCK_SIZE);
					}
				}
			} finally {
				sendPreviewLock.unlock();
			}
		}
	};
	
	private class DataHandlerThread extends Thread {
		private int compressQuality;
		private byte[] frameData;
		private int previewFormat;
		private int width;
		private int height;
		private int scaled;

		public DataHandlerThread(byte[] frameData, Camera.Size previewSize, int previewFormat,
								 int scaled,int compressQuality) {
			super();
			width = previewSize.width;
			height = previewSize.height;
			this.previewFormat = previewFormat;
			this.compressQuality = compressQuality;
			this.frameData = frameData;
			this.scaled = scaled;
		}

		/**
		 * Quality of the intermediate JPEG made from the rotated YUV data, which is decoded again
		 * before scaling.
		 */
		private int yuvCompressQuality = 65;
		
		@Override
		public void run() {
			long nowTime = System.currentTimeMillis();
			 byte[] previewBitmapBytes = CameraUtil.getInstance().rotateYuv(frameData, width, height);
			 // After the 90 degree rotation the frame is height wide and width tall, so the
			 // dimensions are passed swapped.
			 YuvImage yuvImage = new YuvImage(previewBitmapBytes, previewFormat, height, width, null);
			 ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
			 yuvImage.compressToJpeg(new Rect(0, 0, height, width), yuvCompressQuality, outputstream);
			 byte[] jpegData = outputstream.toByteArray();
			 Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0 , jpegData.length);
			// The slot is released even when decoding fails; otherwise threadQueue would stay full
			// and every later frame would be skipped.
			if (bitmap == null) {
				if (outputstream != null) {
					try {
						outputstream.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
				threadQueue.poll();
				return;
			}
			// Output size in the rotated orientation. Example: a 640x480 preview with scaled 2
			// gives sw = 480 / 2 = 240 and sh = 640 / 2 = 320.
			int sw = height;
			int sh = width;
			if (scaled != 1) {
				sw = height / scaled;
				sh = width / scaled;
			} else {
				sw = height;
				sh = width;
			}
			
			Bitmap destbitmap = null;
			try {
				destbitmap = Bitmap.createScaledBitmap(bitmap,sw,sh,true);
				outputstream.reset();
				if (destbitmap != null) {
					 destbitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputstream);
					 byte[] temp = outputstream.toByteArray();
					 if (mListener != null) {
						 // The counter wraps to 0 instead of overflowing. The value sent is the
						 // sequence number the receiver acknowledges through setCount. It is
						 // counted under the lock, as two workers can finish at once.
						 sendPreviewLock.lock();
						 if (mSendBlockCount == Integer.MAX_VALUE) {
							 mSendBlockCount = 0;
						 } else {
							 mSendBlockCount ++;
						 }
						 int blockCount = mSendBlockCount;
						 sendPreviewLock.unlock();
						 SmartLog.debug("sendCameraPreviewFrame mSendBlockCount =  "+blockCount);
						 mListener.onCameraPreviewFrame(temp,sw,sh,compressQuality,blockCount);
					 }
				}
			} catch (Exception e1) {
				SmartLog.debug(e1.getMessage()+"");
			} finally {
				// Bitmaps are recycled and the queue slot is freed on every path, including a
				// thrown exception, so the next frame can be accepted.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				if (destbitmap != null && !destbitmap.isRecycled()) {
					destbitmap.recycle();
				}
				if (outputstream != null) {
					try {
						outputstream.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
				threadQueue.poll();
				SmartLog.debug("DataHandlerThread  end  time "+(System.currentTimeMillis() - nowTime));
			}
		}
	}
	
	public void resetCount(){
		SmartLog.debug("[Camera] reset count,Receivecount="+Receivecount
				+",mSendBlockCount="+mSendBlockCount);
		sendPreviewLock.lock();
		Receivecount = 0;
		mSendBlockCount =0;
		sendPreviewLock.unlock();
	}
	
	private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() { 
        public void onShutter() {   
        } 
     };  
    /**
     * Decodes the captured JPEG, rotates it by 90 degrees and saves it; the listener hears the
     * save result only when decoding succeeded.
     */
    private Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {  
        public void onPictureTaken(byte[] data, Camera camera) {   
        	SmartLog.debug("myJpegCallback:onPictureTaken...");   
        	Bitmap bm = null;    
        	if (data!=null) {
        		bm = BitmapFactory.decodeByteArray(data, 0, data.length);    
        	}
        	if (bm != null) {   
        		Bitmap foldedDegreeBitmap = CChelperToolUtil.rotateBitmap(bm, 90);   
        		boolean status = false;
        		status = ImageFileUtil.saveBitmap(foldedDegreeBitmap);
        		if (mListener != null) {
        			mListener.onCameraTakePictureResult(status);
        		}
        	}
        }
    };
	
}
