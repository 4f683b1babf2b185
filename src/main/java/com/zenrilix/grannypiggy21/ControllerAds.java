package com.zenrilix.grannypiggy21;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class ControllerAds {
	private Activity mAct;
	private InterstitialAd popup = null;
	private RewardedAd videoAd;
	private boolean isVideoLoaded = false;
	private boolean isInterLoaded = false;
	int count=0;
	DialogLoading diLoading;
	public ControllerAds(Activity act)
	{
		try
		{
			mAct=act;
			initAds();
		}
		catch(Exception e){}	
	}


	private void initAds()
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try
				{
					MobileAds.initialize(mAct);
					if(popup==null)
					{
						popup = new InterstitialAd(mAct);
						popup.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
						popup.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								isInterLoaded = false;
								popup.loadAd(new AdRequest.Builder().build());
								hideDia();
								super.onAdClosed();
							}

							@Override
							public void onAdFailedToLoad(int i) {
								isInterLoaded = false;
								super.onAdFailedToLoad(i);
							}

							@Override
							public void onAdLeftApplication() {
								isInterLoaded = false;
								super.onAdLeftApplication();
							}

							@Override
							public void onAdOpened() {
								isInterLoaded = false;
								super.onAdOpened();
							}

							@Override
							public void onAdLoaded() {
								isInterLoaded = true;
								super.onAdLoaded();
							}
						});

					}

					popup.loadAd(new AdRequest.Builder().build());
					videoAd = createAndLoadRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
					final String gameId = "YOUR_UNITY_GAME_ID"; //your unity game id
					UnityAds.initialize(mAct, gameId, false);

					//Create a listener for catching the events
					IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
						@Override
						public void onUnityAdsReady(final String placementId) {
						}

						@Override
						public void onUnityAdsStart(String placementId) {
						}

						@Override
						public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
						}

						@Override
						public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
						}
					};

					//Add the listener
					UnityAds.addListener(unityAdsListener);
				}
				catch(Exception e){}	
			}
		});
	}


	// Cycles through three ad steps, one step per call
	public void showNextAd()
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try
				{
					count++;
					if(count==1)
					{
						boolean randBoolean = new Random().nextBoolean();
						if(randBoolean)
						{
							if(UnityAds.isReady("rewardedVideo"))
								UnityAds.show(mAct, "rewardedVideo");
							else
								showPopup();
						}
						else
						{
							if(UnityAds.isReady("video"))
								UnityAds.show(mAct, "video");
							else
								showPopup();
						}
					}
					if(count==2)
					{
						boolean randBoolean = new Random().nextBoolean();
						if(randBoolean)
							showPopup();
						else
							showRewardedVideo();
					}
					if(count==3)
					{
						count=0;
						if(UnityAds.isReady("video"))
							UnityAds.show(mAct, "video");
						else
							showPopup();
					}
				}
				catch(Exception e){}	
			}
		});

	}


	private void showPopup()
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try
				{
					if(isInterLoaded)
					{	
						showDia();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								popup.show();
							}
						}, 1200);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								hideDia();
							}
						}, 5000);
					}
					else
					{
						if(UnityAds.isReady("video"))
							UnityAds.show(mAct, "video");
						popup.loadAd(new AdRequest.Builder().build());
					}
				}
				catch(Exception e){}	
			}
		});

	}

	private void showRewardedVideo()
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try
				{
					if(isVideoLoaded)
					{
						showDia();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								RewardedAdCallback adCallback = new RewardedAdCallback() {
									@Override
									public void onRewardedAdOpened() {
										isVideoLoaded = false;
									}

									@Override
									public void onRewardedAdClosed() {
										isVideoLoaded = false;
										videoAd = createAndLoadRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
										hideDia();
									}

									@Override
									public void onUserEarnedReward(RewardItem rewardItem) {
										isVideoLoaded = false;
									}

									@Override
									public void onRewardedAdFailedToShow(int errorCode) {
										isVideoLoaded = false;
									}
								};
								videoAd.show(mAct, adCallback);
							}
						}, 1200);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								hideDia();
							}
						}, 6000);
					}
					else
					{
						if(UnityAds.isReady("video"))
							UnityAds.show(mAct, "video");
						videoAd = createAndLoadRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
					}
				}
				catch(Exception e){}	
			}
		});

	}


	public RewardedAd createAndLoadRewardedAd(String idReward) {
		RewardedAd rewardedAd = new RewardedAd(mAct, idReward);
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				isVideoLoaded = true;
			}

			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
				isVideoLoaded = false;
			}
		};
		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
		return rewardedAd;
	}

	private void showDia()
	{ 
		try
		{
			mAct.runOnUiThread(new Runnable() { 
				@Override 
				public void run() { 
					diLoading = new DialogLoading(mAct); 
					diLoading.getWindow().setBackgroundDrawableResource (android.R.color.transparent);
					diLoading.setCancelable(false); 
					diLoading.show(); 
				} 

			}); 
		} 
		catch(Exception e){} 
	}

	private void hideDia()
	{
		try
		{
			mAct.runOnUiThread(new Runnable() {
				public void run() {
					new Handler().postDelayed(new Runnable(){ 
						@Override 
						public void run() { 
							diLoading.dismiss();  
						} 
					}, 400); 
				}
			});
		}
		catch(Exception e){}	
	}
}
