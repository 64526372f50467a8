package com.socialize;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Socialize comments service, which needs a sign-in: it only logs the lifecycle
 * calls.
 */
public final class Socialize {
	private static final String TAG = Socialize.class.getSimpleName();

	public static void onCreate(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "onCreate " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy " + activity.getClass().getSimpleName());
	}
}
