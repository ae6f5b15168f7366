// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: no ad service here, a load delivers a blank ad of the set size.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	/** Answers later on the main looper, to the listener set by then, as the ad service would. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null) {
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mAdSize == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int width = mAdSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (mAdSize.width * density);
		setMeasuredDimension(width, (int) (mAdSize.height * density));
	}
}
