// Stand-in for Google Analytics v3's com.google.analytics.tracking.android.MapBuilder: builds an event hit's parameters.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Only event hits can be built here, unlike the real MapBuilder, which also creates other hit
 * types.
 */
public class MapBuilder {
	private final Map<String, String> mMap = new HashMap<String, String>();

	private MapBuilder set(String key, String value) {
		if (value != null) {
			mMap.put(key, value);
		}
		return this;
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action)
				.set("&el", label).set("&ev", value == null ? null : value.toString());
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(mMap);
	}
}
