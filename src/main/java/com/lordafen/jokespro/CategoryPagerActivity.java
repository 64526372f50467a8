/*
 * Shows one category's items as swipeable pages, each an ItemFragment built from the item's id.
 * The category and a starting page index arrive as intent extras. The item list is fetched once in
 * onCreate and shared by the adapter and the page listener. Pages that become current are marked
 * read in the store.
 */
package com.lordafen.jokespro;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.lordafen.jokespro.model.Item;
import com.lordafen.jokespro.model.ItemStore;

import java.util.ArrayList;

public class CategoryPagerActivity extends FragmentActivity {
	public static final String EXTRA_CATEGORY = "com.lordafen.slidetemplate.category";
	private ViewPager mViewPager;
	private ArrayList<Item> mCategoryItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Show title on action bar
		setTitle(getString(R.string.categories));
		
		mViewPager = new ViewPager(this);
		mViewPager.setId(R.id.viewPager);
		// Landscape gets its own background drawable, and any other orientation uses the portrait
		// one.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mViewPager.setBackgroundResource(R.drawable.background_land);
		} else {
			mViewPager.setBackgroundResource(R.drawable.background);
		}
		setContentView(mViewPager);
		
		// Use the category and item id extras in the activity
		String category = (String)getIntent().getSerializableExtra(EXTRA_CATEGORY);
		
		// The cast needs the store to return an ArrayList. This one list backs both getCount and
		// getItem, so the two stay consistent only while it is unchanged.
		mCategoryItems = (ArrayList<Item>)ItemStore.get(this).getCategoryItems(category);
		
		FragmentManager fm = getSupportFragmentManager();
		mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
			@Override
			public int getCount() {
				return mCategoryItems.size();
			}
			
			@Override
			public Fragment getItem(int pos) {
				Log.v("CategoryPagerActivity", "getItem(int pos): " + pos);
				Item item = mCategoryItems.get(pos);
				return ItemFragment.newInstance(item.getId());
			}
		});
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {}
			
			public void onPageSelected(int pos) {
				setTitle(getString(R.string.categories));
				// Only a page that is shown is marked read, not the neighbours the ViewPager preloads.
				ItemStore.get(CategoryPagerActivity.this).markAsRead(mCategoryItems.get(pos));
			}

			public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {}
		});
		
		// Read the item position passed with EXTRA_ITEM_ID
		Integer position = (Integer)getIntent().getSerializableExtra(ItemFragment.EXTRA_ITEM_ID);
		// If it is in range, set the current item to it
		if(position < mCategoryItems.size()) {
			// An index equal to or past the size is ignored and page 0 stays; for example, 5 read
			// items in a 5-item category keep the first page. The explicit markAsRead covers the
			// opening page, because a pager already on index 0 fires no onPageSelected.
			mViewPager.setCurrentItem(position);
			ItemStore.get(this).markAsRead(mCategoryItems.get(position));
		}
	}
}
