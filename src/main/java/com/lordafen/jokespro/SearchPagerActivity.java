package com.lordafen.jokespro;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.lordafen.jokespro.model.Item;
import com.lordafen.jokespro.model.ItemStore;

import java.util.ArrayList;

/**
 * Pages through the items matching the search query that was saved in the default shared
 * preferences.
 */
public class SearchPagerActivity extends FragmentActivity {
	
	private ViewPager mViewPager;
	private ArrayList<Item> mItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.search));
		
		mViewPager = new ViewPager(this);
		mViewPager.setId(R.id.viewPager);
		
		//check if landscape mode
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        mViewPager.setBackgroundResource(R.drawable.background_land);
	    }
	    else {
	    	mViewPager.setBackgroundResource(R.drawable.background);
	    }
		
		setContentView(mViewPager);
		
		//get search query from shared preferences
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String searchQuery = preferences.getString(ItemStore.PREF_SEARCH_QUERY, null);
		
		// The cast requires searchItems to return an ArrayList; any other List type throws
		// ClassCastException here.
		mItems = (ArrayList<Item>) ItemStore.get(this).searchItems(searchQuery);
		
		FragmentManager fm = getSupportFragmentManager();
		mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
			@Override
			public int getCount() {
				return mItems.size();
			}
			@Override
			public Fragment getItem(int pos) {
				Item item =  mItems.get(pos);
				// Unlike the random pager, opening a page here does not mark the item as read.
				return ItemFragment.newInstance(item.getId());
			}
		});
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
				
			}

			@Override
			//called when a new page becomes selected
			public void onPageSelected(int pos) {
				//set page title
				CharSequence title = getString(R.string.search);
				
				SearchPagerActivity.this.setTitle(title);
			}
			
		});
		
		// Here the extra is an item id, so it is mapped to a position by a linear scan of the
		// results.
		Integer itemId = (Integer) getIntent().getSerializableExtra(ItemFragment.EXTRA_ITEM_ID);
		//search for item id in the list of items. 
		//you cant set the current item by item id since the list of items may be altered by the search query
		for(int i= 0 ; i<mItems.size(); i++){
			Item item=mItems.get(i);
			// If no result has this id, the pager stays on the first page.
			if(item.getId().equals(itemId)){
				mViewPager.setCurrentItem(i);
				break;
			}
		}
	}
	

}
