package com.ads;

import android.app.Activity;
import android.content.Context;

import com.dorsadex.nameonbirthdaycakes.cards.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmob {

	private Context context;
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	
	/**
	 * The context must be an Activity, because createAdmobInterstitial casts it. One AdRequest is
	 * built here and reused for every load.
	 */
	public MyAdmob(Context context) {
		this.context = context;
		adRequest = new AdRequest.Builder().build();
	}
	
	/*
	 * Create AdMob Interstitial
	 */
	public void createAdmobInterstitial(){
		// Create the interstitial.
		interstitial = new InterstitialAd((Activity)context);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);
			}
		});
		interstitial.setAdUnitId(context.getString(R.string.ADMOB_ID_INTER));
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}
	
	/*
	 * Show AdMob Interstitial
	 */
	public void showAdmobInterstitial(){
		// createAdmobInterstitial must run first. If no ad has loaded yet, this does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
			interstitial.loadAd(adRequest);
		}
	}
	
	/*
	 * Create AdMob Banner
	 */
	public void createAdmobBanner(Activity activity){
		// Look up the AdView as a resource and load a request.
	    AdView adView = activity.findViewById(R.id.adView);
	    // The activity's layout must contain R.id.adView.
	    adView.loadAd(adRequest);
	}
}
