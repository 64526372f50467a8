package com.playhaven.android.req;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for PlayHaven's open request: sending it only logs it.
 */
public class OpenRequest {
	private static final String TAG = OpenRequest.class.getSimpleName();

	public void send(Context context) {
		Log.i(TAG, "send");
	}
}
