/*
 * Shows an AdView inside a modal dialog that has a cancel button, and keeps the current dialog in
 * one static field. A cancel tap, an opened ad and any other dismissal all end with that field set
 * to null through dismissAll or onDismiss.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class RectDialog extends Dialog implements DialogInterface.OnDismissListener {
	
	private static RectDialog mRectDialog;

	private ViewGroup mContainer;
	
	public RectDialog(Context context) {
		super(context, R.style.adv_custom_dialog);
		setContentView(R.layout.adv_show_dialog);
		mContainer= (ViewGroup) findViewById(R.id.rect_container);
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
				dismissAll();
			}
		});
		setOnDismissListener(this);
	}
	
	public void setAdView(AdView view){
		// Android refuses to add a view that already has a parent, so the ad is first detached
		// from wherever it was shown before.
		if(view.getParent()!=null){
			ViewGroup parent=(ViewGroup) view.getParent();
			parent.removeView(view);
		}
		if(mContainer.getChildCount()>0){
			mContainer.removeAllViews();
		}
		mContainer.addView(view);
		// A click-through on the ad opens the advertiser's page, and at that point the dialog
		// closes.
		view.setAdListener(new AdListener() {
			 @Override
		          public void onAdOpened() {
			 dismissAll();
		  }
		});
	}
	
	public static void showRectDialog(Activity context, AdView view){
		// Nothing is shown for a null or finishing activity, so no dialog is attached to a window
		// that is going away.
		if(context != null && !context.isFinishing()){
			mRectDialog= new RectDialog(context);
			mRectDialog.setAdView(view);
			mRectDialog.show();
		}
	}
	
	public static void dismissAll(){
		if (mRectDialog != null) {
			mRectDialog.dismiss();
			mRectDialog = null;
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		mRectDialog = null;
	}

}
