/*
 * Drives the on-screen side of an assistance session. It turns the numeric events from
 * MessageDispatcher into dialogs, toasts, an ongoing notification and a floating control view, and
 * it turns user taps back into DisplayControl callbacks. Each dialog is launched as DialogActivity
 * with an int "type", and dialogListener is registered in DialogManager under that type. Dialogs
 * are closed by broadcasting a per-type cancel action. The notification's RemoteViews and the
 * FloatControlView show the same toggle buttons, and every toggle updates both, then re-posts the
 * notification under NOTIFICATION_ID. init must run before events arrive and before
 * releaseResources, and while customMode is set every event is ignored.
 */
package com.zalnolio.smartsdk.manager;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import java.util.UUID;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.ToastUtils;
import com.zalnolio.cloudcc.activity.dialog.DialogActivity;
import com.zalnolio.cloudcc.activity.dialog.DialogCallback;
import com.zalnolio.cloudcc.activity.dialog.DialogManager;
import com.zalnolio.cloudcc.activity.floatview.FloatControlView;
import com.zalnolio.cloudcc.activity.graffiti.GraffitiDialog;
import com.zalnolio.smartsdk.dispatch.DisplayControl;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;
import com.zalnolio.smartsdk.dispatch.MessageListener;
import com.zalnolio.smartsdk.ui.NotificationActions;
import com.zalnolio.smartsdk.ui.SmartLog;

public class UIManager extends SessionBase {

    /**
     * Identity-based hash of the class object, fixed for the life of the process.
     * showNotification, the enable setters, the toggles and stop all use this one ID, so each
     * notify replaces the same entry and cancel removes it.
     */
    private static final int NOTIFICATION_ID = UIManager.class.hashCode();
    /**
     * Channel id that controlChannel registers on API 26 and later; the builder in
     * showNotification must be given this same string.
     */
    private static final String NOTIFICATION_CHANNEL = "cc_control";

    // dialog types passed to DialogActivity
    private static final int TYPE_SHARED_SCREEN = 2;
    /**
     * Each value must stay distinct. The same int keys the listener in DialogManager and the
     * switch in dialogListener.
     */
    private static final int TYPE_CONNECTING = 4;
    private static final int TYPE_CAMERA = 5;
    private static final int TYPE_SATISFACTION = 6;
    private static final int TYPE_WAIT = 7;
    private static final int TYPE_EXIT = 8;
    /**
     * Used only to launch the dialog. dialogListener has no case for this value, so whatever the
     * user does in that dialog produces no callback.
     */
    private static final int TYPE_RECORD_PERMISSION_BAN = 10;

    /**
     * Extra key that carries controlToken inside every PendingIntent built by
     * controlPendingIntent; mReceiver reads it back under the same key.
     */
    private static final String EXTRA_CONTROL_TOKEN = "control_token";

    /**
     * Random value made once per UIManager instance. The singleton keeps it for the process
     * lifetime, so it stays the same while a notification is up, and onReceive drops any control
     * broadcast that doesn't carry it.
     */
    private final String controlToken = UUID.randomUUID().toString();

    /**
     * Receives user answers and toggle states. It is null before setCallback and after
     * releaseResources, which is why every call site checks it first.
     */
    private DisplayControl callback;

    /**
     * Created lazily by getInstance and never reset, so all state below is shared by every session
     * in the process.
     */
    private static UIManager instance;

    private UIManager(){
    }

    public static UIManager getInstance()
    {
        // Every call takes the class lock, so creation and reads of instance are serialized; two
        // threads racing on the first call still get one object.
        synchronized (UIManager.class)
        {
            if (instance == null)
            {
                 instance = new UIManager();
            }
            return instance;
        }
    }

    /**
     * Created in registerReceivers only when WAKE_LOCK is granted, otherwise it stays null.
     * Reference counting is turned off, so a single release undoes any number of acquires made in
     * showNotification.
     */
    private PowerManager.WakeLock wakeLock; // power lock


    /** show stop button */
    private FloatControlView floatView;

    /**
     * Last notification built by showNotification. Its contentView is changed in place and
     * re-posted by the enable setters and toggles.
     */
    private Notification notification;

    /**
     * Non-null only between showNotification and stop. The toggle and enable methods test it to
     * know whether a notification is currently posted.
     */
    private NotificationManager notificationManager;

    /**
     * Created on the first graffiti toggle event (790) and reused afterwards; touch events (791)
     * are dropped until it exists.
     */
    private GraffitiDialog graffitiDialog;

    /**
     * A no-argument Handler binds to the looper of the thread that first builds the singleton;
     * delayed dialog closes run on that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected String getLogTag() {
        return "[UIManager]";
    }

    @Override
    public void init() {
        // Registering first also creates wakeLock, which showNotification needs before any login
        // event can reach it through the listener subscribed on the next line.
        registerReceivers();
        MessageDispatcher.getInstance().setMessageListener(sdkEventListener);
    }

    public void setCallback(DisplayControl callback) {
        this.callback = callback;
    }

    /**
     * When true, onMessage ignores every event and toggleVoice leaves the voice state alone, so
     * the SDK shows none of its own dialogs.
     */
    private boolean customMode = false;

    public void setCustomMode(boolean customMode)
    {
        this.customMode = customMode;
    }

    @Override
    public void stop() {
        logMessage("stop cchelper uimanager");
        // A non-null manager means a notification was posted. The wake lock is acquired only in
        // that same path, so it is released only inside this branch.
        if (notificationManager != null) {
            // did not use,release it
            notificationManager.cancel(NOTIFICATION_ID);
            if (hasPermission(mContext, Manifest.permission.WAKE_LOCK)) {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
            notificationManager = null;
        }
        // The view may not be attached, because a failed addView in showNotification is swallowed.
        // floatView is cleared only after removeView returns; if it throws, the reference is kept
        // and the next showNotification reuses it.
        try {
            if (floatView != null) {
                WindowManager manager = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                manager.removeView(floatView);
                floatView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes every SDK dialog. The hide paths broadcast cancel actions and reset the showing
        // flags, and the connecting dialog's cancel arrives 500 ms later through mHandler.
        dismissGraffiti();
        showCameraDialog(mContext, false);
        showExitDialog(mContext, false);
        showConnectingDialog(mContext, false, null);
        showSatisfactionDialog(mContext, false);
        showSharedScreenDialog(mContext, false);
        showWaitDialog(mContext, false);
        // Clears the stored queue position so onCreated in a later session starts from -1 instead
        // of an old number.
        waitNum = -1;
    }

	@Override
    public void releaseResources() {
        // mReceiver is a field set at construction, so this check always passes.
        // unregisterReceiver throws IllegalArgumentException if the receiver isn't registered,
        // which means init must have run once and this must not be called twice without it.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }

        // After this line, events are no longer delivered here and user answers have nowhere to go
        // until init and setCallback run again.
        MessageDispatcher.getInstance().clearMessageListener();
        callback = null;
    }

    /**
     * Set when a shared-screen request dialog is launched and cleared by a hide call or by any
     * dialogListener answer, so a repeated request event can't stack a second activity.
     */
    private boolean sharedScreenShowing = false;

    private boolean satisfactionShowing = false;

    private boolean cameraDialogShowing = false;


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showWaitDialog(final Context context, boolean show) {
        if (context == null) {
            logMessage(" showWaitDialog custom context is null");
            return;
        }
        logMessage(" showWaitDialog show = " + show);
        sendDialogBroadcast(context, DialogManager.ACTION_WAIT_PROVIDER_CANCEL);

        if (show) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_WAIT);
            startDialogActivity(context, bundle);
        }
    }

    /**
     * A null resName gives resId 0. For example, event 257 passes "cc_connecting_provider", which
     * is resolved to that string resource's id and sent to the dialog in the "resId" extra.
     */
    private void showConnectingDialog(Context context, boolean show, String resName) {
        int resId = 0;
        if (resName != null) {
            resId = CChelperToolUtil.getResourceIdByType(context, resName, "string");
        }
        showProgressDialog(context, show, resId,
                TYPE_CONNECTING, DialogManager.ACTION_SERVER_QUERY_CANCEL);
    }

    /**
     * Showing broadcasts the cancel action first to close an earlier instance, then starts a new
     * one at once. Hiding is posted to mHandler and broadcasts the same action 500 ms later.
     */
    private void showProgressDialog(final Context context, boolean show, int resId, int type,
                                    final String action) {
        if (context == null) {
            logMessage(" showProgressDialog context is null.");
            return;
        }
        logMessage(" showProgressDialog show = " + show);
        if (show) {
            sendDialogBroadcast(context, action);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("resId", resId);
            startDialogActivity(context, bundle);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logMessage(" close ProgressDialog ");
                    sendDialogBroadcast(context, action);
                }
            }, 500);
        }
    }

    private void showSharedScreenDialog(final Context context, boolean show) {
        if (context == null) {
            logMessage(" showshared screen Dialog custom context is null");
            return;
        }
        logMessage(" showSharedScreenDialog show=" + show);
        // A second show while the flag is set returns early. A hide always broadcasts, even when
        // nothing is showing.
        if (show && sharedScreenShowing) {
            return;
        }

        if (show) {
            sharedScreenShowing = true;
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_SHARED_SCREEN);
            startDialogActivity(context, bundle);
        } else {
            sharedScreenShowing = false;
            sendDialogBroadcast(context, DialogManager.ACTION_SHARE_SCREEN_CANCEL);
        }
    }

    /**
     * Same pattern as the shared-screen dialog, but without the null-context check; the flag makes
     * a second show request a no-op until the dialog is answered or hidden.
     */
    private void showCameraDialog(final Context context, boolean show) {
        if (show && cameraDialogShowing) {
            return;
        }
        if (show) {
            cameraDialogShowing = true;
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_CAMERA);
            startDialogActivity(context, bundle);
        } else {
            cameraDialogShowing = false;
            sendDialogBroadcast(context, DialogManager.ACTION_OPEN_CAMERA_CANCEL);
        }
    }

    private void showSatisfactionDialog(final Context context, boolean show) {
        // The early return comes before the log call, so repeated show requests leave no trace in
        // the log.
        if (show && satisfactionShowing) {
            return;
        }
        logMessage(" showSatisfactionDialog show=" + show);
        if (show) {
            satisfactionShowing = true;
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_SATISFACTION);
            startDialogActivity(context, bundle);
        } else {
            satisfactionShowing = false;
            sendDialogBroadcast(context, DialogManager.ACTION_RATING_CANCEL);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showExitDialog(final Context context, boolean show) {
        if (context == null) {
            logMessage("show exit dialog context is null.");
            return;
        }
        logMessage(" showExitDialog show=" + show);
        sendDialogBroadcast(context, DialogManager.ACTION_EXIT_CANCEL);
        if (show) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_EXIT);
            startDialogActivity(context, bundle);
        }
    }

    /**
     * Takes its context from mContext instead of a parameter, and keeps no flag, so each show
     * replaces the previous dialog.
     */
    private void showRecorderPermBanDialog(boolean show) {
        if (mContext == null) {
            logMessage("show recorder permission ban dialog context is null.");
            return;
        }
        logMessage(" showRecorderPermBanDialog show=" + show);
        sendDialogBroadcast(mContext, DialogManager.ACTION_RECORDER_PERM_BAN_CANCEL);
        if (show) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", TYPE_RECORD_PERMISSION_BAN);
            startDialogActivity(mContext, bundle);
        }
    }

    /**
     * Registers dialogListener under the bundle's type before the activity starts, so the answer
     * for that type reaches this class. FLAG_ACTIVITY_NEW_TASK is needed because the context may
     * not be an Activity.
     */
    private void startDialogActivity(Context context, Bundle data) {
        int type = data.getInt("type");
        DialogManager.getInstance().setCallback(type, dialogListener);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, DialogActivity.class);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    /**
     * Sends an action-only broadcast. Every hide path, and the pre-show cancel in several show
     * methods, closes open dialogs this way.
     */
    private static void sendDialogBroadcast(Context context, String action) {
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }

    /**
     * One listener for all dialog types; the int type picks the branch. Each path that ends a
     * flagged dialog clears its flag so a later show isn't blocked.
     */
    DialogCallback dialogListener = new DialogCallback() {

        // A positive answer becomes a callback with true for camera, wait and shared screen, and a
        // stop confirmation for exit. Satisfaction only clears its flag here, because its result
        // comes through onRated.
        @Override
        public void onConfirmed(int type) {
            switch (type) {
            case TYPE_CAMERA:
                cameraDialogShowing = false;
                if (callback != null) {
                    callback.onCameraRequestAnswered(true);
                }
                break;
            case TYPE_WAIT:
                if (callback != null) {
                    callback.onProviderBusyAnswered(true);
                }
                break;
            case TYPE_EXIT:
                if (callback != null) {
                    callback.onStopConfirmed();
                }
                break;
            case TYPE_SATISFACTION:
                satisfactionShowing = false;
                break;
            case TYPE_SHARED_SCREEN:
                sharedScreenShowing = false;
                if (callback != null) {
                    logMessage("click the share screen");
                    callback.onDesktopRequestAnswered(true);
                }
                break;
            }
        }

        // Cancelling the camera or shared-screen dialog only clears the flag and sends no
        // callback, unlike onFailure, which reports false. Cancelling the wait dialog reports the
        // provider-busy answer as false.
        @Override
        public void onCanceled(int type) {
            switch (type) {
            case TYPE_CONNECTING:
                if (callback != null) {
                    callback.onConnectingCanceled();
                }
                break;
            case TYPE_CAMERA:
                cameraDialogShowing = false;
                break;
            case TYPE_SATISFACTION:
                satisfactionShowing = false;
                break;
            case TYPE_SHARED_SCREEN:
                sharedScreenShowing = false;
                break;
            case TYPE_WAIT:
                if (callback != null) {
                    callback.onProviderBusyAnswered(false);
                }
                break;
            }
        }

        // Only satisfaction ratings are handled; the result int is passed to the callback
        // unchanged.
        @Override
        public void onRated(int result, int type) {
            switch (type) {
            case TYPE_SATISFACTION:
                satisfactionShowing = false;
                if (callback != null) {
                    callback.onSatisfactionRated(result);
                }
                break;
            }

        }

        // Failure answers report false for camera, wait and shared screen, and clear the matching
        // flags so the dialog can be shown again.
        @Override
        public void onFailure(int type) {
            switch (type) {
            case TYPE_CAMERA:
                cameraDialogShowing = false;
                if (callback != null) {
                    callback.onCameraRequestAnswered(false);
                }
                break;
            case TYPE_WAIT:
                if (callback != null) {
                    callback.onProviderBusyAnswered(false);
                }
                break;
            case TYPE_SATISFACTION:
                satisfactionShowing = false;
                break;
            case TYPE_SHARED_SCREEN:
                sharedScreenShowing = false;
                if (callback != null) {
                    callback.onDesktopRequestAnswered(false);
                }
                break;
            }
        }

        // When the connecting dialog finishes creating, the last stored queue position is re-sent.
        // For example, if event 1296 arrived with result 3 before the dialog existed, waitNum is 3
        // and the dialog gets 3 now; with no such event it gets -1.
        @Override
        public void onCreated(int type) {
            switch (type) {
            case TYPE_CONNECTING:
                sendWaitNumber(waitNum);
                break;
            }
        }

    };

    /**
     * The named string resource is formatted with one argument. An empty or null param becomes "",
     * so a null doesn't appear in the text as "null"; an empty resName shows nothing.
     */
    private void showFormattedToast(Context context, String resName, String param) {
        if (context == null) {
            logMessage(" showToast mContext is null");
            return;
        }
        if (!TextUtils.isEmpty(resName)) {
            if (TextUtils.isEmpty(param)) {
                param = "";
            }
            ToastUtils.showToast(
                    context,
                    String.format(context.getString(
                            CChelperToolUtil.getResourceIdByType(context, resName, "string")),
                            param));
        }

    }

    /**
     * Empty or null names are ignored; otherwise the name is resolved to a string resource id and
     * shown through the int overload.
     */
    private void showToast(Context context, String resName) {
        if (context == null) {
            logMessage(" showToast mContext is null");
            return;
        }

        if (!TextUtils.isEmpty(resName)) {
            showToast(context, CChelperToolUtil.getResourceIdByType(context, resName, "string"));
        }
    }

    private void showToast(Context context, int resId) {
        if (context == null) {
            logMessage(" showToast mContext is null");
            return;
        }
        ToastUtils.showToast(context, resId);
    }

    /**
     * display the notification bar and floating tools
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showNotification(String provider) {
        Intent intent;
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(),
                CChelperToolUtil.getResourceIdByType(mContext, "cc_control_notification",
                        "layout"));
        // Each button gets its own broadcast PendingIntent. They share request code 0 but differ
        // by action, so Android keeps them as separate intents.
        intent = new Intent(NotificationActions.ACTION_STOP_CONNECT);
        PendingIntent pendingIntent = controlPendingIntent(intent);
        remoteViews.setOnClickPendingIntent(CChelperToolUtil.getResourceIdByType(mContext,
                "cc_disconnect_button", "id"),
                pendingIntent);
        remoteViews.setImageViewResource(
                CChelperToolUtil.getResourceIdByType(mContext, "cc_video_toggle_button", "id"),
                CChelperToolUtil.getResourceIdByType(mContext, "cc_notice_video_unable",
                        "drawable"));
        remoteViews.setBoolean(
                CChelperToolUtil.getResourceIdByType(mContext, "cc_video_toggle_button", "id"),
                "setEnabled", false);
        remoteViews.setBoolean(
                CChelperToolUtil.getResourceIdByType(mContext, "cc_camera_toggle_button", "id"),
                "setEnabled", false);
        remoteViews.setBoolean(
                CChelperToolUtil.getResourceIdByType(mContext, "cc_voip_toggle_button", "id"),
                "setEnabled", false);
        Intent screenIntent = new Intent(NotificationActions.ACTION_TOGGLE_VIDEO);
        pendingIntent = controlPendingIntent(screenIntent);
        remoteViews.setOnClickPendingIntent(
                CChelperToolUtil.getResourceIdByType(mContext, "cc_video_toggle_button", "id"),
                pendingIntent);

        Intent voipIntent = new Intent(NotificationActions.ACTION_TOGGLE_VOIP);
        pendingIntent = controlPendingIntent(voipIntent);
        remoteViews.setOnClickPendingIntent(
                CChelperToolUtil.getResourceIdByType(mContext, "cc_voip_toggle_button", "id"),
                pendingIntent);

        Intent cameraIntent = new Intent(NotificationActions.ACTION_TOGGLE_CAMERA);
        pendingIntent = controlPendingIntent(cameraIntent);
        remoteViews.setOnClickPendingIntent(CChelperToolUtil.getResourceIdByType(mContext,
                "cc_camera_toggle_button", "id"),
                pendingIntent);

        // From API 26 a notification must name a channel, so controlChannel registers it before
        // the builder is made; older releases use the channel-less constructor.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(mContext, controlChannel())
                : new Notification.Builder(mContext);
        // Ongoing keeps the user from swiping the notification away, so it stays until stop
        // cancels it by NOTIFICATION_ID.
        builder.setContent(remoteViews)
                .setSmallIcon(
                        CChelperToolUtil.getResourceIdByType(mContext, "cc_logo", "drawable"))
                .setOngoing(true)
                .setAutoCancel(true)
                .setTicker(mContext.getText(CChelperToolUtil.getResourceIdByType(
                        mContext,"cc_float_view_text","string")));

        notification = builder.build();
        // The manager is fetched once and kept; its non-null value is what the toggle methods and
        // stop use to know a notification is posted.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.notify(NOTIFICATION_ID, notification);

        // Acquired without a timeout and held until stop. Because reference counting is off,
        // calling showNotification again, as reconnect event 265 can, doesn't stack holds.
        if (wakeLock != null && hasPermission(mContext, Manifest.permission.WAKE_LOCK)) {
            wakeLock.acquire();
        }
        // The floating view is built once and reused on later calls. Its toggles start disabled
        // like the notification's, and only the label below is refreshed on each call.
        if (floatView == null) {
            floatView = new FloatControlView(mContext);
            floatView.setStopOnClickListener(stopClickListener);
            floatView.setVoiceToggleOnClickListener(voiceClickListener);
            floatView.setVideoToggleOnClickListener(videoClickListener);
            floatView.setVoiceToggleButtonEnabled(false);
            floatView.setVideoToggleButtonEnabled(false);
            floatView.setCameraToggleButtonEnabled(false);
            floatView.setCameraToggleOnClickListener(cameraClickListener);
        }
        // The provider name is inserted into the "cc_provider_service" format string, the same way
        // events 265 and 1287 update the label.
        floatView.setProvider(String.format(mContext.getString(CChelperToolUtil.getResourceIdByType(
                mContext, "cc_provider_service", "string")), provider));
        // add to window
        WindowManager mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // If the view is already attached, addView throws and the exception is swallowed, so a
        // second login success keeps the existing view in place.
        try {
            mWindowManager.addView(floatView, floatView.getWindowManagerLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private String controlChannel() {
        NotificationManager nm = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                mContext.getText(CChelperToolUtil.getResourceIdByType(mContext,
                        "cc_float_view_text", "string")), NotificationManager.IMPORTANCE_LOW));
        return NOTIFICATION_CHANNEL;
    }

    /**
     * setPackage restricts the broadcast to this app, matching the not-exported receiver
     * registration. FLAG_UPDATE_CURRENT refreshes the token extra on an existing intent, and
     * FLAG_IMMUTABLE gives the mutability flag that Android 12 and later require.
     */
    private PendingIntent controlPendingIntent(Intent intent) {
        intent.setPackage(mContext.getPackageName());
        intent.putExtra(EXTRA_CONTROL_TOKEN, controlToken);
        return PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The stop button only opens the exit confirmation; the session ends through onConfirmed
     * calling onStopConfirmed.
     */
    private View.OnClickListener stopClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showExitDialog(mContext, true);
        }
    };

    /**
     * The voice state is read after toggleVoiceAction, so the callback gets the new on/off value.
     * In customMode the toggle does nothing and the callback receives the unchanged state.
     */
    private View.OnClickListener voiceClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            toggleVoiceAction();
            if (callback != null) {
                callback.onVoiceToggled(!floatView.isVoiceMuted());
            }
        }
    };

    private View.OnClickListener videoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            toggleVideo();
            if (callback != null) {
                // Reads the state after toggleVideo. If the view was playing, isPaused becomes
                // true and onDesktopSharedToggled(false) is sent.
                callback.onDesktopSharedToggled(!floatView.isPaused());
            }
        }
    };

    /**
     * As with voice, the callback gets the camera state after the toggle: true means the preview
     * is not paused.
     */
    private View.OnClickListener cameraClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            toggleCamera();
            if (callback != null) {
                callback.onCameraToggled(!floatView.isCameraPaused());
            }
        }
    };

    /**
     * Registers the receiver for the four notification actions and prepares the wake lock that
     * showNotification acquires.
     */
    private void registerReceivers() {
        // notification broadcast
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotificationActions.ACTION_STOP_CONNECT);
        filter.addAction(NotificationActions.ACTION_TOGGLE_VIDEO);
        filter.addAction(NotificationActions.ACTION_TOGGLE_VOIP);
        filter.addAction(NotificationActions.ACTION_TOGGLE_CAMERA);
        // From API 33 the export flag is passed. RECEIVER_NOT_EXPORTED means broadcasts from other
        // apps are not delivered, and onReceive still checks the token.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }

        // wake lock that keeps the screen on
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // Without WAKE_LOCK, wakeLock stays null and both acquire in showNotification and release
        // in stop are skipped. FULL_WAKE_LOCK keeps the screen on at full brightness while held.
        if (hasPermission(mContext, Manifest.permission.WAKE_LOCK)) {
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                    getClass().getName());
            wakeLock.setReferenceCounted(false);
        }
    }

    /**
     * A null context or a null PackageManager gives false. The check asks whether this app's own
     * package holds the permission.
     */
    private boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm != null
                && pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors the floating view's buttons for taps in the notification. Intents without the
     * matching controlToken are dropped before the action is read, and the stop action opens the
     * exit dialog instead of stopping directly.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!controlToken.equals(intent.getStringExtra(EXTRA_CONTROL_TOKEN))) {
                return;
            }
            String action = intent.getAction();
            if (NotificationActions.ACTION_STOP_CONNECT.equals(action)) {
                SmartLog.debugTagged("dev", "ACTION_STOP_CONNECT_NOTIFICATION");
                showExitDialog(mContext, true);
            } else if (NotificationActions.ACTION_TOGGLE_VIDEO.equals(action)) {
                SmartLog.debugTagged("dev", "ACTION_TOGGLE_VIDEO_NOTIFICATION");
                toggleVideo();
                if (callback != null) {
                    callback.onDesktopSharedToggled(!floatView.isPaused());
                }
            } else if (NotificationActions.ACTION_TOGGLE_VOIP.equals(action)) {
                SmartLog.debugTagged("dev", "ACTION_TOGGLE_VOIP_NOTIFICATION");
                toggleVoiceAction();
                if (callback != null) {
                    callback.onVoiceToggled(!floatView.isVoiceMuted());
                }
            } else if (NotificationActions.ACTION_TOGGLE_CAMERA.equals(action)) {
                SmartLog.debugTagged("dev", "ACTION_TOGGLE_CAMERA_NOTIFICATION");
                toggleCamera();
                if (callback != null) {
                    callback.onCameraToggled(!floatView.isCameraPaused());
                }
            }
        }
    };

    /**
     * Updates both surfaces. The notification part runs only while one is posted, and changing
     * contentView shows on screen only after the re-notify at the end. An enabled button gets the
     * pause icon; a disabled one gets the unavailable icon.
     */
    private void setVideoToggleButtonEnabled(boolean enabled) {
        if (floatView != null) {
            floatView.setVideoToggleButtonEnabled(enabled);
        }

        if (notificationManager != null && notification != null) {
            RemoteViews remoteViews = notification.contentView;
            if (remoteViews != null) {
                remoteViews.setBoolean(
                        CChelperToolUtil.getResourceIdByType(mContext, "cc_video_toggle_button",
                                "id"),
                        "setEnabled", enabled);
                if (enabled){
                    remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(
                            mContext, "cc_video_toggle_button", "id"),
                            CChelperToolUtil.getResourceIdByType(mContext,
                                    "cc_notice_video_pause", "drawable"));
                }else{
                    //UnEnable
                    remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(
                            mContext, "cc_video_toggle_button", "id"),
                            CChelperToolUtil.getResourceIdByType(mContext,
                                    "cc_notice_video_unable", "drawable"));
                }
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Same two-surface update as the video setter. Enabled shows the audio-on icon and disabled
     * shows audio-off, whatever the current mute state is.
     */
    private void setVoiceToggleButtonEnabled(boolean enabled) {
        if (floatView != null) {
            floatView.setVoiceToggleButtonEnabled(enabled);
        }

        if (notificationManager != null && notification != null) {
            RemoteViews remoteViews = notification.contentView;
            if (remoteViews != null) {
                remoteViews.setBoolean(
                        CChelperToolUtil.getResourceIdByType(mContext, "cc_voip_toggle_button",
                                "id"),
                        "setEnabled", enabled);
                if (enabled){
                    remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(
                            mContext, "cc_voip_toggle_button", "id"),
                            CChelperToolUtil.getResourceIdByType(mContext,
                                    "cc_notice_audio_on", "drawable"));
                } else {
                    remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(
                            mContext, "cc_voip_toggle_button", "id"),
                            CChelperToolUtil.getResourceIdByType(mContext,
                                    "cc_notice_audio_off", "drawable"));
                }

                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Enabled shows the camera-play icon and disabled shows camera-stop, matching the icons
     * toggleCamera picks for running and paused.
     */
    private void setCameraToggleButtonEnabled(boolean enabled) {
        if (floatView != null) {
            floatView.setCameraToggleButtonEnabled(enabled);
        }
        if (notificationManager != null && notification != null) {
            RemoteViews remoteViews = notification.contentView;
            if (remoteViews != null) {
                remoteViews.setBoolean(
                        CChelperToolUtil.getResourceIdByType(mContext, "cc_camera_toggle_button",
                                "id"),
                        "setEnabled", enabled);

                if (enabled){
                    remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(
                            mContext, "cc_camera_toggle_button", "id"),
                            CChelperToolUtil.getResourceIdByType(mContext,
                                    "cc_notice_camera_play", "drawable"));
                } else {
                    remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(
                            mContext, "cc_camera_toggle_button", "id"),
                            CChelperToolUtil.getResourceIdByType(mContext,
                                    "cc_notice_camera_stop", "drawable"));
                }

                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * The toast flag lets event 517 change the state silently; button taps pass true.
     */
    private void toggleVoice(boolean toast) {
        // in custom mode the SDK does not toggle the voice
        if (customMode)
        {
            logMessage("voiceToggle custom");
            return;
        }

        // The icon and toast are chosen from isVoiceMuted read after this call. For example, if it
        // now reports muted, the notification gets the audio-off icon and the toast uses
        // "cc_turn_off".
        floatView.setVoiceToggleButtonState(!floatView.isVoiceMuted());
        if (notificationManager != null && notification != null) {
            RemoteViews remoteViews = notification.contentView;
            if (remoteViews != null) {
                remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(mContext,
                        "cc_voip_toggle_button", "id"), floatView.isVoiceMuted() ? CChelperToolUtil
                        .getResourceIdByType(mContext, "cc_notice_audio_off", "drawable")
                        : CChelperToolUtil.getResourceIdByType(mContext,
                                "cc_notice_audio_on", "drawable"));
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
        if (toast){
            ToastUtils.showToast(
                    mContext,
                    floatView.isVoiceMuted() ? CChelperToolUtil.getResourceIdByType(mContext,
                            "cc_turn_off", "string")
                            : CChelperToolUtil.getResourceIdByType(mContext, "cc_turn_on",
                                    "string"));
        }

    }

    /**
     * Entry point for both the floating button and the notification action; it always shows a
     * toast.
     */
    private void toggleVoiceAction() {
    	toggleVoice(true);
    }

    private void toggleVideo() {
        // The graffiti is cleared only when the view is not paused before the toggle, that is,
        // when sharing is about to pause.
        if(!floatView.isPaused()){
            clearGraffiti();
        }
        // After this call, isPaused picks the notification icon and toast: paused shows the play
        // icon with "cc_video_pause", otherwise the pause icon with "cc_video_resume". The toast
        // appears every time, including for event 785.
        floatView.setVideoToggleButtonState(!floatView.isPaused());
        if (notificationManager != null && notification != null) {
            RemoteViews remoteViews = notification.contentView;
            if (remoteViews != null) {
                remoteViews.setImageViewResource(CChelperToolUtil.getResourceIdByType(mContext,
                        "cc_video_toggle_button", "id"), floatView.isPaused() ? CChelperToolUtil
                        .getResourceIdByType(mContext, "cc_notice_video_play", "drawable")
                        : CChelperToolUtil.getResourceIdByType(mContext, "cc_notice_video_pause",
                                "drawable"));
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }

        ToastUtils.showToast(
                mContext,
                floatView.isPaused() ? CChelperToolUtil.getResourceIdByType(mContext,
                        "cc_video_pause", "string")
                        : CChelperToolUtil.getResourceIdByType(mContext, "cc_video_resume",
                                "string"));
    }

    private void toggleCamera() {
        // As with video, the icon and toast follow the state read after the change: paused shows
        // camera-stop with "cc_camera_pause", otherwise camera-play with "cc_camera_resume".
        floatView.setCameraToggleButtonState(!floatView.isCameraPaused());
        if (notificationManager != null && notification != null) {
            RemoteViews remoteViews = notification.contentView;
            if (remoteViews != null) {
                remoteViews.setImageViewResource(
                        CChelperToolUtil.getResourceIdByType(mContext, "cc_camera_toggle_button",
                                "id"),
                        floatView.isCameraPaused() ? CChelperToolUtil.getResourceIdByType(mContext,
                                "cc_notice_camera_stop", "drawable") : CChelperToolUtil
                                .getResourceIdByType(mContext, "cc_notice_camera_play", "drawable"));
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }

        ToastUtils.showToast(
                mContext,
                floatView.isCameraPaused() ? CChelperToolUtil.getResourceIdByType(mContext,
                        "cc_camera_pause", "string")
                        : CChelperToolUtil.getResourceIdByType(mContext, "cc_camera_resume",
                                "string"));

    }

    /**
     * When true, both preview show and hide requests are ignored, so the floating view never
     * displays the camera surface.
     */
    private boolean cameraHidden = false;

    public void setCameraHidden(boolean cameraHidden) {
        this.cameraHidden = cameraHidden;
    }

    private void showCameraPreview() {
        if (mContext == null) {
            logMessage("showCameraPreview context is null.");
            return;
        }

        // The SurfaceView is handed to the callback before the preview is shown. If no callback is
        // set, the preview still shows and no surface is passed on.
        if (floatView != null && !cameraHidden) {
            SurfaceView cameraView = floatView.getSurfaceView();
            if (cameraView != null && callback != null) {
                callback.setSurfaceView(cameraView);
            }
            floatView.showCameraPreview();
        }
    }

    private void hideCameraPreview() {
        if (floatView != null && !cameraHidden) {
            floatView.hideCameraPreview();
        }
    }

    /**
     * Does nothing unless the dialog exists and is showing, so graffiti-related events and stop
     * can call it at any time.
     */
    private void dismissGraffiti() {
        if (graffitiDialog != null && graffitiDialog.isShowing()) {
            graffitiDialog.dismiss();
        }
    }

    /**
     * Same guard as dismissGraffiti; a hidden dialog is left as it is.
     */
    private void clearGraffiti() {
        if (graffitiDialog != null && graffitiDialog.isShowing()) {
            graffitiDialog.clear();
        }
    }

    /**
     * Each case is keyed by the int event type, and what result and data hold depends on that
     * type. For 263, result is the login outcome, with the provider name in data when it is 1;
     * 1296 carries the queue number in result; 790, 1027, 1059 and 1289 carry a Boolean; 265 and
     * 1287 carry a String; 517 carries a Bundle; 791 carries a MotionEvent. Types not listed are
     * ignored.
     */
    private MessageListener sdkEventListener = new MessageListener() {

        @Override
        public void onMessage(int type, int result, Object data) {
            if (customMode) {
                logMessage("It's custom mode, don't show sdk dialog type=" + type);
                return;
            }

            switch (type) {
            case 257:
                logMessage("UI_EVENT_XMPP_CONNECT_START");
                // Opens the connecting progress dialog with the "cc_connecting_provider" text;
                // later results close it through the 500 ms delayed cancel.
                showConnectingDialog(mContext, true, "cc_connecting_provider");
                break;
            case 258:
                logMessage("UI_EVENT_XMPP_CONNECT_SUCC");
                showConnectingDialog(mContext, false, null);
                break;
            case 264:
                logMessage("UI_EVENT_XMPP_ALREADY_START");
                showToast(mContext, "cc_connect_already_start");
                break;
            case 263:
                logMessage("UI_EVENT_XMPP_LOGIN_RESULT,result=" + result);

                // Every branch first closes the connecting dialog. Result 1 brings up the
                // notification and floating view, result 2 opens the wait dialog instead, and any
                // value not listed falls into the generic failure toast.
                switch (result) {
                case 1:
                    logMessage("UI_EVENT_XMPP_LOGIN_SUCC");
                    String provider = (String) data;
                    showConnectingDialog(mContext, false, null);
                    showNotification(provider);
                    showToast(mContext, "cc_connect_provider_succ");
                    break;
                case 10:
                    logMessage("UI_EVENT_XMPP_LOGIN_RESULT_SERVER_CAMPANY_NO_FOUND");
                    showConnectingDialog(mContext, false, null);
                    showToast(mContext, "cc_server_company_no_found");
                    break;
                case 9:
                    logMessage("UI_EVENT_XMPP_LOGIN_RESULT_PROVIDER_NO_FOUND");
                    showConnectingDialog(mContext, false, null);
                    showToast(mContext, "cc_provider_no_found");
                    break;
                case 2:
                    logMessage("UI_EVENT_XMPP_LOGIN_RESULT_PROVIDER_BUSY");
                    showConnectingDialog(mContext, false, null);
                    showWaitDialog(mContext, true);
                    break;
                case 8:
                    logMessage("UI_EVENT_XMPP_LOGIN_RESULT_SERVICE_CODE_EXPAIR");
                    showConnectingDialog(mContext, false, null);
                    showToast(mContext, "cc_service_code_overdue");
                    break;
                case 7:
                    logMessage("UI_EVENT_XMPP_LOGIN_RESULT_SERVICE_CODE_ERROR");
                    showConnectingDialog(mContext, false, null);
                    showToast(mContext, "cc_service_code_overdue");
                    break;
                default:
                    logMessage("UI_EVENT_XMPP_LOGIN_FAILED");
                    showConnectingDialog(mContext, false, null);
                    showToast(mContext, "cc_connect_provider_failed");
                    break;
                }
                break;
            case 272:
                logMessage("RESULT_CALLBACK_XMPP_RECONNECT_FAILED");
                showToast(mContext, "cc_network_exception");
                break;
            case 0:
                logMessage("UI_EVENT_XMPP_ERROR");
                showToast(mContext, "cc_connect_exception");
                // After the toast, stop tears down the notification, floating view and all
                // dialogs.
                stop();
                break;
            case 260:
                logMessage("UI_EVENT_XMPP_LOGIN_TIMEOUT");
                showConnectingDialog(mContext, false, null);
                showToast(mContext, "cc_connect_provider_timeout");
                break;
            case 259:
                logMessage("UI_EVENT_XMPP_CONNECT_TIMEOUT");
                showConnectingDialog(mContext, false, null);
                showToast(mContext, "cc_connect_provider_timeout");
                break;
            case 265:
                logMessage("UI_EVENT_XMPP_XMPP_RECONNECT_SUCC");
                showConnectingDialog(mContext, false, null);
                // If the floating view survived, only its provider label is refreshed; otherwise
                // the whole notification and view are built again.
                String provider = (String) data;
                if (floatView != null) {
                    floatView.setProvider(String.format(mContext.getString(CChelperToolUtil
                            .getResourceIdByType(mContext, "cc_provider_service", "string")),
                            provider));
                } else {
                    showNotification(provider);
                }
                break;
            case 262:
                logMessage("UI_EVENT_XMPP_LOGIN_WAIT_PROVIDER");
                showConnectingDialog(mContext, true, "cc_connecting_provider");
                // Re-sends the last stored queue position; this is -1 if event 1296 hasn't arrived
                // yet in this session.
                sendWaitNumber(waitNum);
                break;
            case 261:
                logMessage("UI_EVENT_XMPP_LOGIN_WAIT_PROVIDER_TIMEOUT");
                showWaitDialog(mContext, false);
                break;
            case 1282:
                logMessage("UI_EVENT_XMPP_PROVIDER_LEAVE");
                showToast(mContext, "cc_provider_leave");
                // Disables the video toggle before stop. stop then cancels the notification and
                // clears notificationManager, so the order matters for the notification update.
                setVideoToggleButtonEnabled(false);
                stop();
                break;
            case 1283:
                logMessage("UI_EVENT_XMPP_CIENT_EDGE_OUT");
                showToast(mContext, "cc_client_edge_out");
                stop();
                break;
            case 1286:
                logMessage("UI_EVENT_XMPP_WAIT_PROVIDER_RECONNECT_TIMEOUT");
                break;
            case 768:
                logMessage("UI_EVENT_GRAPHIC_PROVIDER_REQUEST");
                showSharedScreenDialog(mContext, true);
                break;
            case 773:
                logMessage("UI_EVENT_GRAPHIC_CONNECT_EXCEPTION");
                setVideoToggleButtonEnabled(false);
                dismissGraffiti();
                break;
            case 770:
                logMessage("UI_EVENT_GRAPHIC_ACCEPTED_REQUEST");
                break;
            case 769:
                logMessage("UI_EVENT_GRAPHIC_PROVIDER_REQUEST_TIMEOUT");
                showSharedScreenDialog(mContext, false);
                break;
            case 512:
                logMessage("UI_EVENT_RTC_REQUEST");
                break;
            case 513:
                logMessage("UI_EVENT_RTC_REQUEST_TIMEOUT");
                showToast(mContext, "cc_voice_connect_failed");
                break;
            case 515:
                logMessage("UI_EVENT_RTC_AUDIO_ERROR");
                showRecorderPermBanDialog(true);
                setVoiceToggleButtonEnabled(false);
                break;
            case 517:
                logMessage("UI_EVENT_RTC_CONNECT_SUCC");
                // A null data leaves audioData null, and the rtcStatus check below is skipped.
                Bundle audioData = data == null ? null : (Bundle) data;
                showToast(mContext, "cc_voice_connect_succ");
                setVoiceToggleButtonEnabled(true);
                if (audioData != null) {
                    audioData.getString("workNumber");
                    boolean realtime = audioData.getBoolean("rtcStatus");
                    // When rtcStatus is false, the voice state is flipped without a toast right
                    // after the button is enabled.
                    if (!realtime) {
                        toggleVoice(false);
                    }
                }
                break;
            case 516:
                logMessage("UI_EVENT_RTC_DISCONNECTED");
                showToast(mContext, "cc_voice_close");
                setVoiceToggleButtonEnabled(false);
                break;
            case 514:
                logMessage("UI_EVENT_RTC_REQUEAT_ACK");
                break;
            case 518:
                logMessage("UI_EVENT_RTC_CONNECT_TIMEOUT");
                showToast(mContext, "cc_voice_connect_timeout");
                break;
            case 519:
                logMessage("UI_EVENT_RTC_PROVIDER_FAILED");
                showToast(mContext, "cc_voice_connect_failed");
                break;

            case 771:
                logMessage("UI_EVENT_GRAPHIC_CONNECT_FAILED");
                showToast(mContext, "cc_video_connect_failed");
                break;
            case 772:
                logMessage("UI_EVENT_GRAPHIC_CONNECT_TIMEOUT");
                showToast(mContext, "cc_video_connect_timeout");
                break;
            case 774:
                logMessage("UI_EVENT_GRAPHIC_RECONNECT_TIMEOUT");
                setVideoToggleButtonEnabled(false);
                dismissGraffiti();
                showToast(mContext, "cc_network_exception");
                break;
            case 777:
                logMessage("UI_EVENT_GRAPHIC_LOGIN_FAILED");
                showToast(mContext, "cc_video_connect_failed");
                break;
            case 789:
                logMessage("UI_EVENT_GRAPHIC_INIT_ACK_TIMEOUT");
                showToast(mContext, "cc_video_connect_failed");
                break;
            case 788:
                logMessage("UI_EVENT_GRAPHIC_RELOGIN_TIMEOUT");
                setVideoToggleButtonEnabled(false);
                dismissGraffiti();
                showToast(mContext, "cc_network_exception");
                break;
            case 786:
                logMessage("UI_EVENT_GRAPHIC_GRAPHIC_LEAVE");
                setVideoToggleButtonEnabled(false);
                dismissGraffiti();
                showToast(mContext, "cc_video_close");
                break;
            case 784:
                logMessage("UI_EVENT_GRAPHIC_RELOGIN_FAILED");
                setVideoToggleButtonEnabled(false);
                dismissGraffiti();
                showToast(mContext, "cc_network_exception");
                break;
            case 776:
                logMessage("UI_EVENT_GRAPHIC_LOGIN_SUCC");
                showToast(mContext, "cc_video_connect_succ");
                setVideoToggleButtonEnabled(true);
                break;
            case 785:
                logMessage("UI_EVENT_GRAPHIC_TOGGLE_SCREEN");
                toggleVideo();
                break;
            case 790:
                logMessage("UI_EVENT_GRAPHIC_GRAPHIC_GRAFFITI_TOGGLE");
                // data must be a non-null Boolean. The dialog is created on first use and then
                // shown or dismissed.
                boolean drawable = (Boolean) data;

                if (graffitiDialog == null) {
                    graffitiDialog = new GraffitiDialog(mContext);
                }
                if (drawable) {
                    graffitiDialog.show();
                } else {
                    graffitiDialog.dismiss();
                }
                break;
            case 791:
                // graffiti touch event from the provider
                boolean startDrawable = result == 1 ? true : false;
                MotionEvent motionEvent = (MotionEvent) data;
                if (startDrawable) {
                    if (graffitiDialog != null) {
                        if (!graffitiDialog.isShowing()) {
                            graffitiDialog.show();
                        }
                        graffitiDialog.handleTouchEvent(motionEvent);
                    }
                } else {
                    if (graffitiDialog != null && graffitiDialog.isShowing()) {
                        graffitiDialog.dismiss();
                    }
                }
                break;

            case 792:
                // graffiti clear
                clearGraffiti();
                break;
            case 793:
                clearGraffiti();
                break;

            case 1024:
                logMessage("UI_EVENT_CAMERA_PROVIDER_REQUEST");
                showCameraDialog(mContext, true);
                break;
            case 1025:
                logMessage("UI_EVENT_CAMERA_ACCEPT_PROVIDER_REQUEST");
                break;
            case 1030:
                logMessage("UI_EVENT_CAMERA_OPEN_FRONT");
                showToast(mContext, "cc_front_camera");
                break;
            case 1029:
                logMessage("UI_EVENT_CAMERA_OPEN_BACK");
                showToast(mContext, "cc_back_camera");
                break;
            case 1028:
                logMessage("UI_EVENT_CAMERA_OPEN_TIMEOUT");
                showCameraDialog(mContext, false);
                break;
            case 1026:
                logMessage("UI_EVENT_CAMERA_OPEN_FAILED");
                showToast(mContext, "cc_camera_open_failed");
                break;
            case 1027:
                logMessage("UI_EVENT_CAMERA_TAKE_PICTURE");
                boolean succ = (Boolean) data;
                if (succ) {
                    showToast(mContext, "cc_take_picture_success");
                } else {
                    showToast(mContext, "cc_take_picture_failed");
                }
                break;
            case 1032:
                logMessage("UI_EVENT_CAMERA_PERVIEW_SHOW");
                // The preview is shown only when the floating view exists and cameraHidden is
                // false.
                showCameraPreview();
                break;
            case 1033:
                logMessage("UI_EVENT_CAMERA_PERVIEW_CLOSE");
                hideCameraPreview();
                break;
            case 1031:
                logMessage("UI_EVENT_CAMERA_CLOSE");
                setCameraToggleButtonEnabled(false);
                hideCameraPreview();
                showToast(mContext, "cc_close_camera_tips");
                break;
            case 1040:
                logMessage("UI_EVENT_CAMERA_INIT_ACK_TIMEOUT");
                showToast(mContext, "cc_camera_connect_failed");
                break;
            case 1046:
                logMessage("UI_EVENT_CAMERA_LOGIN_FAILED");
                showToast(mContext, "cc_camera_connect_failed");
                break;
            case 1044:
                logMessage("UI_EVENT_CAMERA_LOGIN_TIMEOUT");
                showToast(mContext, "cc_camera_connect_failed");
                break;
            case 1042:
                logMessage("UI_EVENT_CAMERA_CONNECT_FAILED");
                showToast(mContext, "cc_camera_connect_failed");
                break;
            case 1043:
                logMessage("UI_EVENT_CAMERA_CONNECT_EXCEPTION");
                setCameraToggleButtonEnabled(false);
                showToast(mContext, "cc_camera_connect_exception");
                break;
            case 1041:
                logMessage("UI_EVENT_CAMERA_CONNECT_TIMEOUT");
                showToast(mContext, "cc_camera_connect_failed");
                break;
            case 1047:
                logMessage("UI_EVENT_CAMERA_LOGIN_SUCC");
                setCameraToggleButtonEnabled(true);
                break;
            case 1045:
                logMessage("UI_EVENT_CAMERA_RECONNECT_TIMEOUT");
                setCameraToggleButtonEnabled(false);
                showToast(mContext, "cc_network_exception");
                hideCameraPreview();
                break;
            case 1048:
                logMessage("UI_EVENT_CAMERA_RELOGIN_SUCC");
                break;
            case 1057:
                logMessage("UI_EVENT_CAMERA_RELOGIN_FAILED");
                setCameraToggleButtonEnabled(false);
                hideCameraPreview();
                showToast(mContext, "cc_network_exception");
                break;
            case 1058:
                logMessage("UI_EVENT_CAMERA_RELOGIN_FAILED");
                setCameraToggleButtonEnabled(false);
                hideCameraPreview();
                showToast(mContext, "cc_network_exception");
                break;
            case 1056:
                logMessage("UI_EVENT_CAMERA_PROVIDER_RECONNECT_FAILED");
                setCameraToggleButtonEnabled(false);
                hideCameraPreview();
                showToast(mContext, "cc_network_exception");
                break;
            case 1049:
                logMessage("UI_EVENT_CAMERA_TOGGLE");
                toggleCamera();
                break;

            case 1059:
                logMessage("UI_EVENT_CAMERA_PROVIDER_CLOSE_REQUEST");
                // data must be a non-null Boolean; it only decides whether the closing toast
                // appears. The request dialog, the toggle and the preview are closed either way.
                boolean notify = (Boolean) data;
                showCameraDialog(mContext, false);
                setCameraToggleButtonEnabled(false);
                hideCameraPreview();
                if (notify) {
                    showToast(mContext, "cc_close_camera_tips");
                }
                break;

            case 1280:
                logMessage("UI_EVENT_OPEN_SATISFACTION");
                showSatisfactionDialog(mContext, true);
                break;

            case 1281:
                logMessage("UI_EVENT_SATISFACTION_TIMEOUT");
                showSatisfactionDialog(mContext, false);
                break;

            case 1287:
                logMessage("UI_EVENT_SWITCH_PROVIDER_SUCC");
                // Closes the three flagged request dialogs and relabels the floating view with the
                // new provider. Voice and video are disabled on the floating view only; the
                // notification's buttons keep their state.
                showSharedScreenDialog(mContext, false);
                showCameraDialog(mContext, false);
                showSatisfactionDialog(mContext, false);
                String pro = (String) data;
                showFormattedToast(mContext, "cc_switch_provider_succ", pro);
                if (floatView != null) {
                    floatView.setProvider(String.format(mContext.getString(CChelperToolUtil
                            .getResourceIdByType(mContext, "cc_provider_service", "string")), pro));

                    floatView.setVoiceToggleButtonEnabled(false);
                    floatView.setVideoToggleButtonEnabled(false);
                }
                break;
            case 1288:
                logMessage("UI_EVENT_SWITCH_PROVIDER_FAILED");
                showToast(mContext, "cc_switch_provider_failed");
                break;
            case 1289:
                logMessage("UI_EVENT_EXIT_DIALOG:" + ((Boolean) data));
                // data must be a non-null Boolean; true opens the exit dialog and false closes it.
                showExitDialog(mContext, ((Boolean) data).booleanValue());
                break;
            case 1296:
                logMessage("UI_EVENT_WAITING_CLIENT");
                // The number is stored before broadcasting so that a connecting dialog created
                // later gets the same value through onCreated.
                waitNum = result;
                sendWaitNumber(result);
                break;
            }
        }

    };

    /**
     * -1 means no queue position has arrived in this session. stop resets it, and event 1296
     * overwrites it.
     */
    private int waitNum = -1;

    /**
     * Broadcasts whether or not a dialog is open; the number travels as an int extra under
     * DialogActivity.WAIT_NUM.
     */
    protected void sendWaitNumber(int waitNumber){
        Intent intent = new Intent(DialogManager.ACTION_CHANGE_WAIT_NUM);
        intent.putExtra(DialogActivity.WAIT_NUM, waitNumber);
        mContext.sendBroadcast(intent);
    }

}
