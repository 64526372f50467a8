/*
 * Base of the app's Robolectric tests. Before each test it clears ItemStore's static sItemStore
 * and sends AsyncTask background work to a paused executor, so a test decides when loading runs.
 * runBackground runs that work and then drains the main looper. startApp, click and startedBy
 * build each activity from the intent the previous screen fired. Actions need an idle afterwards
 * because the main looper is paused.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.lordafen.jokespro.model.ItemStore;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as a user does: MenuActivity, after the item store has loaded, and the screens
 * that its clicks start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** Holds the AsyncTasks' background work until a test runs it. */
	private final PausedExecutorService mBackground = new PausedExecutorService();

	/** The store is a process-wide singleton, while each test has a fresh application and database. */
	@Before
	public void resetItemStore() throws Exception {
		// setAccessible lets the test write the field whatever its access. The first argument of
		// set is null because the field is static.
		Field field = ItemStore.class.getDeclaredField("sItemStore");
		field.setAccessible(true);
		field.set(null, null);
		// This must happen before any activity starts a task, or that task would not wait for
		// runBackground.
		ShadowPausedAsyncTask.overrideExecutor(mBackground);
	}

	protected static void idle() {
		// Runs everything queued on the paused main looper, such as posted callbacks and fragment
		// transactions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the pending background work, then its results on the main thread. */
	protected void runBackground() {
		// Background work goes first, so the results it posts are on the main looper before idle
		// drains it.
		mBackground.runAll();
		idle();
	}

	/** Launches the home screen and lets the item store load. */
	protected MenuActivity startApp() {
		// setup runs create, start, postCreate, resume and visible. The store's load then still
		// waits in mBackground.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		runBackground();
		// The random button serves as the loaded signal, since HomeScreenTest shows the buttons
		// stay disabled until loading ends.
		assertTrue("items loaded", menu.findViewById(R.id.randomButton).isEnabled());
		return menu;
	}

	/** Builds the activity that the last startActivity of from asked for. */
	protected static <T extends Activity> T startedBy(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so each launch is seen once. If
		// nothing was started it gives null and the next line throws NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the same intent gives the activity the extras the caller put in.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Clicks the view with the given id and builds the activity that it starts. */
	protected static <T extends Activity> T click(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		return startedBy(from, type);
	}

	/** The list of a screen that hosts a list fragment. */
	protected static ListView list(FragmentActivity activity) {
		// The cast fails unless the container holds a ListFragment.
		return ((ListFragment)activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getListView();
	}

	/** The page on screen in a pager of items: the one fragment whose menu shows. */
	protected static View currentPage(FragmentActivity activity) {
		// The manager also holds the pages built beside the current one; the menu flag picks the
		// shown page out of them.
		for(Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if(fragment.isMenuVisible()) {
				return fragment.getView();
			}
		}
		throw new AssertionError("no page on screen");
	}

	/** Selects an item of the activity's options menu as the action bar does. */
	protected static boolean selectMenuItem(Activity activity, int itemId) {
		// The item comes from the shadow's options menu, so the menu must already be created and
		// must hold itemId. If it doesn't, findItem gives null.
		boolean handled = activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
				shadowOf(activity).getOptionsMenu().findItem(itemId));
		idle();
		return handled;
	}
}
