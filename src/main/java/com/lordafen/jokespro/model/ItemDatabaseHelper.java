/*
 * Keeps items in one SQLite table and serves every query the store delegates. When the database
 * file does not exist yet, onCreate builds the table and fills it from the raw data resource, one
 * "id;;text;;category" line per row, so the first getReadableDatabase or getWritableDatabase call
 * does the import. Each query reads columns by position into new Item objects and closes its
 * cursor before returning. Favorite and read flags live only here, as 0 or 1 integers matched by
 * item_id.
 */
package com.lordafen.jokespro.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lordafen.jokespro.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ItemDatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "items.sqlite";
	private static final int VERSION = 1;
	public static final String TABLE_ITEMS = "items";
	public static final String ID = "_id";
	public static final String CATEGORY = "category";
	public static final String TEXT = "text";
	public static final String ITEM_ID = "item_id";
	public static final String FAVORITE = "favorite";
	public static final String READ = "read";
	/**
	 * Kept so onCreate can open the raw data resource.
	 */
	private Context mAppContext;

	public ItemDatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		mAppContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("ItemDatabaseHelper", "Creating Items table");
		// Column order matters: the readers fetch item_id, text and category at positions 1, 2 and
		// 3, after the autoincrement key at 0. Nocase collation makes category equality, DISTINCT
		// and ORDER BY ignore ASCII case, so "Animals" and "animals" count as one category.
		db.execSQL("create table " + TABLE_ITEMS + " ( "
				+ ID + "_id" + " integer primary key autoincrement,"
				+ ITEM_ID + " integer,"
				+ TEXT + " text collate nocase,"
				+ CATEGORY + " text collate nocase,"
				+ FAVORITE + " integer," + READ + " integer);");
		
		// Runs inside the creation step, so the import happens only when the database file is
		// first made.
		loadDataFromFlatFile(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	private void loadDataFromFlatFile(SQLiteDatabase db) {
		Log.i("ItemDatabaseHelper", "Loading data from flat file");
		
		try (InputStream iFile = mAppContext.getResources().openRawResource(R.raw.data)) {
			InputStreamReader inputreader = new InputStreamReader(iFile);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line;
			 
			while ((line = buffreader.readLine()) != null) {
				insertItemIntoDatabase(line, db);
			}
		} catch (Exception e) {
			// Any exception, such as a non-numeric id throwing NumberFormatException, stops the
			// import at that line; rows inserted before it stay.
			Log.e("ItemDatabaseHelper", "Failed to load data from file", e);
		}
	}
	
	/**
	 * Expects "id;;text;;category". For example, "12;;Some text;;Animals" gives item_id 12, text
	 * "Some text" and category "Animals". A line with fewer fields, such as a blank one, is skipped.
	 */
	public void insertItemIntoDatabase(String lineToParse, SQLiteDatabase db) {
		// split drops trailing empty strings, so "12;;text;;" yields two parts and is skipped,
		// while fields past the third are ignored; a non-numeric first field throws to the caller.
		String[] result = lineToParse.split(";;");
		
		if (result.length > 2) {
			Item item = new Item(Integer.parseInt(result[0]), result[1], result[2]);
			addItem(item, db);
		}
	}
	
	private void addItem(Item item, SQLiteDatabase db) {
		ContentValues values= new ContentValues();
		values.put(ITEM_ID, item.getId());
		// getText has already turned each backslash-n-space into two newlines, so the stored text
		// holds real line breaks.
		values.put(TEXT, item.getText());
		values.put(CATEGORY, item.getCategory());
		// Every imported item starts neither favorite nor read.
		values.put(FAVORITE, 0);
		values.put(READ, 0);
		db.insert(TABLE_ITEMS, null, values);
	}
	
	public List<Item> getAllItems() {
		Log.i("ItemDatabaseHelper", "Retrieving all items");
		List<Item> items = new ArrayList<Item>();
		 
		String selectQuery = "SELECT * FROM " + TABLE_ITEMS;
 
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
 
		// moveToFirst is false for an empty table, so an empty list comes back; otherwise each row
		// becomes an Item from columns 1 to 3.
		if (cursor.moveToFirst()) {
			do {
				Integer id = Integer.parseInt(cursor.getString(1));
				String text = cursor.getString(2);
				String category = cursor.getString(3);
				Item item = new Item(id, text, category);
				items.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
 
		return items;
	}
	
	public List<String> getAllCategories() {
		Log.i("ItemDatabaseHelper", "Retrieving all categories");
		List<String> categories = new ArrayList<String>();
		 
		// Gives one entry per category ignoring case, sorted ascending; the spelling shown for a
		// group comes from one of its rows.
		String selectQuery = "SELECT DISTINCT " + CATEGORY + " FROM " + TABLE_ITEMS + " ORDER BY " + CATEGORY + " ASC";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
 
		if (cursor.moveToFirst()) {
			do {
				Log.i("ItemDatabaseHelper", cursor.getString(0));
				categories.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return categories;
	}
	
	public List<Item> getCategoryItems(String category) {
		Log.i("ItemDatabaseHelper", "Retrieving all unread items in a category");
		List<Item> items = new ArrayList<Item>();
		 
        String selectQuery = "SELECT * FROM " + TABLE_ITEMS 
                			+ " WHERE "	+ CATEGORY + "=?";
 
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null category into the text "null", so the bound value is never
        // null; the nocase collation lets "animals" match rows stored as "Animals".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(category) });
 
        if (cursor.moveToFirst()) {
			do {
				Integer id = Integer.parseInt(cursor.getString(1));
				String text = cursor.getString(2);
				String categoryName = cursor.getString(3);
				Item item = new Item(id, text, categoryName);
 
				items.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
 
		return items;
	}
	
	public void addFavorite(Item item) {
        // The integer id goes straight into the WHERE clause, and every row sharing that item_id
        // is updated.
        String strFilter = ITEM_ID + "=" + item.getId();
        ContentValues cv = new ContentValues();
        cv.put(FAVORITE, 1);
        this.getWritableDatabase().update(TABLE_ITEMS, cv, strFilter, null);
	}
	
	public void removeFavorite(Item item) {
        String strFilter = ITEM_ID + "=" + item.getId();
        ContentValues cv = new ContentValues();
        cv.put(FAVORITE, 0);
        this.getWritableDatabase().update(TABLE_ITEMS, cv, strFilter, null);
	}
	
	public Boolean isFavorite(Item item) {
		Log.i("ItemDatabaseHelper", "isFavorite");
		Boolean favorite = false;
		Cursor cursor = null;
		
		try {
			String sql = "SELECT " + FAVORITE + " FROM " + TABLE_ITEMS + " WHERE " + ITEM_ID + "=" + item.getId();
			SQLiteDatabase db = this.getReadableDatabase();
			cursor = db.rawQuery(sql, null);

			// When no row has this item_id, moveToFirst fails and getString below throws; the
			// catch then leaves the result false.
			if (cursor != null) {
				cursor.moveToFirst();
			}

			// Any nonzero stored flag counts as favorite.
			favorite = Integer.parseInt(cursor.getString(0)) != 0;
		} catch (Exception e) {
			Log.e("ItemDatabaseHelper: isFavorite", "Failed to check for favorite", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return favorite;
	}
	
	public List<Item> getAllFavorites() {
		Log.i("ItemDatabaseHelper", "Retrieving all favorites");
		List<Item> items = new ArrayList<Item>();
		 
		// Matches only rows whose flag is exactly 1, the value addFavorite writes.
		String selectQuery = "SELECT * FROM " + TABLE_ITEMS
                + " WHERE " + FAVORITE + "= 1";
 
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
 
		if (cursor.moveToFirst()) {
			do {
				Integer id = Integer.parseInt(cursor.getString(1));
				String text = cursor.getString(2);
				String category = cursor.getString(3);
				Item item = new Item(id, text, category);
				items.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return items;
	}
	
	public List<Item> searchItems(String searchTerm) {
		Log.i("ItemDatabaseHelper", "Searching Items");
		List<Item> items = new ArrayList<Item>();
		
		String selectQuery = "SELECT * FROM " + TABLE_ITEMS
				+ " WHERE " + TEXT + " LIKE ?"
				+ " OR " + CATEGORY + " LIKE ?";
		// Wraps the term so it matches anywhere: "cat" finds text "Concatenate" or category
		// "Cats". A % or _ inside the term acts as a LIKE wildcard, and SQLite's LIKE ignores
		// ASCII case.
		String pattern = "%" + searchTerm + "%";
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[]{ pattern, pattern });
 
		if (cursor.moveToFirst()) {
			do {
				Integer id = Integer.parseInt(cursor.getString(1));
				String text = cursor.getString(2);
				String category = cursor.getString(3);
				Item item = new Item(id, text, category);
				items.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return items;
	}
	
	public void markAsRead(Item item) {
        // Sets read to 1 on every row with this item_id; nothing in this class sets it back to 0.
        String strFilter = ITEM_ID + "=" + item.getId();
        ContentValues cv = new ContentValues();
        cv.put(READ, 1);
        this.getWritableDatabase().update(TABLE_ITEMS, cv, strFilter, null);
	}
	
	public int numberOfReadItems() {
		String sql = "SELECT COUNT(*) FROM " + TABLE_ITEMS + " WHERE " + READ + "= 1";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		int numberOfRows = 0;

		// COUNT(*) yields one row even when nothing is read, giving 0 then.
		if (cursor.moveToFirst()) {
			numberOfRows = cursor.getInt(0);
		}
		cursor.close();
		
		Log.i("ItemDatabaseHelper", "Number of read items: " + numberOfRows);
		
		return numberOfRows;
	}
	
	public int numberOfReadItemsInCategory(String category) {
		// The category comparison follows the nocase collation, and a null category is bound as
		// the text "null".
		String sql = "SELECT COUNT(*) FROM " + TABLE_ITEMS 
					+ " WHERE " + READ + "= 1"
					+ " AND " + CATEGORY + "=?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{ String.valueOf(category) });
		int numberOfRows = 0;

		if (cursor.moveToFirst()) {
			numberOfRows = cursor.getInt(0);
		}
		cursor.close();
		
		Log.i("ItemDatabaseHelper", "Number of read items in category " + category + ": " + numberOfRows);
		
		return numberOfRows;
	}
}
