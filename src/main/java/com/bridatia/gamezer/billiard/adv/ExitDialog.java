/*
 * Shows a modal confirmation dialog that hosts an ad view and keeps the dialog currently shown in
 * a static field, so any caller can close it through dismissAll. Both buttons go through
 * dismissAll. Only the confirm-labelled button then runs the caller's follow-up Runnable.
 * onDismiss clears the static field whichever way the dialog closes.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.gms.ads.AdView;

public class ExitDialog extends Dialog implements DialogInterface.OnDismissListener {
	/**
	 * Set by showExitDialog and reset to null by both dismissAll and onDismiss.
	 */
	private static ExitDialog mExitDialog;

	public ExitDialog(Context context, AdView adView, final Runnable thenOperation) {
		super(context, R.style.adv_custom_dialog);
		CustomLayout layout = new CustomLayout(context);
		setContentView(layout);
		layout.setMessage(R.string.adv_exit_message);
		layout.setTitle(R.string.adv_exit_title);
		// The button labelled with the cancel string only closes the dialog, so the follow-up
		// never runs.
		layout.setPositiveButton(R.string.adv_exit_cancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissAll();
			}
		});
		layout.setNegativeButton(R.string.adv_exit_confirm, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissAll();
				// Runs after the dialog is closed, and thenOperation must be non-null because it
				// is called without a check.
				thenOperation.run();
			}
		});
		layout.setAdView(adView);
		// Touching outside leaves it open, but the back key can still close it, and onDismiss then
		// clears the static field.
		setCanceledOnTouchOutside(false);
		setOnDismissListener(this);
	}

	public static void showExitDialog(Activity activity, AdView adView, Runnable thenOperation) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		mExitDialog = new ExitDialog(activity, adView,thenOperation);
		mExitDialog.show();
	}
	
	public static void dismissAll() {
		if(mExitDialog  != null) {
			mExitDialog.dismiss();
			mExitDialog = null;
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		mExitDialog = null;
	}
}
