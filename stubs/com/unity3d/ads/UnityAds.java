// Stand-in for the Unity Ads SDK, an ad service that can't be had here: no ad is fetched or played.
// Placements are ready a moment after initialize, and an ad "plays" by telling the listeners it started
// and finished, and by a line in the log.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
	public enum FinishState { COMPLETED }

	public enum UnityAdsError {}

	private static final List<IUnityAdsListener> listeners = new ArrayList<IUnityAdsListener>();
	private static boolean ready = false;

	public static void initialize(Activity activity, String gameId, boolean testMode)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready = true;
			}
		});
	}

	public static void addListener(IUnityAdsListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * This ignores placementId, so every placement is ready together, unlike Unity, which tracks
	 * each one.
	 */
	public static boolean isReady(String placementId)
	{
		return ready;
	}

	public static void show(Activity activity, String placementId)
	{
		if(!ready)
			return;
		Log.i("UnityAds", "shows " + placementId);
		for(IUnityAdsListener listener : listeners)
		{
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		}
	}
}
