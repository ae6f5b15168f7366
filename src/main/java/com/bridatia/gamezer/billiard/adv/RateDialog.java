/*
 * Shows a five-star rating prompt over a transparent window, with an optional ad view and an
 * optional opt-out checkbox, and keeps the open dialog in a static field. Any star click stores
 * the can-show-rate flag as false. The three lower stars mark stars up to the one clicked and show
 * a tip while the dialog stays open. The two top stars open the store listing, close the dialog
 * and run the follow-up. The exit button closes the dialog, stores the opt-out if the box is
 * checked, and runs the follow-up.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class RateDialog extends Dialog implements DialogInterface.OnDismissListener,View.OnClickListener {
	/*是否显示额外按钮*/
	public static boolean isRateExtraButtonEnabled = true;
	/*是否显示提醒按钮*/
	public static boolean isShowRemindButton = true;
	/**
	 * Set by showRateDialog and reset to null by dismissAll and onDismiss.
	 */
	private static RateDialog mRateDialog;
	private CheckBox mCheckBox;
	private LinearLayout starContainer;
	private View mStarTip;
	private Runnable mThenOperation;

	public RateDialog(Context context, AdView adView, Runnable thenOperation) {
		super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
		mThenOperation = thenOperation;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.adv_rate_dialog);
		
		starContainer = (LinearLayout) findViewById(R.id.adv_rate_star_container);
		// Every child of the star container gets this listener, but onClick acts only on the ids
		// adv_rate_star_0 to adv_rate_star_4, so any other child click does nothing.
		for (int i = 0; i < starContainer.getChildCount(); i++) {
			starContainer.getChildAt(i).setOnClickListener(this);
		}
		mStarTip = findViewById(R.id.adv_rate_star_tip);
		mCheckBox = (CheckBox) findViewById(R.id.adv_rate_checkbox);
		// INVISIBLE rather than GONE keeps the space these views take in the layout.
		if (!isShowRemindButton) {
			mCheckBox.setVisibility(View.INVISIBLE);
			findViewById(R.id.adv_rate_no_more_tips).setVisibility(View.INVISIBLE);
		}
		
		// adView must not already have a parent, because addView throws if it does. A null adView
		// leaves the container at its layout-defined visibility.
		if (adView != null) {
			LinearLayout container = (LinearLayout) findViewById(R.id.adv_container_layout);
			LinearLayout layout1 = (LinearLayout) container.findViewById(R.id.adv_container_layout_1);
			layout1.addView(adView);
			container.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.adv_rate_exit).setOnClickListener(this);
		setOnDismissListener(this);
	}

	private void doRateOpration(Context context) {
		String packageName = context.getPackageName();
		// If the store package is absent, this tries a market URI and falls back to the web
		// listing when no activity handles it. If the package is present, it targets the store's
		// main activity directly in a new task.
		if (getVendPackageInfo(context) == null) {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
		} else {
			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ packageName));
			intent.setClassName("com.android.vending",
					"com.google.android.finsky.activities.MainActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns null when the package is not installed, and doRateOpration uses that null as its
	 * branch test.
	 */
	private PackageInfo getVendPackageInfo(Context context) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return packageInfo;
	}

	public static void showRateDialog(Activity activity, AdView adView, Runnable thenOperation) {
		// Skips showing for a null or finishing activity, whose window may already be going away.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		mRateDialog = new RateDialog(activity, adView, thenOperation);
		mRateDialog.show();
	}
	
	public static void dismissAll() {
		if(mRateDialog  != null) {
			mRateDialog.dismiss();
			mRateDialog = null;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		mRateDialog = null;
	}
	
	private void onStarSelected(int tag) {
		// Stored before branching, so a low rating turns the flag off just as a high one does.
		PreferenceModel.getInstance().setCanShowRatePreferenceValue(false);
		// tag is zero-based: clicking the third star (tag 2) selects children 0, 1 and 2, shows
		// the tip and keeps the dialog open, while tag 3 or 4 goes to the store.
		if(tag < 3) {
			for (int i = 0; i < starContainer.getChildCount(); i++) {
				starContainer.getChildAt(i).setSelected(i <= tag);
			}
			mStarTip.setVisibility(View.VISIBLE);
		}else {
			doRateOpration(getContext());
			dismissAll();
			// mThenOperation must be non-null because it is invoked without a check.
			mThenOperation.run();
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(R.id.adv_rate_star_0 == id) {
			onStarSelected(0);
		}else if(R.id.adv_rate_star_1 == id) {
			onStarSelected(1);
		}else if(R.id.adv_rate_star_2 == id) {
			onStarSelected(2);
		}else if(R.id.adv_rate_star_3 == id) {
			onStarSelected(3);
		}else if(R.id.adv_rate_star_4 == id) {
			onStarSelected(4);
		}else if(R.id.adv_rate_exit == id) {
			dismissAll();
			// The checkbox is read only on this exit path, while a star click stores false
			// regardless of the box.
			if(mCheckBox.isChecked()) {
				PreferenceModel.getInstance().setCanShowRatePreferenceValue(false);
			}
			mThenOperation.run();
		}
	}
}
