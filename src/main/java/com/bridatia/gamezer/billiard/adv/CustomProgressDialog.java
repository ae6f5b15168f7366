/*
 * Keeps at most one loading dialog and one leaving dialog at a time in static fields; each is a
 * non-cancelable Dialog built from a layout ID. Every show method calls dismissAll first, so
 * opening any dialog closes whichever one is already up. AdvManager pairs these show calls with
 * delayed dismissAll calls on its Handler.
 */
package com.bridatia.gamezer.billiard.adv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * @filename:CustomProgressDialog
 *
 * @description:自定义的进度条Dialog;内部含有静态方法调用
 */


public class CustomProgressDialog extends Dialog implements DialogInterface.OnDismissListener {

    private static CustomProgressDialog mLoadingDialog; // 保证只有一个加载对话框
    private static CustomProgressDialog mLeavingDialog; // 保证只有一个离开对话框

    /**
     * 创建自定义的进度条Dialog
     * @param context 上下文
     * @param layoutId 进度条Dialog的布局id
     * @param fullScreen 是否全屏显示
     */
    public CustomProgressDialog(Context context, int layoutId, boolean fullScreen) {
        super(context, R.style.adv_custom_dialog);
        // 设置Dialog布局样式
        setContentView(layoutId);
        if (fullScreen) {// 全屏显示
            // Full-screen dialogs fill the window, and dimAmount 0 keeps the content behind them
            // from being darkened.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0;//[0~1]:0为不变暗;1为黑色
            getWindow().setAttributes(params);
        }
        // 不允许返回按钮或点击外部关闭
        setCancelable(false);
        // Back presses and outside touches cannot close the dialog; only dismiss calls can.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);

    }

    /**
     * 显示全屏加载对话框
     * @param context 上下文
     */
    public static void showLoadingDialog(Context context) {
        dismissAll();
        mLoadingDialog = new CustomProgressDialog(context, R.layout.adv_progress_layout, true);
        // The dialog is created before this check but shown only when the context is an Activity
        // that is not finishing; the cast requires that an Activity is passed.
        if (context != null && !((Activity) context).isFinishing())
            mLoadingDialog.show();
    }


    /**
     * 显示小范围加载对话框
     *
     * @param context 上下文
     */
    public static void showSmallLoadingDialog(Context context) {
        dismissAll();
        mLoadingDialog = new CustomProgressDialog(context, R.layout.adv_progress_small_layout, false);
        if (context != null && !((Activity) context).isFinishing())
            mLoadingDialog.show();
    }

    /**
     * 显示全屏离开对话框
     *
     * @param context 上下文
     */
    public static void showLeavingDialog(Context context) {
        dismissAll();
        mLeavingDialog = new CustomProgressDialog(context, R.layout.adv_show_leave, true);
        if (context != null && !((Activity) context).isFinishing())
            mLeavingDialog.show();
    }


    /**
     * Dismisses both tracked dialogs and clears the fields, so later calls do nothing until a new
     * dialog is shown.
     */
    public static void dismissAll() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mLeavingDialog != null) {
            mLeavingDialog.dismiss();
            mLeavingDialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Comparing against the current fields means that a dialog which has already been replaced
        // does not close its replacement when its dismiss callback arrives.
        if (dialog == mLoadingDialog || dialog == mLeavingDialog) dismissAll();
    }
}
