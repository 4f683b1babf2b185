// Stand-in for the Google Mobile Ads SDK, an ad service that can't be had here: nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context)
	{
	}
}
