/*
 * Shows every stored item in a swipeable pager opened at a chosen start page, and marks each page
 * the user lands on as read. The pager is built in code, and its background follows the screen
 * orientation. A single list fetched once from ItemStore feeds both the adapter, which builds an
 * ItemFragment for each position, and the page listener, so both index the same items.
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

public class RandomPagerActivity extends FragmentActivity {
	
	private ViewPager mViewPager;
	private ArrayList<Item> mItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.random));
		
		mViewPager = new ViewPager(this);
		// FragmentStatePagerAdapter needs the pager to have an id so its fragments can be attached
		// and restored.
		mViewPager.setId(R.id.viewPager);
		
		//check if landscape mode
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        mViewPager.setBackgroundResource(R.drawable.background_land);
	    }
	    else {
	    	mViewPager.setBackgroundResource(R.drawable.background);
	    }
		
		setContentView(mViewPager);
		
		// The adapter count and every index in this activity refer to this one list.
		mItems = ItemStore.get(this).getItems();
		
		FragmentManager fm = getSupportFragmentManager();
		mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
			@Override
			public int getCount() {
				return mItems.size();
			}
			@Override
			public Fragment getItem(int pos) {
				Log.v("RandomPagerActivity", "getItem(int pos): " + pos);
				Item item =  mItems.get(pos);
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
				CharSequence title = getString(R.string.random);
				
				RandomPagerActivity.this.setTitle(title);
				// Only a page that is shown is marked read, not the neighbours the pager prepares.
				ItemStore.get(RandomPagerActivity.this).markAsRead(mItems.get(pos));
			}
			
		});
		
		// The extra is read as a list index, not an item id; a value of 3 opens the fourth item,
		// and an index outside the list leaves the pager on page 0.
		Integer position = (Integer) getIntent().getSerializableExtra(ItemFragment.EXTRA_ITEM_ID);
		if(position<mItems.size()){
			mViewPager.setCurrentItem(position);
			// Marked here as well because selecting page 0, which is already current, does not
			// fire onPageSelected.
			ItemStore.get(this).markAsRead(mItems.get(position));
		}
	}
	

}
