/*
 * Defines two string constants naming single and multiple photo pick actions.
 */
package com.selravik.photo_collage_plus;

public class Action {
	public static final String ACTION_PICK = "photo_collage_plus.ACTION_PICK";
	public static final String ACTION_MULTIPLE_PICK = "photo_collage_plus.ACTION_MULTIPLE_PICK";
}
