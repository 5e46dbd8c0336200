/*
 * Captures screen frames and streams the changed parts as JPEG blocks to a StreamListener. start()
 * runs init(), which blocks the calling thread until stop(). Frames arrive either through
 * screenShotListener while H.264 capture is active, or from a polling loop that takes screenshots.
 * encodeFrame() makes each frame match the screen size and orientation and copies its pixels. It
 * then finds up to four changed rectangles by comparing with the previous pixels, or takes four
 * fixed quarters on a full frame. sendUpdateBlocks() crops, downscales and compresses each
 * rectangle. State, the update flag, the full-frame flag, the JPEG-header flag and the resend-size
 * flag all live in the shared SessionConfig.
 */
package com.zalnolio.smartsdk.graphic;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Build;
import android.view.Surface;

import com.zalnolio.cchelper.capture.ScreenCaptureManager;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cloudcc.utils.BitmapUtil;
import com.zalnolio.smartsdk.activityManager.ActivityLifecycleMonitor;
import com.zalnolio.smartsdk.activityManager.CCHelperActivityManager;
import com.zalnolio.smartsdk.ui.SmartLog;

import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;

class ScreenStreamer {

	/**
	 * Integer downscale divisor applied to every block; init() always sets scaleX and scaleY to
	 * the same value.
	 */
	private int scaleX = 1;
	private int scaleY = 1;
	/**
	 * Reused for every block's JPEG output and reset after each block, so only one block's bytes
	 * are in it at a time.
	 */
	private ByteArrayOutputStream jpegBuffer = new ByteArrayOutputStream();
	private Bitmap currentFrame;
	private Bitmap blockBitmap;
	private Bitmap scaledBitmap;
	/**
	 * Reference pixels passed first to compimage; refilled from the current frame on high-quality
	 * or full frames.
	 */
	private IntBuffer pixelBuffer;
	/**
	 * Pixels of the frame being encoded, copied from currentFrame in encodeFrame().
	 */
	private IntBuffer lastBuffer;
	private int width;
	private int height, realWidth;
	private int bufferCapacity;
	private int pixelCapacity;
	private StreamListener listener;
	private boolean running = false;
	/**
	 * Inclusive rectangle corners in full-screen pixels for the four blocks; a right or bottom of
	 * -1 marks a block with nothing to send.
	 */
	private int[] blockLeft = new int[4];
	private int[] blockTop = new int[4];
	private int[] blockRight = new int[4];
	private int[] blockBottom = new int[4];
	private byte[] jpegData;
	/**
	 * Offset of the JPEG start-of-scan marker in the last block that carried a header; later
	 * blocks without a header reuse it.
	 */
	private int jpegHeadLength;
	private boolean landscape = false;
	private int blockWidth;
	private int blockHeight;
	private int frameMode;
	/**
	 * Volatile because init() spins on it while stop() or start() may clear it from another
	 * thread.
	 */
	private volatile boolean h264Ready = false;
	/**
	 * Frame counter sent with every block; it starts at 1 and advances once the last block of a
	 * frame is sent.
	 */
	private int mSendBlockCount = 1;

	/**
	 * Rotation reported with the latest H.264 screenshot, compared against rotation to decide
	 * whether the frame needs turning.
	 */
	private int frameRotation = -1;
	private int rotation;

	public ScreenStreamer(SessionConfig config, StreamListener listener) {
		this.source = config;
		this.listener = listener;

	}

	/**
	 * If the session is stopped (state 3) or paused, this only sleeps 50 ms and returns. Otherwise
	 * it resets the flags and enters init(), which does not return until stop() runs on another
	 * thread.
	 */
	public void start() {
		if (this.getState() == 3
				|| isScreenShotPaused()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return;
		}
		mSendBlockCount = 1;
		this.running = true;
		h264Ready = false;
		this.init();
	}

	/**
	 * Clears running and h264Ready and sets state 3, which ends both the H.264 wait and the
	 * polling loop in init().
	 */
	public void stop() {
		mSendBlockCount = 1;
		this.running = false;
		h264Ready = false;
		setState(3);
	}

	/**
	 * Reads the screen size, chooses the scale and reports the scaled capture size. It then moves
	 * to state 1 and either waits on the H.264 path or polls for screenshots.
	 */
	private void init() {
		landscape = false;

		CCHelperActivityManager cm = CCHelperActivityManager.getInstance();

		rotation = source.getRotation();
		frameRotation = rotation;

		Point screenSize = this.getScreenSize();
		this.width = screenSize.x;
		this.height = screenSize.y;
		SmartLog.debug("video init +mWidth =" + width + "/ mHeight=" + height);

		if (width > height) {
			landscape = true;
		}

		// Sized to the screen's pixel count plus 500000 spare ints; encodeFrame() grows it if a
		// frame holds more pixels.
		pixelBuffer = IntBuffer.allocate(this.width * this.height + 500000);
		pixelCapacity = pixelBuffer.capacity();
		
		// With a scale base, the larger of width/base+1 and height/base+1 wins. For example, base
		// 720 on 1080x2340 gives 2 and 4, so the scale is 4. Without a base the screen's size
		// bands decide: 720x1280 gives 3, since 1280 is not below 1280.
		if (source.getScaling()) {
            int scaleBase = source.getScaleBase();
            if (scaleBase > 0) {
               int scaleXTmp = width/scaleBase + 1;
               int scaleYTmp = height/scaleBase + 1;
               if(scaleXTmp >= scaleYTmp) {
            	   scaleX = scaleXTmp;
            	   scaleY = scaleXTmp;
               } else {
            	   scaleX = scaleYTmp;
            	   scaleY = scaleYTmp;
               }
            } else {
               if(width < 1920 && height < 1920) {
                  if(width < 1280 && height < 1280) {
                     if(width < 800 && height < 800) {
                        scaleX = 1;
                        scaleY = 1;
                        
                     } else {
                        scaleX = 2;
                        scaleY = 2;
                     }  
                  } else {
            	     scaleX = 3;
                     scaleY = 3;
                  }
               } else {
            	  scaleX = 4;
                  scaleY = 4;
               }
            }
		} else {
			this.scaleX = this.scaleY = 1;
		}
		
		// The scale is written to the config before the stop check below, so it is published even
		// if init() ends early.
		source.setScale(scaleX);

		if (getState() == 3) {
			return;
		}

		// The scaled frame size reported to the listener. For example, 1080x2340 at scale 4 gives
		// 270x585.
		blockWidth = this.width / scaleX;
		blockHeight = this.height / scaleY;

		frameMode = getFrameMode();

		notifyCaptureSize(blockWidth, blockHeight, frameMode);
		setState(1);

		// On API 21 and later an H.264 capture is tried, and on success frames are delivered to
		// screenShotListener.
		if (Build.VERSION.SDK_INT >= 21) {
			h264Ready = ScreenCaptureManager.getInstance().initH264(0.0F);

			ScreenCaptureManager.getInstance().setScreenShotListener(screenShotListener);

			Logger.d("init h264 result =" + h264Ready);
		}

		lastBuffer = IntBuffer.allocate(this.width * this.height + 500000);

		bufferCapacity = lastBuffer.capacity();

		// frames arrive through the screen shot listener while h264 capture runs
		if (h264Ready) {
			// Spins until h264Ready is cleared. stop() clears running before h264Ready, so after a
			// stop the polling loop below is skipped.
			while (h264Ready) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Each pass checks, in order: stop, pause, a pending size resend and the state. A
		// screenshot is taken only in state 2 while the update flag is set.
		while (this.running) {
			int state = getState();
			if (state == 3) {
				break;
			}

			if (isScreenShotPaused()) {
				SmartLog.debug("init update is false , isScreenShotPaused()= "
						+ isScreenShotPaused());
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			// on refresh request, resend the capture size
			if (needsRefresh()) {
				try {
					notifyCaptureSize(blockWidth, blockHeight, frameMode);
					clearRefreshFlag();
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			if (state == 1) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			} else if (state == 2) {
				SmartLog.debug("-----init update is false isUpdate()= "
						+ this.isUpdate());
				if (!this.isUpdate()) {
					try {
						Thread.sleep(60);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}

				// The polled frame goes through the same encodeFrame() path as H.264 frames.
				currentFrame = cm.getScreenShot();
				this.encodeFrame();
			}

		}
	}

	/**
	 * Turns currentFrame into block updates. On a missing frame, a size mismatch or a copy failure
	 * it sets the update flag so another frame is taken. A normal diff frame clears the flag once
	 * it has been taken.
	 */
	private void encodeFrame() {
		if (null == currentFrame || currentFrame.isRecycled()) {
			setUpdate(true);
		} else {
			int i = -1;
			boolean highQuality;
			// re-arrange data to the view resolution if it differs
			boolean needsJpeg = false;
			int localQuality;
			// Holds the SessionConfig lock during frame work; sending happens after the lock is
			// released.
			synchronized (this.source) {
				int w = this.currentFrame.getWidth();
				int h = this.currentFrame.getHeight();
				SmartLog.debug("-----mCurrentFrame width =" + w + "/ height="
						+ h);

				// Only on the H.264 path is the frame turned to match the reported rotation.
				// Surface constants map to degrees, and any other value is passed through
				// unchanged.
				if (h264Ready) {
					if (frameRotation != rotation
							|| (w < h && this.width > this.height)) {

						int rotationAngle = frameRotation;
						switch (frameRotation) {
						case Surface.ROTATION_0:
							rotationAngle = 0;
							break;
						case Surface.ROTATION_90:
							rotationAngle = 90;
							break;
						case Surface.ROTATION_180:
							rotationAngle = 180;
							break;
						case Surface.ROTATION_270:
							rotationAngle = 270;
							break;
						}
						currentFrame = CChelperToolUtil.rotateBitmap(currentFrame, rotationAngle);
					}
				}

				w = this.currentFrame.getWidth();
				h = this.currentFrame.getHeight();
				SmartLog.debug("@@@@-----mCurrentFrame width =" + w
						+ "/ height=" + h);

				// captured size matches the screen in neither orientation
				if (!(w == this.width || h == this.height || w == height || h == width)) {
					SmartLog.debug("width and height different, captured width="
							+ w + "captured height=" + h);
					setUpdate(true);
					return;
				} else if (w <= h) {
					// portrait
					if (!landscape) {
						// Redraws the frame from the top-left onto a screen-sized bitmap. For
						// example, a 1080x2400 frame on a 1080x2340 screen loses its bottom 60
						// rows.
						if (h != this.height) {
							Bitmap temp = Bitmap.createBitmap(this.width,
									this.height, Config.ARGB_8888);
							Canvas c = new Canvas(temp);
							c.save();
							c.drawBitmap(currentFrame, 0, 0, null);
							c.restore();

							if (null != currentFrame
									&& false == currentFrame.isRecycled()) {
								currentFrame.recycle();
								currentFrame = null;
							}

							currentFrame = temp;
						}
					} else {
						// client landscape
						Matrix m = new Matrix();
						m.postScale(1, 1);
						m.postRotate(-90);
						Bitmap temp = Bitmap.createBitmap(currentFrame, 0,
								0, w, h, m, true);

						if (w != this.height || h != this.width) {
							Bitmap temp2 = Bitmap.createBitmap(this.width,
									this.height, Config.ARGB_8888);
							Canvas c = new Canvas(temp2);
							c.save();
							c.drawBitmap(temp, 0, 0, null);
							c.restore();

							if (null != temp
									&& false == temp.isRecycled()) {
								temp.recycle();
								temp = null;
							}

							temp = temp2;
						}

						if (null != currentFrame
								&& false == currentFrame.isRecycled()) {
							currentFrame.recycle();
							currentFrame = null;
						}

						currentFrame = temp;
					}
				} else if (w > h) {
					// A landscape frame on a portrait screen gets the same -90 degree turn and
					// resize as the case above.
					if (!landscape) {
						Matrix m = new Matrix();
						m.postScale(1, 1);
						m.postRotate(-90);
						Bitmap temp = Bitmap.createBitmap(currentFrame, 0,
								0, w, h, m, true);

						if (w != this.height || h != this.width) {
							Bitmap temp2 = Bitmap.createBitmap(this.width,
									this.height, Config.ARGB_8888);
							Canvas c = new Canvas(temp2);
							c.save();
							c.drawBitmap(temp, 0, 0, null);
							c.restore();

							if (null != temp
									&& false == temp.isRecycled()) {
								temp.recycle();
								temp = null;
							}

							temp = temp2;
						}

						if (null != currentFrame
								&& false == currentFrame.isRecycled()) {
							currentFrame.recycle();
							currentFrame = null;
						}

						currentFrame = temp;
					} else {
						// client landscape, screen shot landscape
						if (h != this.height) {
							Bitmap temp = Bitmap.createBitmap(this.width,
									this.height, Config.ARGB_8888);
							Canvas c = new Canvas(temp);
							c.save();
							c.drawBitmap(currentFrame, 0, 0, null);
							c.restore();

							if (null != currentFrame
									&& false == currentFrame.isRecycled()) {
								currentFrame.recycle();
								currentFrame = null;
							}

							currentFrame = temp;
						}
					}
				}

				try {
					if (lastBuffer != null) {
						// The bytes per pixel come from the bitmap config, and the row stride in
						// pixels is derived from them. For example, 1080x2340 ARGB_8888 gives
						// 10108800/4 = 2527200 pixels, and 2527200/2340 = 1080 for realWidth.
						int b = 4;
						lastBuffer.rewind();

						if (null == currentFrame || currentFrame.isRecycled()) {
							// ask for another screen
							setUpdate(true);
							return;
						}

						int pixelCount = currentFrame.getByteCount();
						Config config = currentFrame.getConfig();
						if (Config.ALPHA_8 == config) {
							b = 1;
						}

						else if (Config.ARGB_4444 == config) {
							b = 2;
						} else if (Config.RGB_565 == config) {
							b = 2;
						} else {
							b = 4;
						}
						pixelCount = pixelCount / b;
						realWidth = pixelCount / height;
						// Both buffers grow to pixelCount+1 when a frame holds more pixels than
						// they can take.
						if (pixelCount > bufferCapacity) {
							bufferCapacity = pixelCount + 1;
							lastBuffer = IntBuffer.allocate(bufferCapacity);
						}
						if (pixelCount > pixelCapacity) {
							pixelCapacity = pixelCount + 1;
							pixelBuffer = IntBuffer.allocate(pixelCapacity);
						}
						currentFrame.copyPixelsToBuffer(lastBuffer);
					}
				} catch (Exception e) {
					e.printStackTrace();
					SmartLog.error("Buffer Size=" + lastBuffer.limit()
							+ ", BMP size=" + (w * h * 4));
					setUpdate(true);
					return;
				}
				if (lastBuffer != null) {
					lastBuffer.rewind();
				}

				if (pixelBuffer != null) {
					pixelBuffer.rewind();
				}

				highQuality = isHighQuality();
				localQuality = getQuality();
				// The full-frame request is consumed here, so it applies to exactly one frame.
				boolean do_pendingFlush = hasPendingReset();
				if (do_pendingFlush) {
					setPendingReset(false);
				}

				SmartLog.debug("init isHighQuality is "
						+ highQuality + "/ mRealWidth=" + realWidth);
				// compimage fills resultRECT with four rectangles as left, top, right, bottom.
				if (!(highQuality || do_pendingFlush)) {
					int[] resultRECT = new int[16];// (left,top,right,bottom)*4
					long now = System.currentTimeMillis();
					BitmapUtil.compimage(pixelBuffer.array(), lastBuffer.array(), this.width, this.height, realWidth, resultRECT);
					long now2 = System.currentTimeMillis();
					SmartLog.debug("Compare Time:" + (now2 - now));

					int maxDirtyID = this.loadBlockRects(resultRECT);
					// With no changed block, the update flag stays set and the thread sleeps 120
					// ms before the next frame.
					if (maxDirtyID == -1) {
						// no block changed, ask for another screen
						setUpdate(true);
						try {
							Thread.sleep(120);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						return;
					}

					i = maxDirtyID;
				}

				// The current pixels become the new reference, and all four quarters are sent, so
				// i is 3.
				if (highQuality || do_pendingFlush) {
					if (null != currentFrame && false == currentFrame.isRecycled()) {
						currentFrame.copyPixelsToBuffer(pixelBuffer);
					}
					
					SmartLog.debug("update frame 5000");
					computeBlockRects();
					i = 3;
				}
				// When the header flag is set on a normal frame, it is cleared in the config so it
				// applies to this frame only. A high-quality frame always sends headers and leaves
				// the flag set for the next frame.
				needsJpeg = needJpegHead();
				SmartLog.debug("init needJpegHead is "
						+ needsJpeg);
				if (needsJpeg && !highQuality)
					setJpegHead(false);
				if (highQuality) {
					flushHighQuality();
					if (!needsJpeg) {
						needsJpeg = (true);
						setJpegHead(true);
					}
				}
				if (!highQuality) {
					SmartLog.debug("init set update to false");
					setUpdate(false);
				}
			}
			// Blocks are sent outside the config lock.
			sendUpdateBlocks(i, highQuality, needsJpeg, localQuality);
		}
        
		// Every call ends with a 60 ms sleep, including retries, which limits the frame rate on
		// both delivery paths.
		try {
			Thread.sleep(60);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends blocks 0 to maxBlockId that have a valid rectangle. isNormal marks a block that
	 * carries a full JPEG header. Below API 24 only the first block of a normal frame carries one;
	 * on API 24 and later every block does.
	 */
	private void sendUpdateBlocks(int maxBlockId, boolean highQuality,
			boolean needsJpeg, int localQuality) {
		SmartLog.debug("sendUpdateBlocks");
		boolean isNormal = needsJpeg;
		for (int j = 0; j <= maxBlockId; j++) {

			if (getState() == 3) {
				SmartLog.debug("sendUpdateBlocks stop");
				break;
			}

			if (blockRight[j] > -1 && blockBottom[j] > -1) {
				SmartLog.debug("block update blockid =" + j);
				int blockWidth = blockRight[j] - blockLeft[j] + 1;
				int blockHeight = blockBottom[j] - blockTop[j] + 1;

				// Block size divided by the scale, but at least 1. For example, 540 wide at scale
				// 4 gives 135.
				int wid = blockWidth / scaleX;
				wid = wid == 0 ? 1 : wid;
				int hei = blockHeight / scaleY;
				hei = hei == 0 ? 1 : hei;
				try {
					// Bitmap.createBitmap(source) may return the source itself, so the previous
					// block is not recycled when it is currentFrame.
					if (null != blockBitmap && blockBitmap != currentFrame
							&& false == blockBitmap.isRecycled()) {
						blockBitmap.recycle();
						blockBitmap = null;
					}
					// A block covering the whole screen copies the full frame instead of cropping
					// it.
					if (blockWidth >= width && blockHeight >= height) {
						blockBitmap = Bitmap.createBitmap(currentFrame);

					} else {

						blockBitmap = Bitmap.createBitmap(currentFrame,
								blockLeft[j], blockTop[j], blockWidth,
								blockHeight);
					}
					if (null == blockBitmap || blockBitmap.isRecycled()) {
						continue;
					}

					// createScaledBitmap may also return its input, hence the same identity check.
					if (null != scaledBitmap && scaledBitmap != blockBitmap
							&& false == scaledBitmap.isRecycled()) {
						scaledBitmap.recycle();
						scaledBitmap = null;
					}

					scaledBitmap = Bitmap.createScaledBitmap(blockBitmap,
							wid, hei, true);
					if (null != scaledBitmap && false == scaledBitmap.isRecycled()) {
						if (null == scaledBitmap
								|| scaledBitmap.isRecycled()) {
							SmartLog.error("Scaled Bitmap is null or recycled");
							scaledBitmap = Bitmap.createBitmap(wid, hei,
									Bitmap.Config.ARGB_8888);
							scaledBitmap.eraseColor(Color.WHITE);
						}
						scaledBitmap.compress(
								Bitmap.CompressFormat.JPEG,
								localQuality,
								jpegBuffer);
						jpegData = jpegBuffer.toByteArray();
						if (jpegData == null) {
							continue;
						}
						SmartLog.debug("JPEG SIZE is "
								+ jpegBuffer.size());
						// The header length is recomputed only for blocks that carry a header.
						if (isApi24OrLater()) {
							jpegHeadLength = getJpegHeadLength(jpegData);
							isNormal = true;
						} else if (isNormal) {
							jpegHeadLength = getJpegHeadLength(jpegData);
						}
						// A JPEG above 2097052 bytes is dropped, and a new frame is requested.
						if (jpegBuffer.size() > 2097052) {
							SmartLog.error("The jpeg is too large->"
									+ jpegBuffer.size());
							setUpdate(true);
							jpegBuffer.reset();
							continue;
						}

						// Coordinates are divided by the scale to match the scaled capture size,
						// and the JPEG quality travels in the bufferSize argument.
						sendUpdateBlock(jpegData,
								jpegHeadLength,
								(short) (blockLeft[j] / this.scaleX),
								(short) (blockTop[j] / this.scaleY),
								(short) wid, (short) hei, j,
								maxBlockId, localQuality,
								isNormal);
						if (isNormal && !highQuality) {
							isNormal = false;
						}
					}
					if (jpegBuffer != null) {
						jpegBuffer.reset();
					}
				} catch (Exception e) {
					e.printStackTrace();
					SmartLog.error("Error:" + e.getMessage());
					setUpdate(true);
				}
			} else {
				SmartLog.debug("block don't update");
			}
		}
	}

	private boolean isApi24OrLater() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return true;
		} else {
			return false;
		}
	}

	// offset of the JPEG start-of-scan marker (0xFF 0xDA)
	private int getJpegHeadLength(byte[] jpegData2) {
		int iOrg = 0;
		if (null != jpegData2) {
			for (int i = 0; i < jpegData2.length; i++) {
				if ((jpegData2[i] == (byte) (0xff) && jpegData2[i + 1] == (byte) (0xda))) {
					iOrg = i;
					return iOrg;
				}
			}
		}
		// Returns 0 when the data is null or no marker is found.
		return iOrg;
		
	}

	/**
	 * Pause state 2 suspends both the polling loop and the screenshot callback.
	 */
	private boolean isScreenShotPaused() {
		if (source.getPauseState() == 2)
			return true;
		return false;
	}

	/**
	 * Copies four rectangles out of the 16 values and returns the highest index whose right edge
	 * is at least 0, or -1 if there is none. For example, if only block 1 changed, the result is
	 * 1.
	 */
	private int loadBlockRects(int[] arrayS) {
		int maxId = -1;
		for (int i = 0; i < 4; i++) {
			int id4 = 4 * i;
			blockLeft[i] = arrayS[id4];
			blockTop[i] = arrayS[id4 + 1];
			blockRight[i] = arrayS[id4 + 2];
			blockBottom[i] = arrayS[id4 + 3];
			if (blockRight[i] > -1) {
				maxId = i;
			}
		}
		return maxId;
	}

	/**
	 * Splits the screen into quarters, with block 0 extended and block 3 started early by the
	 * scale. For example, 1080x2340 at scale 4 gives block 0 as 0..543 x 0..1173, and block 3
	 * starting at 536,1166.
	 */
	private void computeBlockRects() {
		blockLeft[0] = 0;
		blockTop[0] = 0;
		blockRight[0] = (width >> 1) - 1 + scaleX;
		blockBottom[0] = (height >> 1) - 1 + scaleY;

		blockLeft[1] = width >> 1;
		blockTop[1] = 0;
		blockRight[1] = width - 1;
		blockBottom[1] = (height >> 1) - 1;

		blockLeft[2] = 0;
		blockTop[2] = height >> 1;
		blockRight[2] = (width >> 1) - 1;
		blockBottom[2] = height - 1;

		blockLeft[3] = (width >> 1) - scaleX;
		blockTop[3] = (height >> 1) - scaleY;
		blockRight[3] = width - 1;
		blockBottom[3] = height - 1;
	}

	/**
	 * These accessors read and write SessionConfig, and fall back to fixed defaults when there is
	 * no config.
	 */
	private int getQuality() {
		if (null != this.source) {
			return this.source.getQuality();
		}
		return 0x19;
	}

	private boolean needJpegHead() {
		if (null != this.source) {
			return this.source.getJpegHead();
		}
		return true;
	}

	private void setJpegHead(boolean isNormal) {
		if (null != this.source) {
			this.source.setJpegHead(isNormal);
		}
	}

	private boolean isUpdate() {
		if (null != this.source) {
			return this.source.getUpdate();
		}
		return false;
	}

	private void setUpdate(boolean needRetry) {
		if (null != this.source) {
			this.source.setUpdate(needRetry);
		}
	}

	/**
	 * State 3 stops streaming, state 1 idles, and state 2 takes frames.
	 */
	private int getState() {
		if (null != this.source) {
			return this.source.getState();
		}
		return 1;
	}

	private void setState(int what) {
		if (null != this.source) {
			this.source.setState(what);
		}
	}

	private int getFrameMode() {
		if (null != this.source) {
			return this.source.getFrameMode();
		}
		return 0;
	}

	private boolean isHighQuality() {
		if (null != this.source) {
			return this.source.getHighQuality();
		}
		return false;
	}

	private void flushHighQuality() {
		if (null != this.source) {
			this.source.restoreQuality();
		}
	}

	private boolean needsRefresh() {
		if (null != this.source) {
			return this.source.getResendSize();
		}
		return false;
	}

	private void clearRefreshFlag() {
		if (null != this.source) {
			this.source.setResendSize(false);
		}
	}

	private void notifyCaptureSize(int w, int h, int f) {
		if (null != this.listener) {
			this.listener.onCaptureSize(w, h, f);
		}
	}

	/**
	 * bufferSize carries the JPEG quality, and noHeader carries the isNormal flag. Both are
	 * forwarded unchanged together with the frame counter.
	 */
	private void sendUpdateBlock(byte[] data, int headerLen, short left,
			short top, short wid, short hei, int blockid, int maxId,
			int bufferSize, boolean noHeader) {
		SmartLog.debug("sendUpdateBlock blockId:" + blockid
				+ " blockMaxId:" + maxId + " quality:" + bufferSize
				+ " needJpegHead:" + noHeader + " jpegHeaderLength="
				+ headerLen);
		if (null != this.listener) {
			this.listener.onUpdateBlock(data, headerLen, left, top, wid, hei,
					blockid, maxId, bufferSize, noHeader, mSendBlockCount);

			// the counter advances once per complete frame and starts at 1
			if (blockid == maxId) {
				if (mSendBlockCount == Integer.MAX_VALUE)
					mSendBlockCount = 1;
				else
					mSendBlockCount++;
			}

		}
	}

	/**
	 * Without a config the size is 0x0.
	 */
	private Point getScreenSize() {
		Point point = new Point(0, 0);
		if (null != this.source) {
			return this.source.getScreenSize();
		}
		return point;
	}

	private boolean hasPendingReset() {
		if (null != this.source) {
			return this.source.getFullFrame();
		}
		return false;
	}

	private void setPendingReset(boolean what) {
		if (null != this.source) {
			this.source.setFullFrame(what);
		}
	}

	private SessionConfig source;

	/**
	 * H.264 frame callback. It drops and recycles the frame when the update flag is clear, when
	 * paused, or when the app is in the background. Otherwise it records the rotation and encodes
	 * the frame on the callback's thread.
	 */
	private ScreenCaptureManager.ScreenShotListener screenShotListener = new ScreenCaptureManager.ScreenShotListener() {
		@Override
		public void onScreenShot(Bitmap bitmap, int rotation) {
			long startTime = System.currentTimeMillis();
			if (!isUpdate()) {
				recycleAndPause(bitmap, 10);
				return;
			}

			if (isScreenShotPaused()) {
				recycleAndPause(bitmap, 10);
				return;
			}

			// 应用切换到后台 操作
			if (ActivityLifecycleMonitor.getInstance().isInBackground()) {
				Logger.d("screenShot is isInBackground");
				recycleAndPause(bitmap, 10);
				return;
			}

			if (null != bitmap && !bitmap.isRecycled()) {
				frameRotation = rotation;
				currentFrame = bitmap;
				encodeFrame();
				Logger.d("updataScreenBitmap time :"
						+ (System.currentTimeMillis() - startTime));
			} else
				Logger.d("screenShot is null or recycled");
		}

	};

	/**
	 * Recycles a dropped frame and sleeps 50 ms.
	 */
	private void recycleAndPause(Bitmap bitmap, long time) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
