/*
 * Tests the options of an item page in the random pager. Share wraps a plain-text ACTION_SEND in a
 * chooser, and comment passes the item's id and text to CommentUtils, checked in its log. Up goes
 * back to MenuActivity, and the parents declared for the other pagers are checked as well. Each
 * test starts from a fresh store, so the page on screen is item 1, whose text is FIRST_ITEM.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NavUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ItemScreenTest extends AppTest {
	/**
	 * Text of item 1, the first random page in a fresh store.
	 */
	private static final String FIRST_ITEM = "Why do cows wear bells? Because their horns don't work.";

	@Test
	public void shareSendsTheItemTextThroughAChooser() {
		RandomPagerActivity random = click(startApp(), R.id.randomButton, RandomPagerActivity.class);
		assertTrue(selectMenuItem(random, R.id.menu_item_share));
		// The chooser is what starts; the ACTION_SEND rides inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(random).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(FIRST_ITEM, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("A joke for you", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void commentShowsTheCommentsOfTheEntityKeyedByTheItemId() {
		RandomPagerActivity random = click(startApp(), R.id.randomButton, RandomPagerActivity.class);
		assertTrue(selectMenuItem(random, R.id.menu_item_comment));
		// The key is the item id as text and the name is the full item text.
		assertEquals("showCommentView key=1 name=" + FIRST_ITEM, ShadowLog.getLogsForTag("CommentUtils").get(0).msg);
	}

	@Test
	public void upGoesToTheScreenThatOpensEachPager() throws Exception {
		RandomPagerActivity random = click(startApp(), R.id.randomButton, RandomPagerActivity.class);
		// Checks only that the DISPLAY_HOME_AS_UP bit is among the display options.
		assertTrue((random.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(shadowOf(random).clickMenuItem(android.R.id.home));
		// NavUtils reads the parent declared for the activity in the manifest.
		assertEquals(MenuActivity.class.getName(), NavUtils.getParentActivityIntent(random).getComponent().getClassName());

		assertEquals(MenuActivity.class.getName(), parent(SearchPagerActivity.class));
		assertEquals(CategoryListActivity.class.getName(), parent(CategoryPagerActivity.class));
		assertEquals(FavoriteListActivity.class.getName(), parent(FavoritePagerActivity.class));
	}

	/**
	 * Reads the declared parent without starting the pager. The component is resolved in the test
	 * application's package, and an unknown one throws NameNotFoundException, hence the throws
	 * clause.
	 */
	private static String parent(Class<?> pager) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return NavUtils.getParentActivityName(context, new ComponentName(context, pager));
	}
}
