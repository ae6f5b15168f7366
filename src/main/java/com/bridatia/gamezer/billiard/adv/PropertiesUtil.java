/*
 * Reads three ad unit ids from a properties asset into a fixed array: index 0 is the rectangle id,
 * 1 the banner id and 2 the interstitial id, each with a placeholder when its key is absent.
 */
package com.bridatia.gamezer.billiard.adv;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
	
	public static final String[] loadAdvId(Context context) {
		final String[] ids = new String[3];
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open("AdvertisementConfigure.properties");
			properties.load(in);
			in.close();
			ids[0] = properties.getProperty("adv_rect_id", "YOUR_AD_UNIT_ID");
			ids[1] = properties.getProperty("adv_banner_id", "YOUR_AD_UNIT_ID");
			ids[2] = properties.getProperty("adv_interstitial_id","YOUR_INTERSTITIAL_AD_UNIT_ID");
		} catch (IOException e) {
			// If the asset cannot be opened or loaded, all three entries stay null because the
			// assignments come after the load.
			e.printStackTrace();
		}
		return ids;
	}
}
