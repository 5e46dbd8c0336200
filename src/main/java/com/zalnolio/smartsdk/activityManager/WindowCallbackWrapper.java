/*
 * Window.Callback that hands each call to the wrapped activity and returns the activity's result
 * unchanged. The one addition is in onWindowFocusChanged, which first reports the activity's local
 * class name and the new focus state to an optional FocusListener. ActivityLifecycleMonitor
 * installs one of these on the window of each started activity and registers itself as the
 * listener, so focus changes reach it without the activity's own code taking part.
 */
package com.zalnolio.smartsdk.activityManager;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Window.Callback that forwards every call to the activity and reports
 * window focus changes to a {@link FocusListener}.
 */
class WindowCallbackWrapper implements Window.Callback {
    private Activity activity;
    private FocusListener focusListener;

    /**
     * Receives the local class name of the activity, which the monitor later compares with the
     * name of a stopping activity.
     */
    public interface FocusListener {
        public void onFocusChanged(String activityName, boolean focus);
    }

    /**
     * The activity is both the event target and the source of the reported name. Without a
     * listener set, the wrapper only forwards.
     */
    public WindowCallbackWrapper(Activity activity) {
        this.activity = activity;
    }

    public void setFocusListener(FocusListener listener) {
        this.focusListener = listener;
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
        return activity.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return activity.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
        return activity.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
        return activity.dispatchTrackballEvent(event);
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return activity.dispatchGenericMotionEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return activity.dispatchPopulateAccessibilityEvent(event);
	}

	@Override
	public View onCreatePanelView(int featureId) {
        return activity.onCreatePanelView(featureId);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return activity.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return activity.onPreparePanel(featureId, view, menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
        return activity.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return activity.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        activity.onWindowAttributesChanged(attrs);
	}

	@Override
	public void onContentChanged() {
        activity.onContentChanged();
	}

    /**
     * Reports the focus change to the listener before passing it to the activity.
     */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
        // For a finishing activity, neither the listener nor the activity itself sees the focus
        // change.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The listener, if any, is told first, then the activity.
        if (focusListener != null) {
            focusListener.onFocusChanged(activity.getLocalClassName(), hasFocus);
        }
        activity.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onAttachedToWindow() {
        activity.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
        activity.onDetachedFromWindow();
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
        activity.onPanelClosed(featureId, menu);
	}

	@Override
	public boolean onSearchRequested() {
        return activity.onSearchRequested();
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return activity.onWindowStartingActionMode(callback);
	}

	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		return activity.onSearchRequested(searchEvent);
	}

	/**
	 * The overloads taking a type or a SearchEvent belong to Window.Callback from API 23. They are
	 * forwarded like the older ones.
	 */
	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return activity.onWindowStartingActionMode(callback, type);
	}

    @Override
    public void onActionModeStarted(ActionMode mode) {
        activity.onActionModeStarted(mode);
    }

	@Override
	public void onActionModeFinished(ActionMode mode) {
        activity.onActionModeFinished(mode);
	}
}
