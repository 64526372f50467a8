package com.lordafen.jokespro;

import android.app.SearchManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.lordafen.jokespro.model.ItemStore;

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
	
	/**
	 * The home screen is the searchable activity and singleTop, so a query from its SearchView
	 * arrives here. It is saved where SearchPagerActivity reads it.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(Intent.ACTION_SEARCH.equals(intent.getAction())) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString(ItemStore.PREF_SEARCH_QUERY, intent.getStringExtra(SearchManager.QUERY)).commit();
			startActivity(new Intent(this, SearchPagerActivity.class));
		}
	}
	
}
