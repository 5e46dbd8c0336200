/*
 * Wraps a rating bar in a non-cancelable Holo Light alert dialog, finding its layout, view ids and
 * title string by name through CChelperToolUtil. Moving the bar rounds the rating and shows a
 * plural score text in the label. Pressing OK passes the bar's current rating to the listener set
 * through setOnRatingBarChangeListener. show() also arms a 10-second timeout on mHandler that
 * reports a rating of 0 and dismisses. cancel() and dismiss() both remove that pending message and
 * then call release(), after which dialog is null and show() no longer displays anything.
 */
package com.zalnolio.smartsdk.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnolio.cchelper.utils.CChelperToolUtil;

/**
 * <p>Title: RatingDialog.java</p>
 * <p>Description: 评分对话框</p>
 */
public class RatingDialog {
	private static final String TAG = "RatingDialog";
	/**
	 * The what value of the timeout message; show() posts it, and cancel() and dismiss() remove it
	 * by this value.
	 */
	private static final int MSG_DISMISS_DIALOG = 0;
	private RatingBar ratingBar;
	private Dialog dialog;
	private TextView scoreLabel;
	private RatingBar.OnRatingBarChangeListener ratingListener;
	private Context mContext;

	/** 显示时间，超时后自动关闭对话框 */
	private static final long SHOW_DELAY_TIME = 10 * 1000;

	/** 异步消息处理类 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// mHandler is built with the no-argument Handler constructor, so this runs on the
			// Looper of the thread that created the RatingDialog.
			switch (msg.what) {
			case MSG_DISMISS_DIALOG:
				SmartLog.debugTagged(TAG, "RatingDialog MSG_DISMISS_DIALOG");
				// On timeout the listener gets a rating of 0f with fromUser true, the same
				// callback shape the OK button uses.
				if (ratingListener != null) {
					ratingListener.onRatingChanged(ratingBar, 0f, true);
				}
				dismiss();
				break;
			}
		};
	};

	/**
	 * mContext is stored before init() because init() uses it for the layout and title lookups.
	 */
	public RatingDialog(Context context) {
		SmartLog.debugTagged(TAG, "RatingDialog init");
		mContext = context;
		init(context);
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// Only drops references; it neither closes the dialog nor removes the timeout, which is
		// why cancel() and dismiss() do both before calling it.
		SmartLog.debugTagged(TAG, "RatingDialog release");
		ratingBar = null;
		dialog = null;
		scoreLabel = null;
		ratingListener = null;
		mContext = null;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void init(Context context) {
		// If inflation returns null, ratingBar and scoreLabel stay null and the dialog is built
		// with a null view.
		View ratingView =View.inflate(context, CChelperToolUtil.getResourceIdByType(mContext, "cc_ratingbar_dialog", "layout"), null);

		if (ratingView != null) {
			ratingBar = ((RatingBar) ratingView.findViewById(CChelperToolUtil
			.getResourceIdByType(context, "cc_ratingBar", "id")));
			ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating,
						boolean fromUser) {
					SmartLog.debug("rating is " + rating);
					SmartLog.debugTagged(TAG,"RatingDialog rating changed");

					// The rounded value selects the plural form and is also the format argument;
					// for example, 3.5 rounds to 4, and the "cc_rating_scores" quantity string for
					// 4 is formatted with 4.
					int index = Math.round(rating);
					// mContext is null after release(), so a late bar change skips the text
					// update.
					if (mContext != null) {
						String scoreRes = mContext.getResources()
								.getQuantityString(CChelperToolUtil.getResourceIdByType(mContext,"cc_rating_scores","plurals"),
										index, Integer.valueOf(index));
						setScore(scoreRes);
					}
				}
			});

			scoreLabel = (TextView) ratingView.findViewById(CChelperToolUtil
			.getResourceIdByType(context, "cc_score_label", "id"));
		}

		// setCancelable(false) means back and outside touches do not close it; only OK, the
		// timeout, cancel() or dismiss() do.
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				AlertDialog.THEME_HOLO_LIGHT)
				.setTitle(CChelperToolUtil.getResourceIdByType(mContext,
				"cc_satisfaction_for_service", "string"))
				.setView(ratingView)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SmartLog.debugTagged(TAG,"RatingDialog ok");
								if (ratingListener != null) {
									ratingListener.onRatingChanged(ratingBar, ratingBar.getRating(), true);
								}
							}
						});
		dialog = builder.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				SmartLog.debugTagged(TAG, "RatingDialog dismiss");
			}
		});
	}

	/**
	 * 
	 * @Description: 设置评分的监听器
	 */
	public void setOnRatingBarChangeListener(
			RatingBar.OnRatingBarChangeListener listener) {
		// This only skips reassigning the same listener; passing null clears it.
		if (ratingListener != listener) {
			ratingListener = listener;
		}
		SmartLog.debugTagged(TAG, "RatingDialog set change listener");
	}

	/**
	 * @Description: 显示评分等级描述
	 */
	public void setScore(String desc) {
		SmartLog.debugTagged(TAG, "RatingDialog set score");
		// The label is null if the layout or id lookup failed, or after release().
		if (scoreLabel != null) {
			scoreLabel.setText(desc);
		}
	}

	/**
	 * @Description: 对话框是否正在显示
	 */
	public boolean isShowing() {
		SmartLog.debugTagged(TAG, "RatingDialog is showing");
		// dialog is null after release(), so this reports false rather than throwing.
		if (dialog == null) {
			return false;
		}
		return dialog.isShowing();
	}

	/**
	 * 
	 * @Description: 取消
	 */
	public void cancel() {
		SmartLog.debugTagged(TAG, "RatingDialog cancel");
		// The timeout is removed first so that it cannot fire later and report a rating of 0 for a
		// dialog already closed.
		mHandler.removeMessages(MSG_DISMISS_DIALOG);
		if (dialog != null) {
			dialog.cancel();
		}
		release();
	}

	/**
	 * @Description: 对话框消失
	 */
	public void dismiss() {
		SmartLog.debugTagged(TAG, "RatingDialog dismiss");
		mHandler.removeMessages(MSG_DISMISS_DIALOG);
		if (dialog != null) {
			dialog.dismiss();
		}
		release();
	}

	/**
	 * @Description: 对话框显示
	 */
	public void show() {
		SmartLog.debugTagged(TAG, "RatingDialog show");
		// Dismissing and removing the old message first makes a repeated show() restart the
		// 10-second timeout from this call instead of stacking timeouts.
		if (dialog != null) {
			dialog.dismiss();
		}
		mHandler.removeMessages(MSG_DISMISS_DIALOG);
		mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, SHOW_DELAY_TIME);
		if (dialog != null) {
			dialog.show();
		}
	}

}
