/*
 * Tests ItemDatabaseHelper on its own over the Robolectric application. It checks that twelve
 * items load with their paragraph breaks, and that read counts count each item once and match
 * categories regardless of case.
 */
package com.lordafen.jokespro.model;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDatabaseHelperTest {
	private ItemDatabaseHelper mHelper;

	@Before
	public void openDatabase() {
		// Robolectric gives each test a fresh application, so the database starts with nothing
		// read.
		mHelper = new ItemDatabaseHelper(RuntimeEnvironment.getApplication());
	}

	@Test
	public void dataLinesBecomeItemsWithTheirBreaksExpanded() {
		List<Item> items = mHelper.getAllItems();
		assertEquals(12, items.size());
		// Index 4 is id 5, the fifth data line.
		Item fifth = items.get(4);
		assertEquals(Integer.valueOf(5), fifth.getId());
		assertEquals("I told my boss three companies were after me. He asked which ones.\n\nI said gas, water and electricity.",
				fifth.getText());
		assertEquals("Work", fifth.getCategory());
	}

	@Test
	public void readCountsCountEachReadItemOnceInItsCategory() {
		assertEquals(0, mHelper.numberOfReadItems());
		List<Item> work = mHelper.getCategoryItems("Work");
		mHelper.markAsRead(work.get(0));
		// Marking the same item twice still counts once.
		mHelper.markAsRead(work.get(0));
		mHelper.markAsRead(work.get(1));
		mHelper.markAsRead(mHelper.getCategoryItems("Food").get(0));
		// Three distinct items were read: two Work and one Food.
		assertEquals(3, mHelper.numberOfReadItems());
		// The lower-case "work" still counts both Work items, so the category match ignores case.
		assertEquals(2, mHelper.numberOfReadItemsInCategory("work"));
		assertEquals(0, mHelper.numberOfReadItemsInCategory("Animals"));
	}
}
