/*
 * Declares the contract for an ad manager: setup from a context and a configuration, per-activity
 * creation and teardown, exit and rating flows that continue with a caller's Runnable, and
 * interstitial, banner and rectangle ad display.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface IAdvManager {
	public void init(Context context,AdvConfigure configure);

    /**
     * The two onCreate overloads differ only in how the banner host is given: as a ViewGroup or as
     * a layout id.
     */
    public void onCreate(Activity activity, ViewGroup adGroup, boolean enableRect);
    
    public void onCreate(Activity activity,int bannerLayoutId, boolean enableRect);
    
    public void onExit(Activity activity,Runnable thenOperation);

    public void showExitDialog(Activity activity,Runnable thenOperation);
    
    public void exitWithRate(Activity activity,Runnable thenOperation);
    
    public void showRateDialog(Activity activity,Runnable thenOperation);

    public boolean showEnterInterstitialAdv(Activity activity,Runnable thenOperation);

    public boolean showExitInterstitialAdv(Activity activity,Runnable thenOperation);
    /*加载全屏插页广告*/
    public void loadInterstitialAdv(Activity activity);

    public void showBannerAdv(ViewGroup userDefineLayout);
    
    public boolean canShowRateDialog();
    
    public void showRectAdvDialogSync(final Activity activity,final boolean enableLoadGif); 

    public void showRectAdvDialogAsync(final Activity activity, final boolean enableLoadGif);
    
    /**
     * Spelled onDestory as declared, so implementations must override exactly this name.
     */
    public void onDestory();
}
