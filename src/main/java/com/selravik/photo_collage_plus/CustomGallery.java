/*
 * Pairs one gallery item's storage path with its selection flag.
 */
package com.selravik.photo_collage_plus;

public class CustomGallery {
	public String sdcardPath;
	public boolean isSelected = false;
}
