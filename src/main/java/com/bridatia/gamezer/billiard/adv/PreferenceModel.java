/*
 * Holds two boolean flags in a private SharedPreferences file behind a lazily created shared
 * instance. init must run before any getter or setter, because mPreferences stays null until then.
 * Both flags read as true until a setter stores false.
 */
package com.bridatia.gamezer.billiard.adv;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceModel {
	private static PreferenceModel instance;
	private static final String PREFERENCE_ADVERTISEMENT = "preference_advertisement";
	private static final String PREFERENCE_KEY_ADV_FIRST_START = "preference_key_adv_first_start";
	private static final String PREFERENCE_KEY_ADV_RATE = "preference_key_adv_rate";
	
	private SharedPreferences mPreferences;
	private PreferenceModel() {}
	
	public static PreferenceModel getInstance() {
		if (instance == null) {
			instance = new PreferenceModel();
		}
		return instance;
	}
	
	/**
	 * Binds the instance to the named preference file, and calling it again rebinds to the same
	 * file.
	 */
	public void init(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCE_ADVERTISEMENT,
				Context.MODE_PRIVATE);
	}
	
	public final boolean getFirstStartPreferenceValue() {
		return mPreferences.getBoolean(
				PREFERENCE_KEY_ADV_FIRST_START, true);
	}
	
	public final void setFirstStartPreferenceValue(boolean value) {
		// commit writes synchronously on the calling thread before returning.
		mPreferences.edit()
				.putBoolean(PREFERENCE_KEY_ADV_FIRST_START, value)
				.commit();
	}
	
	
	/**
	 * RateDialog sets this to false on any star click, or on exit with the opt-out box checked.
	 */
	public final boolean getCanShowRatePreferenceValue() {
		return mPreferences.getBoolean(
				PREFERENCE_KEY_ADV_RATE, true);
	}
	
	public final void setCanShowRatePreferenceValue(boolean value) {
		mPreferences.edit()
				.putBoolean(PREFERENCE_KEY_ADV_RATE, value)
				.commit();
	}
}
