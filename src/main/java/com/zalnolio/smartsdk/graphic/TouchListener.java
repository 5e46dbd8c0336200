/*
 * Receives a touch MotionEvent together with an offline flag.
 */
package com.zalnolio.smartsdk.graphic;

import android.view.MotionEvent;

public interface TouchListener {
	void onTouchEvent(MotionEvent event, boolean offline);
}
