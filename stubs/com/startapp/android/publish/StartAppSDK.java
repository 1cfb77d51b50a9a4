// Stand-in for the StartApp ad SDK, an ad service that no registry here serves: it keeps only the
// member MenuTall calls, and does nothing (no network, no ads).
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * The body is empty here, unlike the StartApp SDK, which initialises itself.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
