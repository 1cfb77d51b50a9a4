// Stand-in for the StartApp ad SDK, an ad service that no registry here serves: it keeps only the
// members MenuTall calls, and shows, loads and fetches nothing (no network, no ads).
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	/**
	 * The body is empty here, unlike the StartApp SDK, which displays an ad.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
