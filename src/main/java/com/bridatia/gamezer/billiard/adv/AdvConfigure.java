/*
 * Holds the ad switches, timings and rate-dialog probability that AdvManager.init reads once, and
 * every setter returns the same object so calls can be chained. init copies the values out, so
 * changing this object afterwards does not affect a manager that is already initialized. The
 * defaults turn ads on but keep rectangle and interstitial ads off during the very first launch.
 */
package com.bridatia.gamezer.billiard.adv;

/**
 * @filename:AdvConfigure
 *
 * @description:广告配置类
 */
public class AdvConfigure {
    /**
     * Master switch. When false, init disallows the rectangle, banner and interstitial models and
     * also disallows interstitial repeat loading.
     */
    private boolean isAdvEnabled = true;
    private boolean isRectAdvEnabled = true;
    private boolean isInterstitialAdvEnabled = true;
    /**
     * init combines this with isAdvEnabled and the first-start flag. Repeat loading is allowed
     * only when both switches are true and the app is not on its first launch.
     */
    private boolean isInterstitialRepeatLoadAllowed = true;// 在插页广告未显示之前是否允许重复加载插页广告
    private boolean isRateExtraButtonVisible = true;// 是否显示退出评论拓展键，当显示时点击拓展可退出游戏;默认显示拓展键
    /**
     * Milliseconds AdvManager waits behind a loading dialog before it shows an interstitial or a
     * rectangle dialog; the value goes straight to Handler.postDelayed.
     */
    private int mLoadingDialogDuration = 2000;// 加载页等待显示插页广告时间，这段时间可以保证插页广告可以点开
    /**
     * Milliseconds the leaving dialog stays up after an interstitial closes, before the follow-up
     * action runs.
     */
    private int mLeavingDialogDuration = 2000;// 离开页等待显示插页广告时间，毫秒
    /**
     * Left false by default, so CommenUtil.loge prints nothing unless this is enabled.
     */
    private boolean isLogEnabled;// Log是否显示
    private boolean isStartAdvRepeatEnabled = true;// 是否启用重复启动插页广告
    /**
     * With the default of false, init disallows rectangle ads during the first launch, because
     * isFirstStart is true then.
     */
    private boolean isRectFirstShow = false;// 方块广告首次进入游戏或者首次启动游戏是否允许显示
    /**
     * Compared as probability*100 against a random value from 0 to 100. With 0.5 the threshold is
     * 50, so 50 of the 101 outcomes pass; the first launch skips this check entirely.
     */
    private float mRateProbability = 0.5F;// 游戏评分对话框显示的概率
    private boolean isInterstitialFirstShow = false;// 插页广告是否在用户第一次进入游戏时显示
    private boolean isShowRemindButton = true;// 是否显示提醒拓展按钮，不显示时点击拓展可退出游戏
    /**
     * When true, the rate dialog receives the cached rectangle ad view; when false it receives
     * null.
     */
    private boolean isShowRateAdv = false; // 是否显示评分Dialog的广告

    public boolean isAdvEnabled() {
        return isAdvEnabled;
    }

    /**
     * Returns this so settings can be chained, as every setter here does.
     */
    public AdvConfigure setAdvEnabled(boolean isAdvEnabled) {
        this.isAdvEnabled = isAdvEnabled;
        return this;
    }

    public boolean isRectAdvEnabled() {
        return isRectAdvEnabled;
    }

    public AdvConfigure setRectAdvEnabled(boolean isRectAdvEnabled) {
        this.isRectAdvEnabled = isRectAdvEnabled;
        return this;
    }

    public boolean isInterstitialAdvEnabled() {
        return isInterstitialAdvEnabled;
    }

    public AdvConfigure setInterstitialAdvEnabled(boolean isInterstitialAdvEnabled) {
        this.isInterstitialAdvEnabled = isInterstitialAdvEnabled;
        return this;
    }


    public boolean isInterstitialRepeatLoadAllowed() {
        return isInterstitialRepeatLoadAllowed;
    }

    public AdvConfigure setInterstitialRepeatLoadAllowed(boolean isInterstitialRepeatLoadAllowed) {
        this.isInterstitialRepeatLoadAllowed = isInterstitialRepeatLoadAllowed;
        return this;
    }

    public boolean isRateExtraButtonVisible() {
        return isRateExtraButtonVisible;
    }

    public AdvConfigure setRateExtraButtonVisible(boolean isRateExtraButtonVisible) {
        this.isRateExtraButtonVisible = isRateExtraButtonVisible;
        return this;
    }

    public int getLoadingDialogDuration() {
        return mLoadingDialogDuration;
    }

    /**
     * 设置加载对话框显示的时长，用于显示插页广告的时候，默认2000ms。
     */
    public AdvConfigure setLoadingDialogDuration(int loadingDialogDuration) {
        this.mLoadingDialogDuration = loadingDialogDuration;
        return this;
    }

    public int getLeavingDialogDuration() {
        return mLeavingDialogDuration;
    }

    public AdvConfigure setLeavingDialogDuration(int leavingDialogDuration) {
        this.mLeavingDialogDuration = leavingDialogDuration;
        return this;
    }

    /********************************* CommenUtil ******************************/
    public boolean isLogEnabled() {
        return isLogEnabled;
    }

    /**
     * 是否显示Log
     */
    public AdvConfigure setLogEnabled(boolean isLogEnabled) {
        this.isLogEnabled = isLogEnabled;
        return this;
    }

    public boolean isStartAdvRepeatEnabled() {
        return isStartAdvRepeatEnabled;
    }

    /**
     * 是否启用重复启动插页广告
     */
    public AdvConfigure setStartAdvRepeatEnabled(boolean isStartAdvRepeatEnabled) {
        this.isStartAdvRepeatEnabled = isStartAdvRepeatEnabled;
        return this;
    }

    /**
     * 方块广告首次进入游戏或者首次启动游戏是否允许显示，默认首次启动时不显示；
     */
    public AdvConfigure setRectFirstShow(boolean isRectFirstShow) {
        this.isRectFirstShow = isRectFirstShow;
        return this;
    }

    public boolean isRectFirstShow() {
        return isRectFirstShow;
    }

    public float getRateProbability() {
        return mRateProbability;
    }

    /**
     * 游戏评分对话框显示的概率, 首次进入显示不会被影响
     */
    public AdvConfigure setRateProbability(float rateProbability) {
        // No range check is made. Values at or below 0 never pass the random draw, and even 1.0
        // fails when the draw is 100.
        this.mRateProbability = rateProbability;
        return this;
    }

    public boolean isInterstitialFirstShow() {
        return isInterstitialFirstShow;
    }

    /**
     * 插页广告是否在用户第一次进入游戏时显示，默认不显示插页广告
     */
    public AdvConfigure setInterstitialFirstShow(boolean interstitialFirstShow) {
        isInterstitialFirstShow = interstitialFirstShow;
        return this;
    }


    public boolean isShowRemindButton() {
        return isShowRemindButton;
    }

    /**
     * 设置是否显示提醒按钮，不显示时点击拓展按钮退出游戏，默认显示；
     */
    public AdvConfigure setShowRemindButton(boolean isShowRemindButton) {
        this.isShowRemindButton = isShowRemindButton;
        return this;
    }

    public boolean isShowRateAdv() {
        return isShowRateAdv;
    }

    /**
     * 是否在评分对话框显示广告，默认不显示
     */
    public AdvConfigure setShowRateAdv(boolean showRateAdv) {
        isShowRateAdv = showRateAdv;
        return this;
    }

}
