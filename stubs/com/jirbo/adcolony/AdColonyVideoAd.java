package com.jirbo.adcolony;

import android.util.Log;

/**
 * Stand-in for an AdColony video ad: showing it only logs its zone.
 */
public class AdColonyVideoAd {
	private static final String TAG = AdColonyVideoAd.class.getSimpleName();
	private final String mZoneId;

	public AdColonyVideoAd(String zoneId) {
		mZoneId = zoneId;
	}

	/**
	 * No video plays here, unlike AdColony, where show plays an ad.
	 */
	public void show() {
		Log.i(TAG, "show " + mZoneId);
	}
}
