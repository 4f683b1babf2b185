/*
 * Drives the ad controller that MainActivity holds, taken from its private field after a full
 * Robolectric setup, and checks what it shows by reading the log lines the ad SDK classes write
 * under the tags UnityAds and MobileAds. Time moves only when the main looper is idled, so each
 * 1000 ms ad load, each close callback and each dialog step runs at a known moment.
 */
package com.zenrilix.grannypiggy21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControllerAdsTest {
	private ControllerAds ads;

	@Before
	public void startMainActivity()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The controller is read from the private field named "ads", so renaming that field breaks
		// every test here.
		ads = ReflectionHelpers.getField(activity, "ads");
	}

	private static void idleMillis(int millis)
	{
		// Runs the main-looper tasks that fall due within the given span and moves the clock
		// forward by that much.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Gathers the message of each log line for the tag, so tests can count shown ads and compare
	 * their text.
	 */
	private static List<String> shown(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void rotatesThroughThreeAdSteps()
	{
		// Idling a second first lets work posted during setup run, including any ad load delayed
		// by 1000 ms.
		idleMillis(1000);
		ads.showNextAd();
		assertEquals(1, shown("UnityAds").size());
		assertTrue(shown("UnityAds").get(0).matches("shows (rewardedVideo|video)"));
		ads.showNextAd();
		// The Google ad from step two appears only after idling, and 2000 ms covers that delay.
		idleMillis(2000);
		assertEquals(1, shown("MobileAds").size());
		assertEquals(1, shown("UnityAds").size());
		ads.showNextAd();
		assertEquals("shows video", shown("UnityAds").get(1));
		// The fourth call shows a Unity ad, not a second Google one, so UnityAds reaches 3 while
		// MobileAds stays at 1.
		ads.showNextAd();
		assertEquals(3, shown("UnityAds").size());
		assertEquals(1, shown("MobileAds").size());
	}

	/**
	 * The named private method must open a dialog that is showing. The ad is logged between 1100
	 * and 1200 ms later, and the dialog is gone by 1600 ms. A second call a second later logs the
	 * same ad again, and because a shown ad counts as loaded only once, that needs a new load
	 * after the first one closed.
	 */
	private void showsBehindTheDialogAndLoadsAgain(String method, String ad)
	{
		idleMillis(1000);
		ReflectionHelpers.callInstanceMethod(ads, method);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		idleMillis(1100);
		assertTrue(shown("MobileAds").isEmpty());
		idleMillis(100);
		assertEquals(ad, String.join(",", shown("MobileAds")));
		idleMillis(400);
		assertFalse(dialog.isShowing());
		idleMillis(1000);
		ReflectionHelpers.callInstanceMethod(ads, method);
		idleMillis(1200);
		assertEquals(ad + "," + ad, String.join(",", shown("MobileAds")));
	}

	@Test
	public void showsTheInterstitial()
	{
		showsBehindTheDialogAndLoadsAgain("showPopup", "shows interstitial YOUR_INTERSTITIAL_AD_UNIT_ID");
	}

	@Test
	public void showsTheRewardedVideo()
	{
		showsBehindTheDialogAndLoadsAgain("showRewardedVideo", "shows rewarded video YOUR_REWARDED_AD_UNIT_ID");
	}

	@Test
	public void fallsBackWhileNoGoogleAdHasLoaded()
	{
		// Before any time passes, no Google ad has finished its 1000 ms load. Both calls therefore
		// show Unity ads, the second being "video", and no dialog opens.
		ads.showNextAd();
		ads.showNextAd();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(shown("MobileAds").isEmpty());
		assertEquals(2, shown("UnityAds").size());
		assertEquals("shows video", shown("UnityAds").get(1));
		idleMillis(1000);
		// After a second has passed, the three calls reach a Google step again, and 1200 ms later
		// exactly one MobileAds line is logged.
		ads.showNextAd();
		ads.showNextAd();
		ads.showNextAd();
		idleMillis(1200);
		assertEquals(1, shown("MobileAds").size());
	}

	@Test
	public void loadingDialogCannotBeCancelled()
	{
		idleMillis(1000);
		ReflectionHelpers.callInstanceMethod(ads, "showPopup");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// The dialog's text view is read through its field txtLoad, so that name is part of what
		// is checked.
		TextView text = ReflectionHelpers.getField(dialog, "txtLoad");
		assertEquals("Loading Ads...", text.getText().toString());
		assertEquals(Color.WHITE, text.getCurrentTextColor());
	}
}
