/*
 * Walks from the home screen into the category list and then the category pager. The first test
 * checks that categories differing only in case are merged, that the first visit opens at page 0
 * and a later visit one page further, and that read counts are kept per category regardless of
 * case. The second builds the pager directly with an EXTRA_ITEM_ID past the end of a four-item
 * category and expects page 0.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.lordafen.jokespro.model.ItemStore;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoriesTest extends AppTest {

	@Test
	public void pickingACategoryPagesThroughItsItemsFurtherOnEachVisit() {
		MenuActivity menu = startApp();
		CategoryListActivity categories = click(menu, R.id.categoriesButton, CategoryListActivity.class);
		assertEquals("Categories", categories.getTitle());
		ListView list = list(categories);
		// "animals" and "Animals" are one category.
		assertEquals(3, list.getCount());
		assertEquals("Animals", ((TextView)list.getChildAt(0).findViewById(R.id.category_list_textView)).getText());

		shadowOf(list).performItemClick(0);
		// Reads the intent that the row click just queued on categories.
		CategoryPagerActivity pager = startedBy(categories, CategoryPagerActivity.class);
		ViewPager viewPager = (ViewPager)pager.findViewById(R.id.viewPager);
		assertEquals(4, viewPager.getAdapter().getCount());
		assertEquals(0, viewPager.getCurrentItem());
		// The shown category text ends with a space, and the assertion includes it.
		assertEquals("Animals ", ((TextView)currentPage(pager).findViewById(R.id.categoryTextView)).getText());
		// One read: only the page on screen counts, not the neighbour page the pager also builds.
		assertEquals(1, ItemStore.get(menu).numberOfReadItemsInCategory("Animals"));

		// The same list is clicked again; categories is still alive, so its adapter is unchanged.
		shadowOf(list).performItemClick(0);
		viewPager = (ViewPager)startedBy(categories, CategoryPagerActivity.class).findViewById(R.id.viewPager);
		// One Animals item has been read, and this visit opens at index 1.
		assertEquals(1, viewPager.getCurrentItem());
		// The lower-case query still counts both reads, so the count ignores case. Food stays 0
		// because no Food page was shown.
		assertEquals(2, ItemStore.get(menu).numberOfReadItemsInCategory("animals"));
		assertEquals(0, ItemStore.get(menu).numberOfReadItemsInCategory("Food"));
	}

	@Test
	public void aPositionBeyondTheCategoryOpensTheFirstPage() {
		startApp();
		Intent intent = new Intent(Intent.ACTION_MAIN)
				.putExtra(CategoryPagerActivity.EXTRA_CATEGORY, "FOOD")
				.putExtra(ItemFragment.EXTRA_ITEM_ID, 4);
		// Built directly from an intent, skipping the list; startApp has already loaded the store.
		CategoryPagerActivity pager = Robolectric.buildActivity(CategoryPagerActivity.class, intent).setup().get();
		idle();
		ViewPager viewPager = (ViewPager)pager.findViewById(R.id.viewPager);
		assertEquals(4, viewPager.getAdapter().getCount());
		assertEquals(0, viewPager.getCurrentItem());
	}
}
