/*
 * Gates error-level logging behind one static flag, which AdvManager.init sets from AdvConfigure.
 * Logging is off by default.
 */
package com.bridatia.gamezer.billiard.adv;

import android.util.Log;

/**
 * @filename:CommenUtil
 * 通用工具类
 */

public class CommenUtil {
    private static boolean isLogEnabled = false;

    /**
     * 在Log类输出Error
     *
     * @param tag
     * @param log
     */
    public static void loge(String tag, String log) {
        if (isLogEnabled) {
            Log.e(tag, log);
        }
    }

    /**
     * 是否允许日志输出
     *
     * @param logEnabled
     */
    public static void setLogEnabled(boolean logEnabled) {
        isLogEnabled = logEnabled;
    }
}
