/*
 * Keeps one medium-rectangle AdView loading in the background and hands it out once it has loaded.
 * load starts a request only when ads are allowed and a reload is pending. Its listener sets
 * hasLoaded on success, or sets isNeedReloaded again on failure so that the next load call
 * retries.
 */
package com.bridatia.gamezer.billiard.adv;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class RectModel {

	private AdView mView;
	private boolean isAllowed = true;
	private boolean hasLoaded = false;
	private boolean isNeedReloaded = true;
	private Context mContext;
	private String mRectId;

	public RectModel(Context context, String rectID) {
		mRectId = rectID;
		mContext = context;
	}

	public void load() {
		CommenUtil.loge("RectModel", "load()");
		if (isAllowed && isNeedReloaded) {
			CommenUtil.loge("RectModel", "load() allowed");
			// The flag is cleared before the request is sent, so repeated calls do not stack
			// requests while one is in flight.
			isNeedReloaded = false;
			if (mView != null) {
				// The old view's listener is removed so that its late callbacks cannot change the
				// flags for the new request.
				mView.setAdListener(null);
				mView = null;
			}
			hasLoaded = false;
			mView = new AdView(mContext);
			mView.setAdUnitId(mRectId);
			mView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			AdRequest request = new AdRequest.Builder().build();
			mView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					CommenUtil.loge("RectModel", "onAdLoaded");
					hasLoaded = true;
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					CommenUtil.loge("RectModel", "onAdFailedToLoad:errorCode="
							+ errorCode);
					isNeedReloaded = true;
				}
			});
			mView.loadAd(request);
		}
	}

	public AdView getAdRectView() {
		AdView view = mView;
		isNeedReloaded = true;
		// A fresh load starts in both branches. The caller gets the previous view only if it had
		// finished loading, and null otherwise. Because load() cleared that view's listener, the
		// caller must attach its own.
		if (hasLoaded) {
			load();
		} else {
			load();
			view = null;
		}
		return view;

	}

	/**
	 * Returns a separate view that may still be empty when returned; the model's fields and flags
	 * are not touched.
	 */
	public AdView getAdRectViewAsync() {
		AdView view = null;
		if (isAllowed) {
			view = new AdView(mContext);
			view.setAdUnitId(mRectId);
			view.setAdSize(AdSize.MEDIUM_RECTANGLE);
			AdRequest request = new AdRequest.Builder().build();
			view.loadAd(request);
		} else {
			view = null;
		}
		return view;

	}

	public boolean isHasLoaded() {
		return hasLoaded;
	}

	public void setAllowed(boolean isAllowed) {
		this.isAllowed = isAllowed;
	}
}
