/*
 * Gives the app one shared access point to items, categories, favorites, read counts and voting.
 * The single instance, made on the first get, starts a background load that creates the database
 * helper and caches all items and categories, then notifies the listener on the main thread.
 * Favorite, read, search and category calls go straight to the helper, so they need that load to
 * have assigned it. Votes are posted to a web service on a background task, and the returned
 * counts appear in a toast.
 */
package com.lordafen.jokespro.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.lordafen.jokespro.R;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemStore {
	public static final String PREF_SEARCH_QUERY = "searchQuery";
	private static final String JSON_NEGATIVE_COUNT = "negative_count";
	private static final String JSON_POSITIVE_COUNT = "positive_count";
	/**
	 * Sent to the server as score "1" for POSITIVE and "0" for NEGATIVE.
	 */
	public static enum Vote {POSITIVE, NEGATIVE};
	
	/**
	 * Assigned on the background thread in LoadItemsTask; null until that runs.
	 */
	private ItemDatabaseHelper mHelper;
	/**
	 * Empty until the load finishes, then replaced by a new list, so a reference taken from
	 * getItems earlier stays empty.
	 */
	private ArrayList<Item> mItems;
	private ArrayList<String> mCategories;
	private Context mAppContext;
	private static ItemStore sItemStore;
	private static final String TAG = ItemStore.class.getSimpleName();
	private Listener mListener;
	/**
	 * The latest vote kind, read when the response arrives to pick the like or dislike wording.
	 */
	private Vote mVote;
	
	public interface Listener {
		public void onItemsLoaded();
	}

	public void setListener(Listener listener) {
		// Only one listener is held; one set after the load has already finished is not called.
		mListener = listener;
	}

	private ItemStore(Context appContext) {
		mAppContext = appContext;
		mItems = new ArrayList<Item>();
		mCategories = new ArrayList<String>();
		LoadItemsTask loadItemsTask = new LoadItemsTask();
		loadItemsTask.execute();
	}

	public static ItemStore get(Context c) {
		if (sItemStore == null) {
			// Keeping the application context means the singleton holds no activity; the first
			// caller triggers the load.
			sItemStore = new ItemStore(c.getApplicationContext());
		}
		return sItemStore;
	}
	
	public ArrayList<Item> getItems(){
		return mItems;
	}
	
	public Item getItem(Integer id){
		// Returns the first cached item whose id equals the given one, or null when none does or
		// before loading ends.
		for(Item i: mItems){
			if(i.getId().equals(id)){
				return i;
			}
		}
		return null;
	}
	
	public List<String> getCategories(){
		return mCategories;
	}
	
	public List<Item> getCategoryItems(String category){
		List<Item> categoryItems = mHelper.getCategoryItems(category);
		Log.v(TAG, "Category: " + category + " count: " + categoryItems.size());
		return categoryItems;
	}
	
	public void addFavorite(Item item) {
		mHelper.addFavorite(item);
	}
	
	public void removeFavorite(Item item) {
		mHelper.removeFavorite(item);
	}
	
	public Boolean isFavorite(Item item) {
		return mHelper.isFavorite(item);
	}
	
	public List<Item> getFavorites() {
		return mHelper.getAllFavorites();
	}
	
	public List<Item> searchItems(String searchTerm) {
		return mHelper.searchItems(searchTerm);
	}
	
	public void markAsRead(Item item) {
		mHelper.markAsRead(item);
	}
	
	public int numberOfReadItems() {
		return mHelper.numberOfReadItems();
	}
	
	public int numberOfReadItemsInCategory(String category) {
		return mHelper.numberOfReadItemsInCategory(category);
	}
	
	
	public void registerVote(Item item, Vote vote) {
		String score;
		
		if (vote == Vote.POSITIVE) {
			// Kept in a field because the response handler has no other record of the vote kind; a
			// later vote replaces it.
			mVote = Vote.POSITIVE;
			score = "1";
		} else {
			mVote = Vote.NEGATIVE;
			score = "0";
		}
		
		// Only an active, connected network starts the request; otherwise a toast appears and
		// nothing is sent.
		if (isNetworkAvailable()) {
			ItemVoteTask itemVoteTask = new ItemVoteTask();
			itemVoteTask.execute( new String[]{ Integer.toString(item.getId()), score });
		} else {
			Toast.makeText(mAppContext, "No internet connection available.", Toast.LENGTH_LONG).show();
		}
	}
	
	private void handleVoteResponse(JSONObject result) {
		Log.v(TAG, "handleVoteResponse");
		// The vote task yields null when the request failed
		if (result == null) {
			return;
		}
		try {
			int positiveCount = Integer.parseInt(result.getString(JSON_POSITIVE_COUNT));
			int negativeCount = Integer.parseInt(result.getString(JSON_NEGATIVE_COUNT));
			// Example: 3 positive and 1 negative give 75 for a positive vote ("75% Like It") and
			// 25 for a negative one. With both counts 0 the float ratio is NaN and Math.round
			// shows 0%.
			int totalCount = positiveCount + negativeCount;
			float percentage;
			String toastMessage;
			
			if (mVote == Vote.POSITIVE) {
				percentage = ((float)positiveCount / (float)totalCount) * 100;
				toastMessage = Math.round(percentage) + "% Like It\n" + positiveCount + " Positive, " + negativeCount + " Negative";
			} else {
				percentage = ((float)negativeCount / (float)totalCount) * 100;
				toastMessage = Math.round(percentage) + "% Dislike It\n" + positiveCount + " Positive, " + negativeCount + " Negative";
			}
			
			Toast.makeText(mAppContext, toastMessage, Toast.LENGTH_LONG).show();
		} catch (JSONException e) {
			logException(e);
		}
	}
	
	private void logException(Exception e) {
		Log.e(TAG, "Exception caught!", e);
	}
	
	private boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		boolean isAvailable = false;

		if (networkInfo != null && networkInfo.isConnected()) {
			isAvailable = true;
		}
		
		return isAvailable;
	}
	
	private class ItemVoteTask extends AsyncTask<String, Void, JSONObject> {
		/**
		 * Runs off the main thread; params are the item id then the score, and the result is the
		 * parsed JSON body, or null on any failure.
		 */
		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject jsonResponse = null;
			
			// The application name from resources tells the server which app the vote belongs to.
			String application = mAppContext.getResources().getString(R.string.voting_app_name);
			String itemId = params[0];
			String score = params[1];
			
			try {				
				// The system property voting.url points the app at another voting server.
				String stringUrl	= System.getProperty("voting.url", "http://votes.example/apps/voting.php");
				// Sent as a form body such as application=...&item_id=12&score=1.
				String urlParameters	= "application="	+ application
											+ "&item_id="	+ itemId
											+ "&score="		+ score;
				
				Log.i(TAG, "Sending 'POST' request to URL : " + stringUrl);
				Log.i(TAG, "Post parameters : " + urlParameters);
				
				URL url = new URL(stringUrl);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();

				connection.setRequestMethod("POST");
				connection.setRequestProperty("User-Agent", "Mozilla/5.0");
				connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");

				// Enables the request body; it has to be set before getOutputStream is called.
				connection.setDoOutput(true);

				DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
				wr.writeBytes(urlParameters);
				wr.flush();
				wr.close();

				// Reading the code completes the request; any status other than 200 leaves the
				// result null.
				int responseCode = connection.getResponseCode();

				if (responseCode == 200) {
					InputStream inputStream = connection.getInputStream();
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					// Reads to the end of the stream, as the response may have no Content-Length and
					// may arrive in parts.
					StringBuilder responseBuilder = new StringBuilder();
					char[] charArray = new char[1024];
					int charCount;
					while ((charCount = inputStreamReader.read(charArray)) != -1) {
						responseBuilder.append(charArray, 0, charCount);
					}
					inputStreamReader.close();
					String responseData = responseBuilder.toString();
					Log.i(TAG, responseData);
					// Text that is not valid JSON throws here and is caught below, so the result
					// stays null.
					jsonResponse = new JSONObject(responseData);
				} else {
					Log.i(TAG, "Unsuccessful HTTP Response Code: " + responseCode);
				}
				connection.disconnect();
			} catch (MalformedURLException e) {
				logException(e);
			} catch (IOException e) {
				logException(e);
			} catch (Exception e) {
				logException(e);
			}	
			
			return jsonResponse;
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			handleVoteResponse(result);
		}
	}
	
	private class LoadItemsTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Opening the database here keeps the first-run import from the raw file off the main
			// thread too.
			mHelper = new ItemDatabaseHelper(mAppContext);
			mItems = (ArrayList<Item>) mHelper.getAllItems();
			mCategories = (ArrayList<String>) mHelper.getAllCategories();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread once both caches are set.
			if (mListener != null) {
				mListener.onItemsLoaded();
			}
		}
	}
}
