/*
 * Hosts the category list in the single-fragment shell and, when a category is picked, opens the
 * category pager on that category's read count.
 */
package com.lordafen.jokespro;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lordafen.jokespro.model.ItemStore;

public class CategoryListActivity extends SingleFragmentActivity implements CategoryListFragment.Callbacks {
	
	@Override
	protected Fragment createFragment() {
		return CategoryListFragment.newInstance();
	}
	
	@Override
	protected String setActionBarTitle() {
		return getString(R.string.categories);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_fragment;
	}

	@Override
	public void onItemSelected(String category) {
		// Start an item pager activity
		Intent i = new Intent(this, CategoryPagerActivity.class);
		i.putExtra(CategoryPagerActivity.EXTRA_CATEGORY, category);
		// The read count travels under the item-id key, but the pager reads it as a page index, so
		// 3 read items open page 3.
		i.putExtra(ItemFragment.EXTRA_ITEM_ID, ItemStore.get(this).numberOfReadItemsInCategory(category));
		startActivity(i);
	}

}
