package com.zalnolio.cloudcc.utils;

/**
 * 屏幕帧比较
 */
public final class BitmapUtil {

	/**
	 * 按四个象限 (0 左上, 1 右上, 2 左下, 3 右下; 以 width/2, height/2 为界) 比较两帧,
	 * 在 out16[4*i .. 4*i+3] 写出象限 i 内变化像素的外接矩形 (left, top, right, bottom, 含边界,
	 * 帧坐标); 象限无变化时四个值都为 -1.
	 * 变化的像素同时拷入 ref, 使下一次比较以本帧为参照.
	 *
	 * @param ref       参照帧 (上次发送的), 行跨度 realWidth 个像素
	 * @param cur       当前帧, 同样的布局
	 * @param realWidth 每行的像素数 (>= width)
	 */
	public static void compimage(int[] ref, int[] cur, int width, int height, int realWidth, int[] out16) {
		int midX = width >> 1;
		int midY = height >> 1;
		for (int i = 0; i < 16; i++) {
			out16[i] = -1;
		}
		for (int y = 0; y < height; y++) {
			int row = y * realWidth;
			int qy = y < midY ? 0 : 2;
			for (int x = 0; x < width; x++) {
				int p = row + x;
				if (ref[p] == cur[p]) {
					continue;
				}
				ref[p] = cur[p];
				int q = 4 * (qy + (x < midX ? 0 : 1));
				if (out16[q + 2] == -1) {
					out16[q] = x;
					out16[q + 1] = y;
					out16[q + 2] = x;
					out16[q + 3] = y;
				} else {
					if (x < out16[q]) {
						out16[q] = x;
					}
					if (x > out16[q + 2]) {
						out16[q + 2] = x;
					}
					out16[q + 3] = y;
				}
			}
		}
	}
}
