package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for PlayHaven's full-screen placement: a plain activity that shows its placement tag.
 */
public class FullScreen extends Activity {
	private static final String TAG = FullScreen.class.getSimpleName();
	private static final String EXTRA_PLACEMENT_TAG = "placementTag";

	public static Intent createIntent(Context context, String placementTag) {
		return new Intent(context, FullScreen.class).putExtra(EXTRA_PLACEMENT_TAG, placementTag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String placementTag = getIntent().getStringExtra(EXTRA_PLACEMENT_TAG);
		Log.i(TAG, "placement " + placementTag);
		// Shows only the tag as text; PlayHaven's activity fetches and shows the placement's
		// content.
		TextView view = new TextView(this);
		view.setText(placementTag);
		setContentView(view);
	}
}
