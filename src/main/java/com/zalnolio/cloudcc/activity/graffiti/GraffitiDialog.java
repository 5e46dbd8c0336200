/*
 * A Dialog whose window is a full-screen, transparent overlay holding a private view. The view
 * keeps a list of Path strokes and redraws all of them on every invalidate. Touch events from
 * elsewhere are fed in through handleTouchEvent, while the window flags let real touches and keys
 * pass to the apps beneath.
 */
package com.zalnolio.cloudcc.activity.graffiti;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent overlay over the whole screen that draws the provider's graffiti strokes. It
 * takes no touches or keys itself: the strokes come in through handleTouchEvent.
 */
public class GraffitiDialog extends Dialog {

    private final GraffitiView graffitiView;

    @SuppressWarnings("deprecation")
    public GraffitiDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        graffitiView = new GraffitiView(context);
        setContentView(graffitiView);
        Window window = getWindow();
        // built with the application context, so it needs an overlay window type
        window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Without dimming, the screen beneath keeps full brightness. NOT_TOUCHABLE sends real
        // touches through, and LAYOUT_IN_SCREEN lets the view cover the status bar area.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    /** removes every stroke */
    public void clear() {
        graffitiView.clear();
    }

    /** a down starts a stroke, moves extend it, an up ends it; x and y are screen pixels */
    public void handleTouchEvent(MotionEvent event) {
        graffitiView.addPoint(event);
    }

    private static class GraffitiView extends View {
        private final List<Path> strokes = new ArrayList<Path>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path current;

        GraffitiView(Context context) {
            super(context);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            // The width is 6 dp, so at density 3 the stroke is 18 px wide.
            paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void clear() {
            strokes.clear();
            current = null;
            invalidate();
        }

        void addPoint(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getActionMasked();
            // A null current path, as after an up or a cancel, makes any event start a new stroke.
            // A move whose down was lost therefore still draws.
            if (action == MotionEvent.ACTION_DOWN || current == null) {
                current = new Path();
                current.moveTo(x, y);
                strokes.add(current);
            } else {
                // A move event can batch several samples, so adding the historical ones first
                // keeps the line through every sample. For example, a down at (10,10) and then a
                // move at (15,15) with history (12,12) give moveTo 10,10, lineTo 12,12 and lineTo
                // 15,15.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                current.lineTo(x, y);
            }
            // The up point was already joined to the stroke above, and clearing current makes the
            // next event begin a separate stroke.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                current = null;
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Every stroke is redrawn on each draw, so the cost grows with the stroke count until
            // clear empties the list.
            for (Path path : strokes) {
                canvas.drawPath(path, paint);
            }
        }
    }
}
