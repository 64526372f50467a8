package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics library: it only logs the sessions it is asked to start and end.
 */
public final class FlurryAgent {
	private static final String TAG = FlurryAgent.class.getSimpleName();

	/**
	 * Nothing is reported here, unlike Flurry, which sends session analytics to its servers.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + context.getClass().getSimpleName() + " " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession " + context.getClass().getSimpleName());
	}
}
