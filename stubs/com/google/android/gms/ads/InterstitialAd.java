// Stand-in for the Google Mobile Ads SDK's interstitial, from a network that always fills: an ad loads a
// second after loadAd, and show() opens it once, logs it and closes it, with no ad fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/**
	 * This always loads after one second, while the real SDK can fail to load.
	 */
	public void loadAd(AdRequest request)
	{
		main.postDelayed(new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		}, 1000);
	}

	public void show()
	{
		if(!loaded)
			return;
		loaded = false;
		Log.i("MobileAds", "shows interstitial " + adUnitId);
		listener.onAdOpened();
		main.post(new Runnable() {
			public void run() {
				listener.onAdClosed();
			}
		});
	}
}
