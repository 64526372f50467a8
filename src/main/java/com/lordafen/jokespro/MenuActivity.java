package com.lordafen.jokespro;

import android.support.v4.app.Fragment;

/**
 * Hosts MenuFragment in the shared activity_fragment layout, titled with the app name.
 */
public class MenuActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return MenuFragment.newInstance();
	}
	
	@Override
	protected String setActionBarTitle() {
		return getString(R.string.app_name);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_fragment;
	}
	
}
