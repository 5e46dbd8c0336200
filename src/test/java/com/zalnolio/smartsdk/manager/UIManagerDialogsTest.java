package com.zalnolio.smartsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnolio.cloudcc.activity.dialog.DialogActivity;
import com.zalnolio.cloudcc.activity.floatview.FloatControlView;
import com.zalnolio.smartsdk.dispatch.DisplayControl;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The SDK's own UI, driven by engine events through MessageDispatcher; each answer is checked
 * where it leaves the UI, at DisplayControl (SdkController maps those calls to the replies).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UIManagerDialogsTest {

    private final List<String> calls = new ArrayList<String>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the singleton outlives each test's application: start it afresh on this one
        UIManager.getInstance().release();
        UIManager.getInstance().setCustomMode(false);
        UIManager.getInstance().init(app);
        UIManager.getInstance().setCallback(new DisplayControl() {
            public void setLocalPreview(boolean b) { calls.add("setLocalPreview " + b); }
            public void setAudioEnabled(boolean b) { calls.add("setAudioEnabled " + b); }
            public void setVideoEnabled(boolean b) { calls.add("setVideoEnabled " + b); }
            public void setSurfaceView(SurfaceView v) { calls.add("setSurfaceView"); }
            public void setScreenShare(boolean b) { calls.add("setScreenShare " + b); }
            public void setQuality(int q) { calls.add("setQuality " + q); }
            public void startDisplay() { calls.add("startDisplay"); }
            public void stopDisplay() { calls.add("stopDisplay"); }
            public void setMuted(boolean b) { calls.add("setMuted " + b); }
            public void setSpeakerOn(boolean b) { calls.add("setSpeakerOn " + b); }
        });
    }

    @After
    public void tearDown() {
        UIManager.getInstance().setCustomMode(false);
        UIManager.getInstance().release();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** dispatches an engine event and returns the dialog activity it started, if any */
    private ActivityController<DialogActivity> event(int type, int arg, Object data) {
        MessageDispatcher.getInstance().dispatchMessage(type, arg, data);
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        return Robolectric.buildActivity(DialogActivity.class, started).setup();
    }

    /** clicks a button of the activity's dialog; the activity must then close */
    private void answer(ActivityController<DialogActivity> dialog, int button) {
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.getButton(button).performClick();
        idle();
        assertFalse(shown.isShowing());
        assertTrue(dialog.get().isFinishing());
        dialog.pause().stop().destroy();
    }

    private String lastCall() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    @Test
    public void requestDialogsReportTheAnswers() {
        // share screen (768): Yes accepts, No refuses
        answer(event(768, 0, null), DialogInterface.BUTTON_POSITIVE);
        assertEquals("setAudioEnabled true", lastCall());
        answer(event(768, 0, null), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("setAudioEnabled false", lastCall());
        // camera (1024): Open accepts, Not open refuses
        answer(event(1024, 0, null), DialogInterface.BUTTON_POSITIVE);
        assertEquals("setScreenShare true", lastCall());
        answer(event(1024, 0, null), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("setScreenShare false", lastCall());
        // provider busy (263, result 2): Wait, then Don't wait
        answer(event(263, 2, null), DialogInterface.BUTTON_POSITIVE);
        assertEquals("setLocalPreview true", lastCall());
        answer(event(263, 2, null), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("setLocalPreview false", lastCall());
        assertEquals(6, calls.size());
    }

    @Test
    public void ratingDialogReportsTheScore() {
        ActivityController<DialogActivity> dialog = event(1280, 0, null);
        Dialog shown = ShadowDialog.getLatestDialog();
        RatingBar bar = (RatingBar) shown.findViewById(id("cc_ratingBar"));
        bar.setRating(4f);
        assertEquals("4 stars", ((TextView) shown.findViewById(id("cc_score_label"))).getText());
        assertTrue(calls.isEmpty());
        answer(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[setQuality 4]", calls.toString());
    }

    @Test
    public void cancelBroadcastClosesTheOpenDialog() {
        ActivityController<DialogActivity> dialog = event(768, 0, null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // the request times out (769): UIManager broadcasts the close
        assertNull(event(769, 0, null));
        assertFalse(shown.isShowing());
        assertTrue(dialog.get().isFinishing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void floatViewButtonsReachDisplayControl() {
        assertNull(event(263, 1, "Alice"));
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).size());
        FloatControlView floatView = floatView();
        assertNotNull(floatView);
        // the engine enables voice (517), screen (776) and camera (1047); each click toggles
        event(517, 0, null);
        event(776, 0, null);
        event(1047, 0, null);
        floatView.findViewById(id("cc_float_voice_button")).performClick();
        assertEquals("setSpeakerOn false", lastCall());
        floatView.findViewById(id("cc_float_video_button")).performClick();
        assertEquals("setMuted false", lastCall());
        floatView.findViewById(id("cc_float_camera_button")).performClick();
        assertEquals("setVideoEnabled false", lastCall());
        floatView.findViewById(id("cc_float_camera_button")).performClick();
        assertEquals("setVideoEnabled true", lastCall());
        // stop asks first; Stop in that dialog ends the session
        floatView.findViewById(id("cc_float_stop_button")).performClick();
        idle();
        Intent exit = shadowOf(app).getNextStartedActivity();
        answer(Robolectric.buildActivity(DialogActivity.class, exit).setup(),
                DialogInterface.BUTTON_POSITIVE);
        assertEquals("stopDisplay", lastCall());
    }

    @Test
    public void customModeShowsNothing() {
        UIManager.getInstance().setCustomMode(true);
        for (int type : new int[] {257, 768, 1024, 1280, 1289}) {
            assertNull(event(type, 0, Boolean.TRUE));
        }
        assertNull(event(263, 1, "Alice"));
        assertNull(floatView());
        assertTrue(calls.isEmpty());
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private FloatControlView floatView() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v instanceof FloatControlView) {
                return (FloatControlView) v;
            }
        }
        return null;
    }
}
