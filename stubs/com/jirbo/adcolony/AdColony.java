package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the AdColony video ad service: it only logs what it is asked.
 */
public final class AdColony {
	private static final String TAG = AdColony.class.getSimpleName();

	public static void configure(Activity activity, String clientOptions, String appId, String zoneId) {
		Log.i(TAG, "configure " + clientOptions + " " + appId + " " + zoneId);
	}

	public static void pause() {
		Log.i(TAG, "pause");
	}

	public static void resume(Activity activity) {
		Log.i(TAG, "resume " + activity.getClass().getSimpleName());
	}
}
