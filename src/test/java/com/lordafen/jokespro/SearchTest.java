/*
 * Searches from the home screen the way its SearchView does, by handing MenuActivity an
 * ACTION_SEARCH intent and counting the pages of the SearchPagerActivity it starts. It checks that
 * matching ignores case, that the last query is saved under PREF_SEARCH_QUERY, and that a query
 * with no match still opens a pager, with zero pages.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.SearchView;

import com.lordafen.jokespro.model.ItemStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTest {

	@Test
	public void aQueryPagesThroughTheItemsThatHoldIt() {
		// Kept as a controller because newIntent is called on it.
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		runBackground();
		MenuActivity menu = controller.get();
		assertTrue(shadowOf(menu).getOptionsMenu().findItem(R.id.menu_item_search).getActionView() instanceof SearchView);

		assertEquals(3, search(controller, "why did the"));
		// The last query is kept in the default shared preferences.
		assertEquals("why did the", PreferenceManager.getDefaultSharedPreferences(menu)
				.getString(ItemStore.PREF_SEARCH_QUERY, null));
		// A mixed-case query still finds four items.
		assertEquals(4, search(controller, "fOOD"));
		assertEquals(0, search(controller, "no such joke"));
	}

	/** Gives the home screen the intent that its SearchView sends; returns the pages shown. */
	private static int search(ActivityController<MenuActivity> controller, String query) {
		// newIntent delivers the intent to the running home screen rather than to a new instance.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		SearchPagerActivity pager = startedBy(controller.get(), SearchPagerActivity.class);
		return ((ViewPager)pager.findViewById(R.id.viewPager)).getAdapter().getCount();
	}
}
