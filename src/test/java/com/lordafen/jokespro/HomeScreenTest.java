/*
 * Tests MenuActivity: the loading dialog and disabled buttons until the background load runs, then
 * item and category totals. It also checks the random pager opening at the number of items read so
 * far. The more and videos buttons are checked through what FullScreen shows and what
 * AdColonyVideoAd logs.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordafen.jokespro.model.ItemStore;
import com.playhaven.android.view.FullScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class HomeScreenTest extends AppTest {

	@Test
	public void homeScreenShowsLoadingUntilEveryItemIsLoaded() {
		// Built without startApp, so the load stays pending and the loading state can be seen.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// The latest dialog is expected to be the loading one; any other dialog type makes this
		// cast fail.
		ProgressDialog dialog = (ProgressDialog)ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(menu.findViewById(R.id.categoriesButton).isEnabled());

		runBackground();
		assertFalse(dialog.isShowing());
		assertTrue(menu.findViewById(R.id.favoritesButton).isEnabled());
		// Twelve items fall into three categories once letter case is merged.
		assertEquals(12, ItemStore.get(menu).getItems().size());
		assertEquals(3, ItemStore.get(menu).getCategories().size());
	}

	@Test
	public void randomOpensAtTheReadCountAndMarksShownPagesRead() {
		MenuActivity menu = startApp();
		RandomPagerActivity random = click(menu, R.id.randomButton, RandomPagerActivity.class);
		ViewPager pager = (ViewPager)random.findViewById(R.id.viewPager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals("Random", random.getTitle());
		// The page beside the first one is built but not shown.
		assertEquals(1, ItemStore.get(menu).numberOfReadItems());

		// A second launch from the same home screen: one item read, so it opens at index 1, and
		// reading that page makes 2.
		random = click(menu, R.id.randomButton, RandomPagerActivity.class);
		pager = (ViewPager)random.findViewById(R.id.viewPager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, ItemStore.get(menu).numberOfReadItems());
	}

	@Test
	public void moreOpensTheFullScreenPlacementForTheMoreGamesTag() {
		// FullScreen shows its placement tag as the only child of the content view.
		FullScreen fullScreen = click(startApp(), R.id.moreButton, FullScreen.class);
		ViewGroup content = (ViewGroup)fullScreen.findViewById(android.R.id.content);
		assertEquals("more_games", ((TextView)content.getChildAt(0)).getText().toString());
	}

	@Test
	public void videosShowsTheVideoAdOfTheConfiguredZone() {
		startApp().findViewById(R.id.videosButton).performClick();
		// get(0) is the first line under that tag, so this relies on no earlier show in the same
		// test.
		assertEquals("show jokespro-video-zone", ShadowLog.getLogsForTag("AdColonyVideoAd").get(0).msg);
	}
}
