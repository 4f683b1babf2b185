/*
 * Starts MainActivity under Robolectric and checks two things: a timer that runs ad steps, and the
 * rewriting of a view intent aimed at one developer store page. Ad steps are counted as log lines
 * under UnityAds or MobileAds, and seconds pass only when the main looper is idled. Pause and
 * resume show that the timer stops and starts again.
 */
package com.zenrilix.grannypiggy21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String DEVELOPER_PAGE = "http://play.google.com/store/apps/developer?id=DVloper";

	private static void idleSeconds(int seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static int adSteps()
	{
		// Every shown ad writes one line under one of these two tags, so the sum counts the ad
		// steps that have run.
		return ShadowLog.getLogsForTag("UnityAds").size() + ShadowLog.getLogsForTag("MobileAds").size();
	}

	@Test
	public void startsAndRunsAnAdStepWithinTwoMinutes()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		// Nothing runs in the first 89 s, and by 120 s one Unity ad has shown, so the first step
		// falls between the two. The next 59 s add none, so the second step comes later than 179
		// s.
		idleSeconds(89);
		assertEquals(0, adSteps());
		idleSeconds(31);
		assertEquals(1, ShadowLog.getLogsForTag("UnityAds").size());
		idleSeconds(59);
		assertEquals(1, adSteps());
	}

	@Test
	public void sendsTheDeveloperPageToThisAppsStorePage()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// An ordinary link passes through unchanged.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
		assertEquals("http://example.com/", shadowOf(activity).getNextStartedActivity().getDataString());

		// The developer page is replaced by a market link to this app's own details.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DEVELOPER_PAGE)));
		assertEquals("market://details?id=com.zenrilix.grannypiggy21", shadowOf(activity).getNextStartedActivity().getDataString());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenrilix.grannypiggy21"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// A browser is registered only for the web details page, and with activity checks on an
		// unresolvable intent fails to start. The developer page must then open that web page
		// instead of the market link.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DEVELOPER_PAGE)));
		assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void stopsTheAdTimerWhilePaused()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		// 130 s pass with no ad step, which is longer than the 120 s within which the first step
		// ran in the test above, so the timer must be stopped while paused, not merely late. After
		// resume, a step runs within 120 s.
		idleSeconds(130);
		assertEquals(0, adSteps());
		controller.resume();
		idleSeconds(120);
		assertTrue(adSteps() > 0);
	}
}
