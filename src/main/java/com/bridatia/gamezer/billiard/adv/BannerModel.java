/*
 * Builds a smart-banner AdView for the configured unit ID, adds it to a caller's container, and
 * reveals the container only once an ad loads. AdvManager.init sets isAllowed from the master ad
 * switch. When the model is disallowed or the container is null, loadBannerAD returns without
 * touching anything.
 */
package com.bridatia.gamezer.billiard.adv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * @filename:BannerModel
 * Banner 广告管理类
 */

public class BannerModel {
    private boolean isAllowed = true;
    private String mBannerId;
    private Context mContext;

    public BannerModel(Context context, String bannerId) {
        mBannerId = bannerId;
        mContext = context;
    }


    /**
     * 加载底部Banner广告，显示在container上
     *
     * @param container 广告放置的容器
     */
    public void loadBannerAD(final ViewGroup container) {
        CommenUtil.loge("AdvManager", "loadBannerAD");
        if (!isAllowed || container == null) {
            CommenUtil.loge("AdvManager", "loadBannerAD-->isAllowed=false");
            return;
        }
        CommenUtil.loge("AdvManager", "loadBannerAD-->isAllowed=true");
        // Hidden until onAdLoaded makes it visible. If the load fails it stays GONE, and the error
        // code is only logged.
        container.setVisibility(View.GONE);
        // Each call creates a new AdView and adds it to the container.
        AdView adView = new AdView(mContext);
        adView.setAdUnitId(mBannerId);
        adView.setAdSize(AdSize.SMART_BANNER);
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                CommenUtil.loge("AdvManager", "loadBannerAD-->onAdFailedToLoad:" + errorCode);
            }
        });
        adView.loadAd(adRequest);
    }


    public void setAllowed(boolean allowed) {
        this.isAllowed = allowed;
    }
}
