/*
 * Draws JPEG frames onto a SurfaceView held by a singleton. setSurfaceView must come first: it
 * stores the view, works out the drawing size from its layout params or the screen, and obtains
 * the SurfaceHolder that drawPreview paints on. drawPreview decodes a frame, scales it to that
 * size and posts it. closePreview hides the view and forgets it, so drawing again needs a new
 * setSurfaceView call.
 */
package com.zalnolio.smartsdk.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zalnolio.cchelper.utils.device.DeviceInfo;
import com.zalnolio.smartsdk.ui.SmartLog;

public class PreviewViewProvider {
	private static PreviewViewProvider mInstance = null;
	
	private SurfaceHolder mSurfaceHolder;

	private SurfaceView mSurfaceView;

	private int mPreWidth;

	private int mPreHeight;
	
	private Point screenSize;

	private PreviewViewProvider() {
		
	}

	public static PreviewViewProvider getInstance() {
		synchronized (PreviewViewProvider.class) {
			if (mInstance == null) {
				mInstance = new PreviewViewProvider();
			}
			return mInstance;
		}
	}

	private void initSurfaceHolder() {
		if (mSurfaceView == null) {
			SmartLog.error("mSurfaceView is null");
			return;
		}
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	
	public void drawPreview(byte[] jpegData,int w ,int h) {
		mSurfaceView.setVisibility(View.VISIBLE);
		if (mSurfaceHolder == null) {
			SmartLog.error("mSurfaceHolder is null");
			return;
		}

		// The canvas covers the whole screen and the scaled frame is drawn at its top-left corner;
		// when no canvas is available the frame is skipped.
		Canvas canvas = mSurfaceHolder.lockCanvas(new Rect(0, 0,screenSize.x,screenSize.y));
		if (canvas == null) {
			SmartLog.error("surfaceView don't add to a viewgroup,canvas is null");
			return;
		}

		Bitmap fullSizeBitmap = BitmapFactory.decodeByteArray(jpegData, 0 , jpegData.length);
		Matrix matrix = new Matrix();
		// Stretches the frame to the view size; for example a 240x320 frame in a 1080x1920 view
		// scales by 4.5 across and 6 down.
		matrix.postScale((float)mPreWidth / w, (float)mPreHeight / h);
		Bitmap tempBitmap = Bitmap.createBitmap(fullSizeBitmap, 0, 0, w , h, matrix, true);
		
		canvas.drawBitmap(tempBitmap, 0, 0, null);
		mSurfaceHolder.unlockCanvasAndPost(canvas);
		// Recycled only after the canvas is posted, since drawing reads both bitmaps.
		if (fullSizeBitmap != null && !fullSizeBitmap.isRecycled()) {
			fullSizeBitmap.recycle();
		}
		if (tempBitmap != null && !tempBitmap.isRecycled()) {
			tempBitmap.recycle();
		}
	}
	
	public void setSurfaceView(Context context,SurfaceView sv) {
		mSurfaceView = sv;
		ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
		screenSize = DeviceInfo.getScreenSize(context);
		if (lp == null) {
			mPreWidth = screenSize.x;
			mPreHeight = screenSize.y;
			lp = new ViewGroup.LayoutParams(mPreWidth, mPreHeight);
			mSurfaceView.setLayoutParams(lp);
		} else {
			// MATCH_PARENT and WRAP_CONTENT are negative constants, not sizes; the screen size
			// stands in for them as for missing params.
			mPreWidth = lp.width > 0 ? lp.width : screenSize.x;
			mPreHeight = lp.height > 0 ? lp.height : screenSize.y;
		}
		initSurfaceHolder();
	}
	
	public void closePreview() {
		if (mSurfaceView != null) {
			mSurfaceView.setVisibility(View.GONE);
			mSurfaceView = null;
		}
	}
}
