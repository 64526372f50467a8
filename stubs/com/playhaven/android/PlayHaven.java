package com.playhaven.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the PlayHaven ad library: configuring it only logs the token.
 */
public final class PlayHaven {
	private static final String TAG = PlayHaven.class.getSimpleName();

	public static void configure(Context context, int tokenResId, int secretResId) throws PlayHavenException {
		Log.i(TAG, "configure " + context.getString(tokenResId));
	}
}
