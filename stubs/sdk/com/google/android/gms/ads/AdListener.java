// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the ad events the adv package listens to.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
