package com.selravik.photo_collage_plus;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores values under the keys of Var in the app's shared preferences.
 */
public class PreferenceUtil {
	public static void setValue(Context context, String key, int value) {
		// commit writes synchronously before returning, unlike apply.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}
}
