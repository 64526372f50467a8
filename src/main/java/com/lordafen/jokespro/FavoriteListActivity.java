/*
 * Hosts a FavoriteListFragment titled with the favorites string, in the activity_fragment layout
 * that SingleFragmentActivity fills.
 */
package com.lordafen.jokespro;

import android.support.v4.app.Fragment;

public class FavoriteListActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new FavoriteListFragment();
	}

	@Override
	protected String setActionBarTitle() {
		return getString(R.string.favorites);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_fragment;
	}

}
