/*
 * Preference key names; MenuTall resets the AD_COUNT entry to 0.
 */
package com.selravik.photo_collage_plus;

public class Var {
	public static String KEY_SCORE = "key_sc";
	public static String AD_COUNT = "ad_count";
}
