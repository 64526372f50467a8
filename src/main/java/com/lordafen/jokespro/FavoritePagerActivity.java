/*
 * Pages through the user's favorite items, one ItemFragment per item, opening on the favorite
 * whose id came in the intent. The favorites list is read once in onCreate and backs the adapter.
 * Unlike the category pager, selecting a page only resets the title and changes nothing in the
 * store.
 */
package com.lordafen.jokespro;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.lordafen.jokespro.model.Item;
import com.lordafen.jokespro.model.ItemStore;

import java.util.ArrayList;

public class FavoritePagerActivity extends FragmentActivity {
	private ViewPager mViewPager;
	private ArrayList<Item> mItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Show title on action bar
		setTitle(getString(R.string.favorites));
		
		mViewPager = new ViewPager(this);
		mViewPager.setId(R.id.viewPager);
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mViewPager.setBackgroundResource(R.drawable.background_land);
		} else {
			mViewPager.setBackgroundResource(R.drawable.background);
		}
		setContentView(mViewPager);
		
		// The cast needs the store to return an ArrayList, and this list alone decides the page
		// count and order.
		mItems = (ArrayList<Item>)ItemStore.get(this).getFavorites();
		
		FragmentManager fm = getSupportFragmentManager();
		mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
			@Override
			public int getCount() {
				return mItems.size();
			}
			
			@Override
			public Fragment getItem(int pos) {
				Item item = mItems.get(pos);
				return ItemFragment.newInstance(item.getId());
			}
		});
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {}
			
			public void onPageSelected(int pos) {
				setTitle(getString(R.string.favorites));
			}

			public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {}
		});
		
		// Select the page of the item whose id was passed with EXTRA_ITEM_ID
		Integer itemId = (Integer)getIntent().getSerializableExtra(ItemFragment.EXTRA_ITEM_ID);
		
		for(int i=0; i<mItems.size(); i++) {
			// Matching is by id, not by index: id 42 found at index 2 opens page 2. If no favorite
			// matches, or the extra is missing and itemId is null, equals never succeeds and page
			// 0 stays.
			if(mItems.get(i).getId().equals(itemId)) {
				mViewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
