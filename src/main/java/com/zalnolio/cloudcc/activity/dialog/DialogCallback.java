package com.zalnolio.cloudcc.activity.dialog;

/**
 * Outcomes of the dialog that DialogActivity shows for one type.
 */
public interface DialogCallback {
    void onCreated(int type);

    void onConfirmed(int type);

    void onCanceled(int type);

    void onFailure(int type);

    void onRated(int rating, int type);
}
