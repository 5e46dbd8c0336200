/*
 * Singleton that watches every activity of the application once init has registered its lifecycle
 * callbacks, and turns those events into popup, background and soft keyboard state for one
 * ActivityStateListener. Started activities are counted and their windows get a
 * WindowCallbackWrapper, whose focus reports come back through onFocusChanged. Each report is
 * posted to mHandler with a 700 ms delay, and stopping the activity that sent it cancels the
 * pending message. Resumed activities that contain an EditText get a SoftKeyboardListener that
 * compares the visible frame with the display height. The flags are shared with the getters and
 * cleared by release, after which init must be called again.
 */
package com.zalnolio.smartsdk.activityManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.ui.ViewFinder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * Tracks activity lifecycle events, window focus changes and soft keyboard
 * visibility, and reports them to an {@link ActivityStateListener}.
 */
@SuppressLint("NewApi")
public class ActivityLifecycleMonitor implements WindowCallbackWrapper.FocusListener, Thread.UncaughtExceptionHandler {

    private static ActivityLifecycleMonitor instance;
    private Context mContext;

    /**
     * Creation happens under the class lock, so concurrent first calls all receive the same
     * instance.
     */
    public static ActivityLifecycleMonitor getInstance() {
        synchronized (ActivityLifecycleMonitor.class) {
            if (instance == null) {
                instance = new ActivityLifecycleMonitor();
            }
            return instance;
        }
    }

    private ActivityLifecycleMonitor() {

    }

    /**
     * Whether the activity lifecycle callbacks have been registered
     */
    private boolean initialized = false;
    /**
     * Whether a dialog or the notification bar covers the current activity
     */
    private boolean popupShown = false;
    /*
     * Whether the soft keyboard is currently shown
     */
    private boolean keyboardShown = false;
    /*
     * Whether the program is in the background
     */
    private boolean inBackground = false;
    /**
     * Number of started activities
     */
    private int activityCount = 0;

    public boolean isPopupShown() {
        return popupShown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * Must be called before use.
     *
     * @param context the application context
     */
    public void init(Context context) {
        // Repeated calls are ignored until release. The context is cast to Application, so passing
        // any other Context throws ClassCastException.
        if(initialized) return;
        this.mContext = context;
        ((Application)context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        CCHelperActivityManager.getInstance().init();
        initialized = true;
        // Counting restarts at zero, so activities started before init are never counted and their
        // later stops can drive the count negative.
        activityCount = 0;
    }

    /*
    * 
    * release call back manager
    * */
    public void release() {
        // Does nothing when not initialized. Otherwise it resets every flag and drops the
        // listener, so the next init starts from a fresh state.
        if(initialized) {
            ((Application)mContext).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            CCHelperActivityManager.getInstance().release();

            if (keyboardListeners != null && !keyboardListeners.isEmpty()) {
                keyboardListeners.clear();
                keyboardListeners = null;
            }

            popupShown = false;
            keyboardShown = false;
            inBackground = false;
            initialized = false;
            stateListener = null;
            activityCount = 0;
            mContext = null;
        }
    }

    private ActivityStateListener stateListener;

    /**
     * Set a monitoring object.
     *
     * @param listener
     */
    public void setStateListener(ActivityStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that first calls
     * getInstance. What 14, 15 and 16 mean is shown by the case comments below: 14 is focus lost
     * and 15 is focus regained.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                // focus lost
                case 14:
                    popupShown = true;
                    if (stateListener != null) {
                        stateListener.onPopupShown();
                    }
                    Logger.d("popup dialog or pull down notification bar");
                    break;
                case 16:
                    inBackground = true;
                    if (stateListener != null) {
                        stateListener.onEnterBackground();
                    }
                    Logger.d("app running in background");
                    break;
                // focus regained
                case 15:
                    // Regaining focus clears both flags. This is what ends the background state
                    // that onActivityStopped set when the count reached zero.
                    inBackground = false;
                    popupShown = false;
                    if(stateListener != null) {
                        stateListener.onNormalRestored();
                    }
                    Logger.d("return to normal");
                    break;
            }
        }
    };

    /**
     * Local class name of the activity that last reported a focus change. onActivityStopped
     * compares it with the stopping activity to drop delayed focus messages.
     */
    private String pendingActivityName = "";
    /**
     * Internal callback used to follow the state of every activity
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks(){

        @Override
        public void onActivityStarted(Activity activity) {
            // A new wrapper is installed on every start. It wraps the activity itself, not the
            // previous callback, so repeated starts do not nest wrappers.
            CCHelperActivityManager.getInstance().addActivity(activity);
            activityCount++;
            Log.d("lifecycle", "onActivityStarted===>>" + activity.getLocalClassName()
                    + "------------ " + activityCount);

            ActivityLifecycleMonitor.this.hookWindowCallback(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d("activity", "onActivityResumed===>>" + activity.getLocalClassName());
            // Called on every resume. registerKeyboardListener removes an existing listener before
            // adding it, so resuming several times leaves one listener attached.
            CCHelperActivityManager.getInstance().setResumeActivity(activity);

            //Register a soft keyboard monitoring
            registerKeyboardListener(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.d("activity", "onActivityPaused===>>" + activity.getLocalClassName());
            CCHelperActivityManager.getInstance().setPausedActivity(activity);            
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When the last started activity stops (1 to 0), the app counts as background and the
            // listener is told at once, without the 700 ms delay used for focus changes.
            activityCount--;
            Log.d("lifecycle", "onActivityStop===>>" + activity.getLocalClassName()
                    + "----------" + activityCount);
            CCHelperActivityManager.getInstance().removeActivity(activity);

            // inBackground is cleared again by the focus-regained message.
            if (activityCount < 1) {
                inBackground = true;
                if (stateListener != null) {
                    stateListener.onEnterBackground();
                }
            }

            // If the stopping activity is the one that last reported focus, all pending 14 and 15
            // messages are removed. This way the focus loss caused by leaving it is not reported
            // as a popup.
            if (activity.getLocalClassName().equals(pendingActivityName)) {
                mHandler.removeMessages(14);
                mHandler.removeMessages(15);
            }

            // Remove soft keyboard monitor
            if (keyboardListeners != null) {
                // Same key as registerKeyboardListener, the activity's toString, so only this
                // instance's listener is found.
                SoftKeyboardListener listener = keyboardListeners.get(activity.toString());
                if (listener != null) {
                    // The listener is going away with the activity, so a keyboard it saw as open
                    // is reported closed here.
                    if (listener.isKeyboardShown()) {
                        keyboardShown = false;
                        notifyKeyboardChanged(false);
                    }

                    // removeOnGlobalLayoutListener exists from API 16. Older versions only have
                    // the removeGlobalOnLayoutListener name.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    } else {
                        activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                    }
                    keyboardListeners.remove(activity.toString());
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.d("activity", "onActivityDestroyed===>>" + activity.getLocalClassName());
            CCHelperActivityManager.getInstance().removeScreenShotCallbackForActivity(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

    };

    /**
     * Detects soft keyboard visibility from the visible display frame of a window
     */
    class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private Window window;

        private boolean lastKeyboardShown = false;


        public void setWindow(Window window) {
            this.window = window;
        }

        @Override
        public void onGlobalLayout() {
            // Example: display height 1920 with a visible frame of 72..1920 gives a difference of
            // 72 (status bar), below 1920/6 = 320, so no keyboard. With the frame shrunk to
            // 72..1100, the difference is 892 > 320, so the keyboard is shown.
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = window.getWindowManager().getDefaultDisplay().getHeight();
            // height hidden from the visible frame, e.g. by the keyboard
            int heightDifference = screenHeight - (r.bottom - r.top);
            // Writes the monitor's shared keyboardShown field, so the value reflects whichever
            // window laid out last.
            keyboardShown = heightDifference > (screenHeight/6);
            // Notifies only on a change from this window's previous state, so repeated layouts
            // with the keyboard open send one callback.
            if (!Boolean.valueOf(keyboardShown).equals(lastKeyboardShown)) {
                notifyKeyboardChanged(keyboardShown);
            }
            lastKeyboardShown = keyboardShown;
        }

        public boolean isKeyboardShown() {
            return lastKeyboardShown;
        }
    }

    public interface ActivityStateListener {
        /**
         * The current activity lost focus, e.g. a dialog popped up
         * or the notification bar was pulled down.
         */
        public void onPopupShown();
        /**
         * The current activity regained focus.
         */
        public void onNormalRestored();
        /**
         * Called both when the started-activity count drops below one and on message 16.
         */
        public void onEnterBackground();

        /**
         * @param visible  true:Keyboard is visible
         *                 false:keyboard is hidden
         */
        public void onKeyboardVisibilityChanged(boolean visible);
    }

    /**
     * Installs the wrapper as the window's callback. The wrapper forwards to the activity
     * directly, so any other callback previously set on this window is no longer called.
     */
    private void hookWindowCallback(Activity activity) {
        Window window = activity.getWindow();
        WindowCallbackWrapper callbackWrapper = new WindowCallbackWrapper(activity);
        callbackWrapper.setFocusListener(this);
        window.setCallback(callbackWrapper);
    }

    private boolean enabled = false;
    /**
     * Searches the decor view tree for EditText views, to decide whether keyboard detection is
     * worth attaching.
     */
    private ViewFinder viewFinder = new ViewFinder();
    private HashMap<String, SoftKeyboardListener> keyboardListeners;

    /**
     * Skips windowless activities and those with no EditText at resume time. Any exception, such
     * as a decor root that is not a ViewGroup, is printed and leaves no listener attached.
     */
    private void registerKeyboardListener(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        try {
            ViewGroup viewGroup = (ViewGroup)window.getDecorView().getRootView();
            // no editor in this activity
            if(viewFinder.findViews(viewGroup, EditText.class).size() <= 0) {
                return;
            }

            if (keyboardListeners == null) {
                keyboardListeners = new HashMap<String, SoftKeyboardListener>();
            }
            // Keyed by the activity instance (class name and identity hash), so two live
            // instances of one activity class each get their own entry.
            SoftKeyboardListener listener = keyboardListeners.get(activity.toString());
            if (listener == null) {
                listener = new SoftKeyboardListener();
                listener.setWindow(activity.getWindow());
                keyboardListeners.put(activity.toString(), listener);
            }
            // The listener is always non-null here. Removing it first keeps a re-resumed activity
            // from collecting duplicate registrations.
            if (listener != null) {
                // avoid registering the same listener twice
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                } else {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                }                
            }
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyKeyboardChanged(boolean visible) {
        if (stateListener !=  null) {
            stateListener.onKeyboardVisibilityChanged(visible);
        }
    }

    /*
        Logs the uncaught exception and kills the process
    * */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    	// Logs the full trace under the "lifecycle" tag, then kills the own process without
    	// passing the exception on to any other handler.
    	Log.d("lifecycle", "uncaughtException ex=" + stackTraceToString(ex));
    	android.os.Process.killProcess(android.os.Process.myPid());
    }
    private String stackTraceToString(Throwable e) { 
    	// A null throwable yields an empty string instead of a trace.
    	if(e == null) return "";
        StringWriter out = new StringWriter(); 
        PrintWriter writer = new PrintWriter(out); 
        e.printStackTrace(writer); 
        writer.close(); 
        return out.toString(); 
    } 

    @Override
	public void onFocusChanged(String activityName, boolean isOk) {
		// The name is recorded even when the report is then ignored, so onActivityStopped still
		// matches the latest reporter.
		pendingActivityName = activityName;
        Message msg = Message.obtain();

        // ignore focus loss while the app is in the background
        if(!isOk) {
            // A focus loss while CChelperToolUtil judges the app to be in the background is
            // dropped. A focus gain is always posted.
            if (CChelperToolUtil.isBackground(mContext)) {
                return;
            }
        }

        if(isOk) {
            msg.what = 15;
        } else {
            msg.what = 14;
        }

        // The 700 ms delay gives onActivityStopped time to cancel the message when focus was lost
        // because the activity is being left.
        mHandler.sendMessageDelayed(msg, 700);
	}
}
