// Stand-in for the ad SDK's AdListener: the callbacks that the app overrides, doing nothing here.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
