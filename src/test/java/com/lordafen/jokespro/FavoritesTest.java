/*
 * Exercises the favorite star in the item pagers and the favorites list. The first test opens an
 * empty list, stars two random items, resumes the list to see them, opens the second in the
 * favorite pager, unstars it there and checks that only item 1 remains. The second toggles one
 * item's star twice and checks the toast, the icon and the store each time.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lordafen.jokespro.model.ItemStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FavoritesTest extends AppTest {

	private static String text(View row, int id) {
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	/**
	 * getIcon and getDrawable give distinct Drawable objects, so the comparison is by
	 * ConstantState, which two loads of one resource share.
	 */
	private static boolean starShows(Activity activity, int drawableId) {
		return shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_favorite).getIcon().getConstantState()
				.equals(activity.getResources().getDrawable(drawableId).getConstantState());
	}

	@Test
	public void starredItemsAreListedAndOpenTheirPage() {
		MenuActivity menu = startApp();
		// Not done through click because the favorites screen must stay a controller, so it can be
		// paused and resumed later.
		menu.findViewById(R.id.favoritesButton).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(FavoriteListActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<FavoriteListActivity> favorites =
				Robolectric.buildActivity(FavoriteListActivity.class, intent).setup();
		// Lets the fragment transaction and list setup finish.
		idle();
		ListView list = list(favorites.get());
		assertEquals("Favorites", favorites.get().getTitle());
		assertEquals(0, list.getCount());
		assertEquals("No favorites yet.", ((TextView)list.getEmptyView()).getText().toString());

		RandomPagerActivity random = click(menu, R.id.randomButton, RandomPagerActivity.class);
		// Stars the first random page, item 1 in a fresh store.
		selectMenuItem(random, R.id.menu_item_favorite);
		((ViewPager)random.findViewById(R.id.viewPager)).setCurrentItem(2);
		// After the move to page 2 the star acts on that page's item, so the next toggle stars a
		// second item.
		idle();
		selectMenuItem(random, R.id.menu_item_favorite);

		// Pausing and resuming reruns onResume, which rebuilds the adapter from the store.
		favorites.pause().resume();
		idle();
		assertEquals(2, list.getCount());
		// Row 0 is item 1. Row 1 is the item starred from page 2.
		View second = list.getChildAt(1);
		assertEquals("Why are fish so smart? They live in schools.", text(second, R.id.item_list_textView));
		assertEquals("Animals", text(second, R.id.item_list_categoryTextView));

		shadowOf(list).performItemClick(1);
		FavoritePagerActivity pager = startedBy(favorites.get(), FavoritePagerActivity.class);
		// Row 1 opens the pager at index 1, the same position as in the list.
		assertEquals(1, ((ViewPager)pager.findViewById(R.id.viewPager)).getCurrentItem());
		assertTrue(starShows(pager, R.drawable.ic_menu_star_on));
		// Unstars the item on screen, the one from row 1.
		selectMenuItem(pager, R.id.menu_item_favorite);

		favorites.pause().resume();
		idle();
		assertEquals(1, list.getCount());
		// getId gives an Integer, so the expected value is boxed for assertEquals to compare
		// objects.
		assertEquals(Integer.valueOf(1), ItemStore.get(menu).getFavorites().get(0).getId());
	}

	@Test
	public void theStarTogglesTheItemInAndOutOfTheFavorites() {
		MenuActivity menu = startApp();
		RandomPagerActivity random = click(menu, R.id.randomButton, RandomPagerActivity.class);
		ItemStore store = ItemStore.get(menu);
		// A fresh store has no favorites, so the star starts off.
		assertTrue(starShows(random, R.drawable.ic_menu_star_off));

		// selectMenuItem's true means the activity handled the item.
		assertTrue(selectMenuItem(random, R.id.menu_item_favorite));
		assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
		assertTrue(starShows(random, R.drawable.ic_menu_star_on));
		// Item 1 is the first random page in a fresh store.
		assertTrue(store.isFavorite(store.getItem(1)));

		selectMenuItem(random, R.id.menu_item_favorite);
		assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
		assertTrue(starShows(random, R.drawable.ic_menu_star_off));
		assertFalse(store.isFavorite(store.getItem(1)));
	}
}
