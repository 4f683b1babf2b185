// Stand-in for the Google Mobile Ads SDK's rewarded video, from a network that always fills: an ad loads a
// second after loadAd, and show() opens it once, rewards, logs it and closes it, with no video fetched or played.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private boolean loaded = false;

	public RewardedAd(Context context, String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request, final RewardedAdLoadCallback callback)
	{
		main.postDelayed(new Runnable() {
			public void run() {
				loaded = true;
				callback.onRewardedAdLoaded();
			}
		}, 1000);
	}

	public void show(Activity activity, final RewardedAdCallback callback)
	{
		if(!loaded)
			return;
		loaded = false;
		Log.i("MobileAds", "shows rewarded video " + adUnitId);
		callback.onRewardedAdOpened();
		// This rewards at once, while the real SDK rewards only a watched video.
		callback.onUserEarnedReward(new RewardItem());
		main.post(new Runnable() {
			public void run() {
				callback.onRewardedAdClosed();
			}
		});
	}
}
