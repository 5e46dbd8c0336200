package com.zalnolio.cloudcc.activity.dialog;

import android.util.SparseArray;

/**
 * Holds one DialogCallback per dialog type for DialogActivity, and names the broadcasts that
 * close or update an open dialog.
 */
public class DialogManager {

    private static final String PREFIX = "com.zalnolio.cloudcc.action.";

    public static final String ACTION_SWITCH_PROGRESS_CANCEL = PREFIX + "SWITCH_PROGRESS_CANCEL";
    public static final String ACTION_SERVER_QUERY_CANCEL = PREFIX + "SERVER_QUERY_CANCEL";
    public static final String ACTION_CONNECT_SUCCESS_CANCEL = PREFIX + "CONNECT_SUCCESS_CANCEL";
    public static final String ACTION_SHARE_SCREEN_CANCEL = PREFIX + "SHARE_SCREEN_CANCEL";
    public static final String ACTION_WAIT_PROVIDER_CANCEL = PREFIX + "WAIT_PROVIDER_CANCEL";
    public static final String ACTION_OPEN_CAMERA_CANCEL = PREFIX + "OPEN_CAMERA_CANCEL";
    public static final String ACTION_OPEN_CAMERA_DISMISS = PREFIX + "OPEN_CAMERA_DISMISS";
    public static final String ACTION_RATING_CANCEL = PREFIX + "RATING_CANCEL";
    public static final String ACTION_EXIT_CANCEL = PREFIX + "EXIT_CANCEL";
    public static final String ACTION_SDK_UPDATE_CANCEL = PREFIX + "SDK_UPDATE_CANCEL";
    public static final String ACTION_RECORDER_PERM_BAN_CANCEL = PREFIX + "RECORDER_PERM_BAN_CANCEL";
    /** carries the queue position in the int extra DialogActivity.WAIT_NUM */
    public static final String ACTION_CHANGE_WAIT_NUM = PREFIX + "CHANGE_WAIT_NUM";

    private static DialogManager instance;

    private final SparseArray<DialogCallback> callbacks = new SparseArray<DialogCallback>();

    protected DialogManager() {
    }

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Registered before the activity for this type starts; replaces any earlier callback.
     */
    public synchronized void setCallback(int type, DialogCallback callback) {
        callbacks.put(type, callback);
    }

    /**
     * Null when nothing is registered for the type.
     */
    public synchronized DialogCallback getCallback(int type) {
        return callbacks.get(type);
    }

    /**
     * Drops the callback of a type whose dialog has gone.
     */
    public synchronized void release(int type) {
        callbacks.remove(type);
    }
}
