/*
 * Converts pixels to density-independent pixels using the display density.
 */
package com.bridatia.gamezer.billiard.util;

import android.content.Context;

/**
 * 屏幕单位换算
 */
public class ScreenUtil {

	// 像素 -> dp
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest; e.g. 75 px at density 2 gives 38.
		return (int) (pxValue / scale + 0.5f);
	}
}
