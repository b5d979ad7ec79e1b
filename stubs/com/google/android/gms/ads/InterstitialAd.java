// Stand-in for the ad SDK's interstitial: no network and nothing shown. loadAd marks it loaded and
// tells the listener onAdLoaded; show marks it not loaded and tells onAdClosed. Both log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";
	private AdListener listener = new AdListener();
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Calls onAdLoaded before returning, whereas the real SDK loads over the network and calls it
	 * later.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i(TAG, "loaded " + adUnitId);
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i(TAG, "shown " + adUnitId);
		listener.onAdClosed();
	}
}
