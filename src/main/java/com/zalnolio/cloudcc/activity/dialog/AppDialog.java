/*
 * Builds an AlertDialog subclass through a Builder that stores only the parts it is given; create
 * then applies each non-null part to a new AppDialog. Button texts are resolved from resources
 * when the setter is called. Each call to create makes a separate dialog from the same stored
 * values.
 */
package com.zalnolio.cloudcc.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The SDK's message dialog. A button click runs its listener and then dismisses the dialog.
 */
public class AppDialog extends AlertDialog {

    protected AppDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setMessage(int resId) {
            // getText keeps any styling in the string resource, which getString would drop.
            return setMessage(context.getText(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            // A later call replaces the earlier text and listener. A null listener still gives a
            // button that only dismisses the dialog.
            positiveText = context.getText(resId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(resId);
            negativeListener = listener;
            return this;
        }

        public AppDialog create() {
            AppDialog dialog = new AppDialog(context);
            if (view != null) {
                dialog.setView(view);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            // A button appears only when its text was set; one setter supplies both the text and
            // the listener.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
