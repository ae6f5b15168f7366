/*
 * Coordinates rectangle, banner and interstitial ads, plus the loading, rate and exit dialogs,
 * through one lazily created shared instance. init must run first: it builds the three ad models
 * from the IDs that PropertiesUtil loads, copies the AdvConfigure values into fields, and creates
 * the main-thread Handler that every delayed step uses. Entry screens call onCreate,
 * onCreateLoading or onCreateWithInterstitial. These share isEnterAdvExcuted, so once an entry
 * interstitial has shown, later entry ads are blocked. Back presses go through onExit, which picks
 * the rate dialog or the exit dialog and finishes with onDestory clearing pending callbacks and
 * every dialog before the caller's exit action runs.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * @filename:AdvManager
 * 广告控件管理类
 */
public class AdvManager implements IAdvManager {
    /**
     * Created on the first getInstance call. The private constructor leaves every model null until
     * init runs.
     */
    private static AdvManager instance;
    // 是否启用重复启动插页广告
    private boolean isStartAdvRepeatEnabled;
    private BannerModel mBannerModel;
    private RectModel mRectModel;
    private InterstitialModel mInterstitialModel;
    // 是否允许显示插页广告
    private boolean canShowInterstitialAd = true;
    // 加载页广告是否显示
    boolean isEnterAdvExcuted = false;
    // 是否强制直接执行后续操作（避免插页广告不显示）
    boolean mCompulsoryExecution = false;
    /**
     * Bound to the main looper in init, so every delayed runnable runs on the UI thread. onDestory
     * removes everything queued on it.
     */
    Handler mHandler;
    private int mLoadingDialogDuration;// 插页广告显示的等待时间
    int mLeavingDialogDuration;// 离开对话框显示的等待时间
    private float mRateProbability;// 游戏评分对话框显示的概率
    /**
     * True only for the init call that first finds the stored first-start flag set.
     */
    private boolean isFirstStart = false;
    private boolean isShowRateAdv=false;

    public static AdvManager getInstance() {
        if (instance == null) {
            instance = new AdvManager();
        }
        return instance;
    }

    private AdvManager() {
    }

    @Override
    public void init(Context context, AdvConfigure advConfigure) {

        // A null configure falls back to the defaults of a fresh AdvConfigure.
        if (advConfigure == null) {
            advConfigure = new AdvConfigure();
        }
        mHandler = new Handler(context.getMainLooper());
        canShowInterstitialAd = true;
        mLoadingDialogDuration = advConfigure.getLoadingDialogDuration();
        mLeavingDialogDuration = advConfigure.getLeavingDialogDuration();
        mRateProbability = advConfigure.getRateProbability();
        isStartAdvRepeatEnabled = advConfigure.isStartAdvRepeatEnabled();
        isShowRateAdv = advConfigure.isShowRateAdv();
        CommenUtil.setLogEnabled(advConfigure.isLogEnabled());
        RateDialog.isRateExtraButtonEnabled = advConfigure.isRateExtraButtonVisible();
        RateDialog.isShowRemindButton = advConfigure.isShowRemindButton();

        // From here on, the preferences and models receive the application context rather than the
        // one passed in, which may be an Activity.
        context = context.getApplicationContext();

        PreferenceModel.getInstance().init(context);
        // The flag is read and then immediately reset, so only the first init that finds it set
        // sees true; every later init reads false.
        isFirstStart = PreferenceModel.getInstance().getFirstStartPreferenceValue();
        if (isFirstStart) {
            PreferenceModel.getInstance().setFirstStartPreferenceValue(false);
        }

        // Index 0 is the rectangle unit, 1 the banner and 2 the interstitial, as the three
        // constructors below consume them.
        String[] advId = PropertiesUtil.loadAdvId(context);
        mRectModel = new RectModel(context, advId[0]);
        mBannerModel = new BannerModel(context, advId[1]);
        mInterstitialModel = new InterstitialModel(advId[2]);

        // With the defaults on a first launch this is true && true && (false || !true), which is
        // false, so no rectangle ad is allowed until a later launch.
        mRectModel.setAllowed(advConfigure.isRectAdvEnabled() && advConfigure.isAdvEnabled()
                && (advConfigure.isRectFirstShow() || !isFirstStart));
        mInterstitialModel.setAllowed(advConfigure.isAdvEnabled() &&
                advConfigure.isInterstitialAdvEnabled() &&
                (advConfigure.isInterstitialFirstShow() || !isFirstStart));
        // Equivalent to advEnabled && interstitialRepeatLoadAllowed && !isFirstStart.
        mInterstitialModel.setRepeatLoadAllowed(!(!advConfigure.isAdvEnabled() ||
                !advConfigure.isInterstitialRepeatLoadAllowed() || isFirstStart));
        mBannerModel.setAllowed(advConfigure.isAdvEnabled());

        // 预加载一些广告，当展开广告时可以直接显示
        mRectModel.load();

    }


    /******************************************广告按需加载************************************/
    /**
     * 预加载插页广告
     */
    @Override
    public void loadInterstitialAdv(Activity context) {
        mInterstitialModel.load(context);
    }


    /**
     * 显示底部banner广告
     * @param container 广告放置的容器
     */
    @Override
    public void showBannerAdv(ViewGroup container) {
        mBannerModel.loadBannerAD(container);
    }

    /**
     * withCache为true，显示本地方块广告
     * withCache为false，异步加载方块广告，因此会有一个小延迟
     * @param withCache 是否采用本地缓存的广告
     * @return 返回显示的广告
     */
    public AdView getRectAdvView(boolean withCache) {
        // withCache true returns the model's cached view. withCache false goes through
        // getAdRectViewAsync, whose ad arrives after a delay.
        return withCache ? mRectModel.getAdRectView() : mRectModel.getAdRectViewAsync();
    }

    /**
     * 全屏显示方块广告Dialog
     * @param context 上下文
     * @param enableLoadGif true:显示加载对话框 false：不显示
     * @param mRectView 需要显示的方块广告
     */
    private void showRectAdvDialog(final Activity context, boolean enableLoadGif, final AdView mRectView) {
        CommenUtil.loge("AdvManager", "showRectAdvDialog");
        CommenUtil.loge("AdvManager", "view != null");
        // With the gif, the small loading dialog stays up for mLoadingDialogDuration ms; then the
        // rect dialog opens and the loading dialog is dismissed.
        if (enableLoadGif) {
            CustomProgressDialog.showSmallLoadingDialog(context);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RectDialog.showRectDialog(context, mRectView);
                    CustomProgressDialog.dismissAll();
                }
            }, mLoadingDialogDuration);
        } else {
            RectDialog.showRectDialog(context, mRectView);
        }
    }

    /**
     * 异步加载方块广告，成功后显示方块广告dialog，因此会有一个小延迟
     * @param context 上下文
     * @param enableLoadGif true:显示加载对话框 false：不显示
     */
    @Override
    public void showRectAdvDialogAsync(final Activity context, final boolean enableLoadGif) {
        final AdView mRectView = mRectModel.getAdRectViewAsync();
        if (mRectView == null) {
            CommenUtil.loge("AdvManager", "view == null");
        }else{
            // The dialog opens only from onAdLoaded, so nothing shows if the load never succeeds.
            // This listener replaces any listener the view already had.
            mRectView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    showRectAdvDialog(context,enableLoadGif,mRectView);
                }
            });
        }
    }

    /**
     * 使用本地缓存的方块广告，显示方块广告dialog
     * @param context 上下文
     * @param enableLoadGif true:显示加载对话框 false：不显示
     */
    @Override
    public void showRectAdvDialogSync(Activity context, boolean enableLoadGif) {
        AdView mRectView = mRectModel.getAdRectView();
        if (mRectView == null) {
            CommenUtil.loge("AdvManager", "view == null");
        }else {
            showRectAdvDialog(context,enableLoadGif,mRectView);
        }
    }

    /**
     * 启动时显示插页广告，广告关闭后执行thenOpration
     * @param context 上下文
     * @return 是否执行插页广告(广告是否被允许显示或者是否已经加载)
     */
    @Override
    public boolean showEnterInterstitialAdv(final Activity context, final Runnable thenOpration) {
        // Reset so that a new entry ad counts only once it actually opens.
        isEnterAdvExcuted = false;
        final InterstitialAd mInterstitialAd = mInterstitialModel.getInterstitialAd(context);
        // A null ad means no ad is available. The follow-up runs at once, and false tells the
        // caller that no ad ran.
        if (mInterstitialAd == null) {
            thenOpration.run();
            return false;
        }
        mCompulsoryExecution = true;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                thenOpration.run();
            }

            @Override
            public void onAdOpened() {
                isEnterAdvExcuted = true;// 用于标记加载页广告是否执行
                mCompulsoryExecution = false;
            }

        });

        mInterstitialAd.show();

        /**
         * 未必屏幕显示插页广告后能成功启动新的窗口，必须强制一段时间后执行thenOperation
         * 当广告成功显示时mCompulsoryExecution变为false
         * mCompulsoryExecution为true时直接执行thenOpration
         */

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 避免有些时候插页广告一定不能显示，可以直接转向下一个页面
                if (mCompulsoryExecution) {
                    mInterstitialAd.setAdListener(null);
                    thenOpration.run();
                }
            }
        }, 3000);
        // True means a show was attempted, even if the 3000 ms fallback ends up running
        // thenOpration without the ad.
        return true;
    }

    /**
     * 显示别的页面的插页广告，该插页广告调用之前必须以load提前加载广告
     * @param context 上下文
     * @param enableLoadGif 在广告展示的时候是否需要加载Gif
     */
    public void showInterstitialAdv(final Activity context, final boolean enableLoadGif) {

        final InterstitialAd mInterstitialAd = mInterstitialModel.getInterstitialAd(context);
        if (mInterstitialAd == null) return;
        /**
         * 必须要求mInterstitialAd被加载
         */
        if (!enableLoadGif) {// 未设置加载对话框等待
            mInterstitialAd.show();
        } else {
            CustomProgressDialog.showLoadingDialog(context);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show();
                    dismissDialogDelayed();
                }
            }, mLoadingDialogDuration);
        }
    }

    /**
     * 显示退出上下文的插页广告，当前不显示任何广告，始终返回false
     * @param context 上下文(Activity）
     * @param thenOpration 完成插页广告显示后执行的操作
     * @return 是否已经执行插页广告
     */
    @Override
    public boolean showExitInterstitialAdv(Activity context, final Runnable thenOpration) {
        // Returns false without showing anything, so onExit always goes on to showExitDialog.
        return false;
    }


    /****************************************退出应用相关**************************************************/

    /**
     * 判断是否可以显示评分对话框
     * @return true：表示可以显示 false表示不可以显示
     */
    @Override
    public boolean canShowRateDialog() {
        // nextInt(101) yields 0 to 100. With probability 0.5 the test is n < 50, which is true for
        // 50 of 101 values. The stored can-show preference must be true in every case, and a first
        // start skips the draw.
        Random random = new Random();
        return PreferenceModel.getInstance().getCanShowRatePreferenceValue() &&
                (isFirstStart || random.nextInt(101) < mRateProbability *100);
    }


    /**
     * 显示对话框，调用之前需要判断是否可以显示，不可以显示的情况直接执行operation
     * 通常是用来显示退出界面的对话框
     * @param activity 上下文
     * @param operation 退出应用时需要关闭一些定时器
     */
    @Override
    public void showRateDialog(Activity activity, final Runnable operation) {
        // The rectangle ad is attached only when isShowRateAdv is set. The rate dialog receives
        // operation to run.
        RateDialog.showRateDialog(activity,
                isShowRateAdv?mRectModel.getAdRectView():null,
                operation);
    }

    /**
     * 转到退出应用程序
     * 可以显示评分对话框则显示评分对话框，否则直接执行退出
     * @param activity 上下文
     * @param onOperation 退出应用时需要关闭一些定时器
     */
    @Override
    public void exitWithRate(Activity activity, final Runnable onOperation) {
        // canShowRateDialog draws a new random number on every call.
        if (canShowRateDialog()) {
            showRateDialog(activity, onOperation);
        } else {
            onOperation.run();
        }
    }

    /**
     * 转到退出页面
     * @param activity 上下文
     * @param onOperation 退出时执行的操作
     */
    @Override
    public void showExitDialog(Activity activity, Runnable onOperation) {
        AdView adView = mRectModel.getAdRectView();
        // With no cached rectangle ad there is no exit dialog, and the exit action runs
        // immediately.
        if (adView == null) {
            onOperation.run();
        } else {
            ExitDialog.showExitDialog(activity, adView, onOperation);
        }
    }

    /********************************************** 便捷调用 **************************************************/

    /**
     * 启动时调用，显示方块广告和底部banner
     * @param context 上下文(Activity)
     * @param bannerLayoutId 底部广告放置的容器id
     * @param enableRect 是否显示方块广告
     *
     */
    @Override
    @Deprecated
    public void onCreate(Activity context, int bannerLayoutId, boolean enableRect) {
        ViewGroup container = (ViewGroup) context.findViewById(bannerLayoutId);
        onCreate(context, container, enableRect);
    }

    /**
     * 启动时调用，显示方块广告和底部banner
     * @param context 上下文(Activity)
     * @param container 底部广告放置的容器
     * @param enableRect 是否显示方块广告
     *
     */
    @Override
    @Deprecated
    public void onCreate(Activity context, ViewGroup container, boolean enableRect) {
        CommenUtil.loge("AdvManager", "onCreateForMusic");
        // Skipped once an entry interstitial has run, so the rectangle dialog does not follow it.
        if (enableRect && !isEnterAdvExcuted) {// 未播放插页广告则加载方块广告
            showRectAdvDialogAsync(context, true);
        }
        showBannerAdv(container);
    }

    /**
     * 显示加载广告
     * @param context 上下文 Activity
     * @param id 页面中引入Banner的id
     * @param duration 启动加载广告时间，毫秒，小于等于0，使用默认值2000毫秒
     */
    public void onCreateLoading(Activity context, int id, int duration) {
        ViewGroup container = (ViewGroup) context.findViewById(id);
        onCreateLoading(context, container, duration);
    }

    /**
     *
     * 显示加载广告
     * @param context 上下文(Activity)
     * @param container 底部广告放置的容器
     * @param duration 启动加载广告时间，毫秒，小于等于0，使用默认值2000毫秒
     *
     */
    public void onCreateLoading(Activity context, ViewGroup container, int duration) {
        showBannerAdv(container);
        if (!isEnterAdvExcuted) {
            loadInterstitialAdv(context);
            CustomProgressDialog.showLoadingDialog(context);
            // 加载mInterstitialAd需要一段时间，等待结束后仅在已加载时显示
            final Activity activity = context;
            // Durations of zero or less fall back to 2000 ms.
            duration = (duration <= 0) ? 2000: duration;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When the wait ends, the ad is shown only if it is still allowed and already
                    // loaded. The loading dialog is dismissed in either case.
                    if (canShowInterstitialAd && mInterstitialModel.isHasLoaded()) {
                        InterstitialAd mInterstitialAd = mInterstitialModel.getInterstitialAd(activity);
                        if (mInterstitialAd != null) mInterstitialAd.show();
                        isEnterAdvExcuted = true;
                    }
                    CustomProgressDialog.dismissAll();
                }
            }, duration);
        }
    }

    /**
     * 启动时调用，显示插页广告
     * @param context 上下文(Activity)
     * @param bannerLayoutId 底部广告放置的容器id
     *
     */
    public void onCreateWithInterstitial(Activity context, int bannerLayoutId) {
        ViewGroup container = (ViewGroup) context.findViewById(bannerLayoutId);
        onCreateWithInterstitial(context, container);
    }

    /**
     * 启动时调用，显示插页广告
     * @param context 上下文(Activity)
     * @param container 底部广告放置的容器
     *
     */
    public void onCreateWithInterstitial(Activity context, ViewGroup container) {
        if (!isEnterAdvExcuted) {
            showInterstitialAdvAsync(context);
        }
        showBannerAdv(container);
    }

    /**
     * 异步加载插页广告，成功后显示插页广告
     * 异步加载插页广告，需要一定的延迟
     * @param context 上下文
     */
    public void showInterstitialAdvAsync(final Activity context) {
        mInterstitialModel.loadInterstitialAdAsync(context, new InterstitialModel.CallBack() {
            @Override
            public void onInterstitialLoaded(final InterstitialAd entity) {
                // canShowInterstitialAd is tested when the load finishes and again after the
                // loading-dialog delay, because it can be turned off during the wait.
                if (canShowInterstitialAd) {
                    CustomProgressDialog.showLoadingDialog(context);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(canShowInterstitialAd){
                                entity.show();
                                isEnterAdvExcuted = true;
                            }
                            dismissDialogDelayed();
                        }
                    }, mLoadingDialogDuration);
                }
            }
        });
    }

    /**
     * 是否允许显示插页广告，但是并不影响加载
     * @param enabled 是否允许显示
     */
    public void setCanShowInterstitialAd(boolean enabled) {
        // Affects showing only; interstitials still load.
        canShowInterstitialAd = enabled;
    }



    /**
     * 延迟500毫秒取消加载对话框
     */
    private void dismissDialogDelayed(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomProgressDialog.dismissAll();
            }
        }, 500);
    }

    /**
     * 每个Activity中点击键盘back时调用
     * @param context 上下文(Activity)
     * @param exitOperation 在退出之前执行的操作(通常用于取消一些定时器)
     */
    @Override
    public void onExit(final Activity context, final Runnable exitOperation){

        // Same as onExit with showRate set to true.
        onExit(context,true,exitOperation);
    }

    /**
     * 每个Activity中点击键盘back时调用
     * @param context 上下文(Activity)
     * @param showRate 是否需要弹出对话框评分
     * @param exitOperation 在退出之前执行的操作(通常用于取消一些定时器)
     */
    public void onExit(final Activity context, boolean showRate, final Runnable exitOperation){
        // Wraps the caller's action so that onDestory cleanup runs before it, whichever dialog
        // finally triggers it.
        Runnable exitRunnable = new Runnable() {
            @Override
            public void run() {
               onDestory();
                exitOperation.run();
            }
        };
        if (showRate && canShowRateDialog()) {
            showRateDialog(context,exitRunnable);
        }else{
            if (!showExitInterstitialAdv(context, exitRunnable)) {
                showExitDialog(context,exitRunnable);
            }
        }
    }

    /**
     * 模拟home按钮，回到桌面
     * @param context 上下文(Activity)
     */
    public void backToHome(Context context) {
        //取得系统的“主目录”的ResolveInfo
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Looks up the default home activity for ACTION_MAIN with CATEGORY_HOME and launches it by
        // explicit component. FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
        // Activity.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(homeIntent, 0);
        //取得“主目录”的ActivityInfo
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        //开始取得系统“主目录”的包名和类名
        String strPackageName = activityInfo.packageName;
        String strClassName = activityInfo.name;
        Intent goHome = new Intent(Intent.ACTION_MAIN);
        goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        goHome.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(strPackageName, strClassName);
        goHome.setComponent(cn);
        context.startActivity(goHome);
    }

    /**
     * 结束当前游戏对应的广告控件
     */
    @Override
    public void onDestory(){
        // After this, no queued delayed show runs, and canShowInterstitialAd stays false until
        // init sets it true again.
        canShowInterstitialAd = false;
        mHandler.removeCallbacksAndMessages(null);
        CustomProgressDialog.dismissAll();
        RectDialog.dismissAll();
        RateDialog.dismissAll();
        ExitDialog.dismissAll();
    }

}
