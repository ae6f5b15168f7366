// Stand-in for the cross-promotion SDK's entry com.elretor.adssdk.ShareData: no promotion server here, so its calls are logged and do nothing more.
package com.elretor.adssdk;

import android.content.Context;
import android.util.Log;

public class ShareData {
	private static final String TAG = "ShareData";
	public static final int center_pos = 0;

	public static void InitImoAds(Context context, int pos, Class<?> activityClass, boolean showMoreGame, boolean firstTime) {
		Log.i(TAG, "InitImoAds " + activityClass.getName());
	}

	public static void CallMoreGame(Context context, boolean showDialog, int pos) {
		Log.i(TAG, "CallMoreGame");
	}

	public static void callScripts(Context context) {
		Log.i(TAG, "callScripts");
	}

	public static void ReferrerGame(String packageName) {
		Log.i(TAG, "ReferrerGame " + packageName);
	}
}
