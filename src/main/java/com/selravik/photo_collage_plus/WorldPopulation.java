/*
 * Holds one MoreApp list entry: an app's display name and its icon drawable resource id.
 */
package com.selravik.photo_collage_plus;

public class WorldPopulation {
	private String appName;
	private int appIcon;

	public WorldPopulation(String name, int imgnum) {
		this.appName = name;
		this.appIcon = imgnum;
	}

	public String getappName() {
		return this.appName;
	}

	public int getappIcon() {
		return this.appIcon;
	}
}
