/*
 * Manages one reusable interstitial ad through shared flags. load starts a request unless one is
 * pending or loading is disallowed. The ad listener marks success or re-enables loading on
 * failure. getInterstitialAd hands out a loaded ad and then either starts the next load or drops
 * the instance, and before any ad has loaded it starts a load and returns null.
 * loadInterstitialAdAsync is a separate one-off load that reports to a callback and touches none
 * of the fields.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialModel {
	private InterstitialAd mEntity;
	private boolean isAllowed = true;
	private boolean hasLoaded = false;
	/**
	 * Gates load: it is false while a request is pending or a loaded ad is waiting to be handed
	 * out, and it returns to true on load failure or once getInterstitialAd returns an ad.
	 */
	private boolean isNeedReloaded = true;
	private boolean isRepeatLoadAllowed = false;
	private String mInterstitialId;
	
	public InterstitialModel(String interstitialId) {
		mInterstitialId = interstitialId;
	}
	
	public void load(Activity activity) {
		if (!isAllowed) {
			return;
		}
		if (!isNeedReloaded) {
			return;
		}
		// Cleared before the request is sent, so repeated load calls during a pending request
		// return early instead of issuing duplicates.
		isNeedReloaded = false;
		// 释放之前的广告实例
		if (mEntity != null) {
			// Detaching the old listener keeps a late callback from the discarded ad from changing
			// hasLoaded or isNeedReloaded.
			mEntity.setAdListener(null);
			mEntity = null;
		}
		hasLoaded = false;
		mEntity = new InterstitialAd(activity);
		mEntity.setAdUnitId(mInterstitialId);
		AdRequest adRequestEntry = new AdRequest.Builder().build();
		mEntity.loadAd(adRequestEntry);
		mEntity.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				hasLoaded = true;
			};

			@Override
			public void onAdFailedToLoad(int errorCode) {
				isNeedReloaded = true;
			};
		});
	}

	/**
	 * Example with repeat loading off: after onAdLoaded, the first call returns the ad and clears
	 * mEntity. A second call finds hasLoaded false, starts a fresh load and returns null.
	 */
	public InterstitialAd getInterstitialAd(Activity activity) {
		InterstitialAd retAdv = mEntity;
		if (hasLoaded) {
			isNeedReloaded = true;
			if (isRepeatLoadAllowed) {
				load(activity);
			}else {
				mEntity = null;
				hasLoaded = false;
			}
		} else {
			load(activity);
			retAdv = null;
		}
		return retAdv;
	}
	
	/**
	 * A request sent while isAllowed is false does nothing, and a failed load reaches no callback
	 * because only onAdLoaded is handled.
	 */
	public void loadInterstitialAdAsync(Activity activity,final CallBack callBack){
		if (!isAllowed) {
			return;
		}
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(mInterstitialId);
		AdRequest adRequestEntry = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestEntry);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (callBack != null) {
					callBack.onInterstitialLoaded(interstitialAd);
				}
			};
		});
	}
	
	public boolean isHasLoaded() {
		return hasLoaded;
	}

	public void setAllowed(boolean isAllowed) {
		this.isAllowed = isAllowed;
	}

	public void setRepeatLoadAllowed(boolean isRepeatLoadAllowed) {
		this.isRepeatLoadAllowed = isRepeatLoadAllowed;
	}

	public static interface CallBack{
		public void onInterstitialLoaded(InterstitialAd entity);
	}
}
