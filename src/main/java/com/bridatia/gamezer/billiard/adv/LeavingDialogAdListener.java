/*
 * Waits for an interstitial to close, then shows the leaving dialog for the manager's
 * mLeavingDialogDuration, dismisses it and runs the given follow-up. It uses the manager's
 * package-private mHandler and mLeavingDialogDuration fields, so AdvManager.init must have run
 * first.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 *
 * 插页广告关闭后显示离开对话框，延迟后执行thenOpration的监听类
 *
 */
class LeavingDialogAdListener extends AdListener {
    private final Activity activity;
    private final Runnable thenOpration;
    final AdvManager advManager;
    LeavingDialogAdListener(AdvManager manager, Activity context, Runnable runnable){
        advManager = manager;
        activity = context;
        thenOpration = runnable;
    }
    @Override
    public void onAdClosed() {
        CustomProgressDialog.showLeavingDialog(activity);
        // Posted on the shared Handler, so AdvManager.onDestory cancels this pending follow-up.
        advManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomProgressDialog.dismissAll();
                thenOpration.run();
            }
        }, advManager.mLeavingDialogDuration);
    }

}
