/*
 * Callbacks that receive the scaled capture size and each encoded JPEG block.
 */
package com.zalnolio.smartsdk.graphic;

public interface StreamListener {
	void onCaptureSize(int w, int h, int mode);

	void onUpdateBlock(byte[] data, int headerLen, short left, short top,
			short wid, short hei, int blockid, int maxId, int bufferSize,
			boolean needsJpeg, int sendBlockCount);
}
