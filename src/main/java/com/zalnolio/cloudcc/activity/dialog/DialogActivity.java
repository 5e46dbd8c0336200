/*
 * Hosts one prompt dialog at a time inside a transparent, title-less activity, with the dialog
 * picked by the integer "type" extra of the launching intent. onCreate builds and shows the
 * matching dialog and looks up the callback that DialogManager holds for that type. It then
 * registers a broadcast receiver for the close actions and finally calls the callback's onCreated.
 * Button clicks, cancels and ratings report back through onConfirmed, onFailure, onCanceled or
 * onRated, always passing the same type. Other code can close the dialog, or change the type 4
 * progress message, by sending one of the DialogManager actions; each action is acted on only when
 * its paired type is showing. onDestroy unregisters the receiver and releases the callback for
 * every type except 4.
 */
package com.zalnolio.cloudcc.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.smartsdk.ui.RatingDialog;
import com.zalnolio.smartsdk.ui.SmartLog;

public class DialogActivity extends Activity {

    private static final String TAG = "cc_dialog";
    /**
     * Type 7 dialog, kept in a field so the receiver can dismiss it; the receiver sets it to null
     * afterwards.
     */
    private AppDialog mWaitDialog;

    /**
     * Type 1 dialog; the receiver dismisses it, and its dismiss listener then reports onCanceled.
     */
    private Dialog mConnectSuccessDialog;

    /**
     * Type 2 dialog; the receiver calls cancel() rather than dismiss() on it, so the cancel
     * listener still reports onCanceled.
     */
    private Dialog mShareScreenDialog;

    /**
     * Shared by types 3 and 4. The type is fixed for the activity's lifetime, so only one of them
     * ever fills this field. changeProgressDialogMsg writes to it, and the receiver nulls it after
     * dismissing.
     */
    private ProgressDialog progressdialog;

    /**
     * Type 5 dialog; the receiver can either cancel it, which reports onCanceled, or dismiss it,
     * which reports nothing.
     */
    private Dialog mOpenCameraDialog;

    /**
     * Type 6 rating dialog, created in showSatisfactionDialog and cancelled by the receiver.
     */
    private RatingDialog mRatingDialog;

    /**
     * Callback registered for this type, fetched in onCreate. It may be null, so every call site
     * checks it before use.
     */
    private DialogCallback dialogCallback;

    /**
     * Dialog type from the intent extras. A missing extra gives 0, which hits the switch default:
     * no dialog is shown, but the receiver is still registered and onCreated still fires.
     */
    private int type;

    /**
     * Type 8 dialog; no cancel listener is set on it, so closing it never reports onCanceled.
     */
    private Dialog mExitDialog;

    /**
     * First-event-wins latch for the camera dialog. Whichever of the open button, the not-open
     * button or a cancel comes first sets it, and later events return early. The callback
     * therefore hears exactly one of onConfirmed, onFailure or onCanceled.
     */
    private boolean cameraDialogClicked = false;
    
    /**
     * Same latch for the share screen dialog, across yes, no and cancel.
     */
    private boolean shareScreenDialogClicked = false;
    
    /**
     * Same latch for the wait dialog, across wait, not wait and cancel.
     */
    private boolean waitDialogClicked = false;

    /**
     * Type 9 dialog, stored only after show() so the receiver can dismiss it.
     */
    private Dialog mSdkUpdateDialog;

    /**
     * Extra key that carries the waiting count in ACTION_CHANGE_WAIT_NUM broadcasts.
     */
    public static final String WAIT_NUM = "wait_num";

    /**
     * Type 10 dialog; it is not cancelable, so only its OK button or the receiver can close it.
     */
    private Dialog mRecorderPermBanDialog;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Has to run before any content is attached to the window, which is why it comes ahead of
        // building the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the dialog visible over the screen
        // underneath.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // All three latches start cleared, so the first user action on the new dialog is always
        // the one reported.
        cameraDialogClicked = false;
        shareScreenDialogClicked = false;
        waitDialogClicked = false;

        // Expects the launching intent to carry extras; the type picks the switch case below and
        // is also the key for the callback lookup.
        type = getIntent().getExtras().getInt("type", 0);

        // Fetched before the dialog is built. The listeners read this field when their events
        // fire, so each of them sees this value.
        dialogCallback = DialogManager.getInstance().getCallback(type);

        SmartLog.debugTagged(TAG, "DialogActivity oncreate type =" + type);

        // Each case number matches the type that the receiver pairs with that dialog's close
        // action.
        switch (type) {
            case 1:
                showConnectSuccessDialog();
                break;

            case 2:
                showSharedScreenDialog();
                break;

            case 3:
                createSwitchProgressDialog();
                break;

            case 4:
                // A resId of 0, or a missing one, makes createProgressDialog fall back to its
                // default query message.
                createProgressDialog(getIntent().getExtras().getInt("resId", 0));
                break;

            case 5:
                showCameraDialog();
                break;

            case 6:
                showSatisfactionDialog();
                break;

            case 7:
                showWaitDialog();
                break;

            case 8:
                showExitDialog();
                break;

            case 9:
                showSdkUpdateDialog();
                break;

            case 10:
                showRecorderPermBanDialog();
                break;

            default:
                break;
        }

        // Every action is registered whatever the type, and the receiver itself checks that the
        // action matches the type.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DialogManager.ACTION_SWITCH_PROGRESS_CANCEL);
        filter.addAction(DialogManager.ACTION_SERVER_QUERY_CANCEL);
        filter.addAction(DialogManager.ACTION_CONNECT_SUCCESS_CANCEL);
        filter.addAction(DialogManager.ACTION_SHARE_SCREEN_CANCEL);
        filter.addAction(DialogManager.ACTION_WAIT_PROVIDER_CANCEL);
        filter.addAction(DialogManager.ACTION_OPEN_CAMERA_CANCEL);
        filter.addAction(DialogManager.ACTION_OPEN_CAMERA_DISMISS);
        filter.addAction(DialogManager.ACTION_RATING_CANCEL);
        filter.addAction(DialogManager.ACTION_EXIT_CANCEL);
        filter.addAction(DialogManager.ACTION_SDK_UPDATE_CANCEL);
        filter.addAction(DialogManager.ACTION_RECORDER_PERM_BAN_CANCEL);
        filter.addAction(DialogManager.ACTION_CHANGE_WAIT_NUM);
        // From API level 33 the receiver can be registered as not exported, which limits delivery
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        // Runs last, after the dialog is showing and the receiver is registered, so the callback
        // owner can send a close broadcast right away and have it handled.
        if (dialogCallback != null) {
            SmartLog.debugTagged(TAG, "onCreated =" + type);
            dialogCallback.onCreated(type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the latches again at teardown, mirroring onCreate.
        cameraDialogClicked = false;
        shareScreenDialogClicked = false;
        waitDialogClicked = false;
        // Matches the unconditional registration in onCreate; without this the activity's receiver
        // would stay registered after it is destroyed.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        // the server query progress dialog (type 4) is not released here
        if (4 != this.type) {
            // Releases this type's callback from DialogManager so the entry does not outlive the
            // activity.
            DialogManager.getInstance().release(this.type);
        }
        SmartLog.debugTagged(TAG, "DialogActivity ondestroy type = " + this.type);

    }

    private void showConnectSuccessDialog() {
        // Provider name that is formatted into the login success tip text.
        String mProvider = getIntent().getExtras().getString("mProvider");
        // Layout, view and string IDs are resolved at run time from their resource names and types
        // through CChelperToolUtil.
        View tipView = View.inflate(this, CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_connect_success_tip_view", "layout"), null);
        // The text is set only when inflation returned a view; the builder receives the view
        // either way.
        if (tipView != null) {
            TextView providerTv = (TextView) tipView.findViewById(CChelperToolUtil
                    .getResourceIdByType(getApplicationContext(), "cc_providerTv", "id"));
            providerTv.setText(String.format(
                    getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                            "cc_login_success_tip", "string")), mProvider));
        }
        AppDialog.Builder buildervip = new AppDialog.Builder(this);
        buildervip.setView(tipView);
        // The OK button dismisses and then finishes. Because that dismissal runs the dismiss
        // listener below, pressing OK reports onCanceled, not onConfirmed.
        buildervip.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                SmartLog.debugTagged(TAG, "DialogActivity showConnectSuccessDialog ok");
                DialogActivity.this.finish();
            }
        });
        mConnectSuccessDialog = buildervip.create();
        // Every way this dialog closes goes through here: the OK button, the back key and the
        // receiver's ACTION_CONNECT_SUCCESS_CANCEL. Each of them reports onCanceled once.
        mConnectSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "DialogActivity showConnectSuccessDialog ondismiss");
                if (dialogCallback != null) {
                    dialogCallback.onCanceled(DialogActivity.this.type);
                }
                DialogActivity.this.finish();
            }
        });
        mConnectSuccessDialog.show();
        SmartLog.debugTagged(TAG, "DialogActivity showConnectSuccessDialog");
    }

    private void showSharedScreenDialog() {
        View tipView = View.inflate(this, CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_desktop_sharing_tip_view", "layout"), null);

        AppDialog.Builder buildervip = new AppDialog.Builder(this);
        buildervip.setView(tipView);
        // Yes reports onConfirmed and no reports onFailure; the shared latch keeps a later cancel
        // from reporting a second result.
        buildervip.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(shareScreenDialogClicked) {
                    return;
                }
                shareScreenDialogClicked = true;
                if (dialogCallback != null) {
                    dialogCallback.onConfirmed(type);
                }                
                SmartLog.debugTagged(TAG, "DialogActivity showSharedScreenDialog   ok");
                DialogActivity.this.finish();
            }
        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Returns early if yes or a cancel already set the latch.
                if(shareScreenDialogClicked) {
                    return;
                }
                shareScreenDialogClicked = true;
                if (dialogCallback != null) {
                    dialogCallback.onFailure(type);
                }
                SmartLog.debugTagged(TAG, "DialogActivity showSharedScreenDialog   no");
                DialogActivity.this.finish();
            }
        });

        mShareScreenDialog = buildervip.create();
        // The back key cancels the dialog but a touch outside does not. A back press reaches the
        // cancel listener below.
        mShareScreenDialog.setCancelable(true);
        mShareScreenDialog.setCanceledOnTouchOutside(false);
        // Runs both for the back key and for the receiver's cancel(); after a button click the
        // latch makes it return without a callback.
        mShareScreenDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            @Override
            public void onCancel(DialogInterface dialog) {
                if(shareScreenDialogClicked) {
                    return;
                }
                shareScreenDialogClicked = true;
                if (dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
                SmartLog.debugTagged(TAG, "DialogActivity showSharedScreenDialog   onCancel");
                DialogActivity.this.finish();
                
            }
        });
        // Finishes the activity on every close path, including a cancel, since Dialog.cancel()
        // also dismisses the dialog.
        mShareScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                
                DialogActivity.this.finish();
            }
        });
        mShareScreenDialog.show();
        SmartLog.debugTagged(TAG, "DialogActivity showSharedScreenDialog");
    }

    // 切换业务进度条
    private void createSwitchProgressDialog() {
        // Indeterminate spinner in the Holo light theme. Its message names a provider switch, and
        // it can be closed by the back key or by ACTION_SWITCH_PROGRESS_CANCEL.
        progressdialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressdialog.setMessage(getString(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_switch_provider_dialog_msg", "string")));
        progressdialog.setIndeterminate(true);
        // Back cancels and reports onCanceled, while an outside touch is ignored. No latch is
        // needed because a progress dialog has no buttons and cancel is its only user event.
        progressdialog.setCancelable(true);
        progressdialog.setCanceledOnTouchOutside(false);
        progressdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "DialogActivity createSwitchProgressDialog   onCancel");
                if (dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
                DialogActivity.this.finish();
            }
        });

        // Also runs after a cancel and after the receiver's dismiss, so the activity finishes on
        // every close path.
        progressdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "DialogActivity createSwitchProgressDialog   onDismiss");
                DialogActivity.this.finish();
            }
        });
        progressdialog.show();
        SmartLog.debugTagged(TAG, "DialogActivity createSwitchProgressDialog");
    }

    private void createProgressDialog(int resId) {
        progressdialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        // Example: launched with no resId extra, the value is 0 and the message becomes the
        // cc_connect_server_query string.
        if (resId == 0) {
            resId = CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                    "cc_connect_server_query", "string");
        }
        // This initial text can later be replaced with the waiting count carried by
        // ACTION_CHANGE_WAIT_NUM.
        progressdialog.setMessage(getString(resId));
        progressdialog.setIndeterminate(true);
        progressdialog.setCancelable(true);
        progressdialog.setCanceledOnTouchOutside(false);
        // Back key reports onCanceled, and the dismiss listener that follows finishes the
        // activity.
        progressdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "activity ProgressDialog onCancel dif ="
                        + dialogCallback);
                if (dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
                DialogActivity.this.finish();
            }
        });
        progressdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "activity ProgressDialog onDismiss ");
                DialogActivity.this.finish();
            }
        });
        progressdialog.show();

        SmartLog.debugTagged(TAG, "activity ProgressDialog ");
    }

    // updates the message of the progress dialog, if one is shown
    private void changeProgressDialogMsg(String msg) {
        // The field is null when the dialog type is not 3 or 4, and after the receiver has closed
        // the dialog; the update is then skipped.
        if (progressdialog != null) {
            progressdialog.setMessage(msg);
        }
    }

    private void showSatisfactionDialog() {
        // In a fresh activity the field is null, so the else branch builds a new rating dialog.
        if (mRatingDialog != null && mRatingDialog.isShowing()) {
            mRatingDialog.show();
            SmartLog.debugTagged(TAG, "activity showSatisfactionDialog if ");
        } else {
            try {
                mRatingDialog = new RatingDialog(this);
                mRatingDialog.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating,
                            boolean fromUser) {
                        SmartLog.debugTagged(TAG, "rating is " + rating);
                        // Math.round rounds half up, so a rating of 3.5 becomes 4 and 2.4 becomes
                        // 2.
                        int mRating = Math.round(rating);
                        if (dialogCallback != null) {
                            // The rounded star count goes to the callback together with the type.
                            dialogCallback.onRated(mRating, type);
                        }
                        SmartLog.debugTagged(TAG, "activity showSatisfactionDialog changed");
                        // The first rating change closes the dialog and the activity, so only one
                        // rating is ever reported.
                        mRatingDialog.dismiss();
                        DialogActivity.this.finish();
                    }
                });
                mRatingDialog.show();
                SmartLog.debugTagged(TAG, "activity showSatisfactionDialog ");
            } catch (Exception e) {
            }

        }
    }

    private void showCameraDialog() {
        AppDialog.Builder buildervip = new AppDialog.Builder(this);
        // Message, open and not-open labels are all looked up by resource name at run time.
        buildervip
                .setMessage(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_share_camera", "string"))
                .setPositiveButton(
                        CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                                "cc_open", "string"),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Returns if not-open or a cancel came first, so open reports
                                // onConfirmed at most once.
                                if(cameraDialogClicked) {
                                    return;
                                }
                                cameraDialogClicked = true;
                                if (dialogCallback != null) {
                                    dialogCallback.onConfirmed(type);
                                }
                                SmartLog.debugTagged(TAG,
                                        "activity showSatisfactionDialog  ok");
                                DialogActivity.this.finish();
                            }

                        }).setNegativeButton(
                        CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                                "cc_not_open", "string"), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Returns if open or a cancel already set the latch.
                                if(cameraDialogClicked) {
                                    return;
                                }
                                cameraDialogClicked = true;
                                if (dialogCallback != null) {
                                    dialogCallback.onFailure(type);
                                }
                                SmartLog.debugTagged(TAG, "activity showCameraDialog  no");
                                DialogActivity.this.finish();
                            }
                        });
        mOpenCameraDialog = buildervip.create();
        // Back cancels the dialog but an outside touch does not.
        mOpenCameraDialog.setCancelable(true);
        mOpenCameraDialog.setCanceledOnTouchOutside(false);
        // Reached by the back key and by the receiver's ACTION_OPEN_CAMERA_CANCEL.
        // ACTION_OPEN_CAMERA_DISMISS uses dismiss() instead, so that action closes the dialog with
        // no callback at all.
        mOpenCameraDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if(cameraDialogClicked) {
                    return;
                }
                cameraDialogClicked = true;
                if (dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
                SmartLog.debugTagged(TAG, "activity showCameraDialog cancel");
                DialogActivity.this.finish();

            }
        });
        // Finishes on every close path, because cancel() and button clicks also end in a dismiss.
        mOpenCameraDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "activity showCameraDialog  dismiss");
                DialogActivity.this.finish();
            }
        });
        mOpenCameraDialog.show();
        SmartLog.debugTagged(TAG, "activity showCameraDialog ");
    }

    private void showWaitDialog() {
        AppDialog.Builder buildervip = new AppDialog.Builder(this);
        // Wait reports onConfirmed and not wait reports onFailure; the message says the provider
        // is busy.
        buildervip
                .setMessage(
                        CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                                "cc_provider_busy", "string"))
                .setPositiveButton(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_wait", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Returns if not wait or a cancel already set the latch.
                        if(waitDialogClicked) {
                            return;
                        }
                        waitDialogClicked = true;
                        if (dialogCallback != null) {
                            dialogCallback.onConfirmed(type);
                        }
                        SmartLog.debugTagged(TAG, "activity showWaitDialog  wait");
                        DialogActivity.this.finish();

                    }
                })
                .setNegativeButton(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_not_wait", "string"), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Returns if wait or a cancel already set the latch.
                        if(waitDialogClicked) {
                            return;
                        }
                        waitDialogClicked = true;
                        if (dialogCallback != null) {
                            dialogCallback.onFailure(type);
                        }
                        SmartLog.debugTagged(TAG, "activity showWaitDialog  on wait ");
                        DialogActivity.this.finish();
                    }
                });

        mWaitDialog = buildervip.create();
        // Back cancels the dialog but an outside touch does not.
        mWaitDialog.setCancelable(true);
        mWaitDialog.setCanceledOnTouchOutside(false);
        // Reports onCanceled but does not finish by itself. The dismiss that Dialog.cancel()
        // performs next runs the dismiss listener, which finishes.
        mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if(waitDialogClicked) {
                    return;
                }
                waitDialogClicked = true;
                if (dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
                SmartLog.debugTagged(TAG, "activity showWaitDialog cancel");

            }
        });
        // Single place that finishes after a cancel. The receiver's dismiss() on
        // ACTION_WAIT_PROVIDER_CANCEL also reaches it, without reporting onCanceled.
        mWaitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SmartLog.debugTagged(TAG, "activity showWaitDialog dismiss");
                DialogActivity.this.finish();
            }
        });
        mWaitDialog.show();
        SmartLog.debugTagged(TAG, "activity showWaitDialog ");
    }

    /**
     * Stop reports onConfirmed. Continue and the back key just close the dialog, with no callback.
     */
    private void showExitDialog() {
        AppDialog.Builder buildervip = new AppDialog.Builder(this);

        buildervip
                .setMessage(
                        CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                                "cc_stop_service", "string"))
                .setPositiveButton(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_stop", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogCallback != null) {
                            dialogCallback.onConfirmed(type);
                        }
                        DialogActivity.this.finish();

                    }
                })
                .setNegativeButton(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_continue", "string"), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogActivity.this.finish();
                    }
                });

        mExitDialog = buildervip.create();
        // Back closes the dialog, but with no cancel listener set, it only reaches the dismiss
        // listener.
        mExitDialog.setCancelable(true);
        // Finishes on every close path, whether a button click, the back key or the receiver's
        // ACTION_EXIT_CANCEL.
        mExitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                DialogActivity.this.finish();
            }
        });
        mExitDialog.show();
        SmartLog.debugTagged(TAG, "activity showWaitDialog ");
    }

    // sdk更新提示
    private void showSdkUpdateDialog() {

        // The message is built in this order: the update tip, a newline, the version label plus
        // new_version, a newline, the content label, a newline, then update_description. With no
        // extras bundle, only the tip and one newline remain.
        Intent intent = getIntent();
        StringBuilder messageSb = new StringBuilder();
        String newVersion = "";
        String updateDescription = "";
        messageSb.append(getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_sdk_update_tip", "string")));
        messageSb.append('\n');
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                newVersion = bundle.getString("new_version");
                updateDescription = bundle.getString("update_description");
                messageSb.append(getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_sdk_update_new_version", "string")));
                messageSb.append(newVersion);
                messageSb.append('\n');
                messageSb.append(getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_sdk_update_content", "string")));
                messageSb.append('\n');
                messageSb.append(updateDescription);
            }
        }

        AppDialog.Builder buildervip = new AppDialog.Builder(this);

        // The negative slot holds the continue label and reports onConfirmed. The positive slot
        // holds the system cancel label and reports onCanceled.
        buildervip.setMessage(messageSb.toString())
        .setNegativeButton(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                "cc_continue", "string"), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Neither button finishes here; the click dismisses the dialog, and the dismiss
                // listener finishes.
                if(dialogCallback != null) {
                    dialogCallback.onConfirmed(type);
                }
            }
        }).setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
            }
        });

        Dialog dialog = buildervip.create();
        // Back cancels and reports onCanceled, the same result as the cancel button.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            @Override
            public void onCancel(DialogInterface dialog) {
                if(dialogCallback != null) {
                    dialogCallback.onCanceled(type);
                }
            }
        });
        // Finishes after either button, after the back key and after the receiver's
        // ACTION_SDK_UPDATE_CANCEL; that last path reports no callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogActivity.this.finish();
            }
        });
        dialog.show();
        // Stored only once shown, so the receiver finds it for ACTION_SDK_UPDATE_CANCEL.
        mSdkUpdateDialog = dialog;
        SmartLog.debugTagged(TAG, "activity showSdkUpdateDialog ");
    }

    /**
     * Each branch needs both a matching action and this activity's type; any other combination
     * only logs. Most branches close the stored dialog, null the field and finish.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SmartLog.debugTagged(TAG, "action====>>>>" + action);
            SmartLog.debugTagged(TAG, "type====>>>>" + type);

            // Types 3 and 4 share progressdialog but answer to different actions, so a
            // switch-cancel broadcast cannot close a server query dialog.
            if (DialogManager.ACTION_SWITCH_PROGRESS_CANCEL.equals(action)
                    && type == 3) {

                SmartLog.debugTagged(TAG, "onReceive SwitchProgressCancel");
                if (progressdialog != null) {
                    // Dismissing fires the dismiss listener, which also finishes. Nulling the
                    // field makes later wait count updates skip it.
                    progressdialog.dismiss();
                    progressdialog = null;
                }
                DialogActivity.this.finish();

            } else if (DialogManager.ACTION_SERVER_QUERY_CANCEL.equals(action)
                    && type == 4) {
                SmartLog.debugTagged(TAG, "onReceive ServerQueryCancel");
                if (progressdialog != null) {
                    progressdialog.dismiss();
                    progressdialog = null;
                }
                DialogActivity.this.finish();

            } else if (DialogManager.ACTION_CONNECT_SUCCESS_CANCEL.equals(action)
                    && type == 1) {
                SmartLog.debugTagged(TAG, "onReceive ConnectSuccessCancel");
                // Dismissing runs the type 1 dismiss listener, so the callback still receives
                // onCanceled.
                if (mConnectSuccessDialog != null) {
                    mConnectSuccessDialog.dismiss();
                    mConnectSuccessDialog = null;
                }
                DialogActivity.this.finish();

            } else if (DialogManager.ACTION_SHARE_SCREEN_CANCEL.equals(action)
                    && type == 2) {
                SmartLog.debugTagged(TAG, "onReceive ShareScreenCancel");
                if (mShareScreenDialog != null) {
                    // cancel() routes through the share screen cancel listener, which reports
                    // onCanceled unless a button already set the latch; the dismiss listener then
                    // finishes.
                    mShareScreenDialog.cancel();
                    mShareScreenDialog = null;
                } else {
                    DialogActivity.this.finish();
                }

            } else if (DialogManager.ACTION_WAIT_PROVIDER_CANCEL.equals(action)
                    && type == 7) {
                SmartLog.debugTagged(TAG, "onReceive WaitProviderCancel");
                // dismiss() skips the cancel listener, so this path closes the wait dialog without
                // any callback.
                if (mWaitDialog != null) {
                    mWaitDialog.dismiss();
                    mWaitDialog = null;
                }
                DialogActivity.this.finish();

            } else if (DialogManager.ACTION_RATING_CANCEL.equals(action)
                    && type == 6) {
                SmartLog.debugTagged(TAG, "onReceive mRatingDialog");
                if (mRatingDialog != null) {
                    // Rating dialog has no listener set for closing, so finish is called here.
                    mRatingDialog.cancel();
                    mRatingDialog = null;
                }
                DialogActivity.this.finish();

            } else if (DialogManager.ACTION_OPEN_CAMERA_CANCEL.equals(action)
                    && type == 5) {
                SmartLog.debugTagged(TAG, "onReceive OpenCameraCancel");
                if (mOpenCameraDialog != null) {
                    // Like share screen, cancel() reports onCanceled through the listener unless
                    // the user already chose; finish follows from the dismiss listener.
                    mOpenCameraDialog.cancel();
                    mOpenCameraDialog = null;
                } else {
                    DialogActivity.this.finish();
                }

            } else if (DialogManager.ACTION_OPEN_CAMERA_DISMISS.equals(action)
                    && type == 5) {
                SmartLog.debugTagged(TAG, "onReceive OpenCameradismes");
                // Closes the camera dialog without reporting anything to the callback, unlike the
                // cancel action above.
                if (mOpenCameraDialog != null) {
                    mOpenCameraDialog.dismiss();
                    mOpenCameraDialog = null;
                }
                DialogActivity.this.finish();

            } else if (DialogManager.ACTION_EXIT_CANCEL.equals(action)
                    && type == 8) {
                SmartLog.debugTagged(TAG, "onReceive exitcancel");
                if (mExitDialog != null) {
                    // Exit dialog has no cancel listener, so this path never reaches the callback.
                    mExitDialog.dismiss();
                    mExitDialog = null;
                }
                DialogActivity.this.finish();
            } else if (DialogManager.ACTION_SDK_UPDATE_CANCEL.equals(action)
                    && type == 9) {
                SmartLog.debugTagged(TAG, "onReceive SdkUpdateCancel");
                // dismiss() skips the onCanceled reported by the cancel listener, so this close is
                // silent.
                if (mSdkUpdateDialog != null) {
                    mSdkUpdateDialog.dismiss();
                    mSdkUpdateDialog = null;
                }
                DialogActivity.this.finish();
            } else if (DialogManager.ACTION_RECORDER_PERM_BAN_CANCEL.equals(action)
                    && type == 10) {
                SmartLog.debugTagged(TAG, "onReceive mRecorderPermBanCancel");
                // The only way other than its OK button to close this non-cancelable dialog.
                if (mRecorderPermBanDialog != null) {
                    mRecorderPermBanDialog.dismiss();
                    mRecorderPermBanDialog = null;
                }
                DialogActivity.this.finish();
            } else if (DialogManager.ACTION_CHANGE_WAIT_NUM.equals(action)
                    && type == 4) {
                // A missing extra reads as 0; the branch acts only when type is 4, the server
                // query progress dialog.
                int waitNum = intent.getIntExtra(WAIT_NUM, 0);
                SmartLog.debugTagged(TAG, "onReceive ChangeWaitClientNum=" + waitNum);
                // Negative counts are ignored. Example: 3 is formatted into the
                // cc_waiting_idle_provider string, and the result replaces the progress message.
                if (waitNum >= 0) {
                    String mes = getString(CChelperToolUtil.getResourceIdByType(
                            getApplicationContext(), "cc_waiting_idle_provider", "string"), waitNum);
                    changeProgressDialogMsg(mes);
                }
            }
        }
    };

    // 提示没有录屏权限的弹窗
    private void showRecorderPermBanDialog() {
        // Single OK button reports onConfirmed and finishes; the message comes from the
        // cc_recorder_perm_ban string.
        AppDialog.Builder buildervip = new AppDialog.Builder(this);

        buildervip
                .setMessage(
                        CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                                "cc_recorder_perm_ban", "string"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogCallback != null) {
                            dialogCallback.onConfirmed(type);
                        }
                        DialogActivity.this.finish();

                    }
                });

        mRecorderPermBanDialog = buildervip.create();
        // Not cancelable, so the back key does nothing. Only the OK button or
        // ACTION_RECORDER_PERM_BAN_CANCEL closes it.
        mRecorderPermBanDialog.setCancelable(false);
        // Finishes after either close path; the OK button also calls finish itself before this
        // runs.
        mRecorderPermBanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogActivity.this.finish();
            }
        });
        mRecorderPermBanDialog.show();
        SmartLog.debugTagged(TAG, "activity showWaitDialog ");
    }
}
