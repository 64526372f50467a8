package com.lordafen.jokespro;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import com.flurry.android.FlurryAgent;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.lordafen.jokespro.model.ItemStore;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;

/**
 * Home screen fragment. Its menu buttons stay disabled behind a progress dialog until the
 * ItemStore has loaded.
 */
public class MenuFragment extends Fragment {

	private static final String TAG = MenuFragment.class.getSimpleName();
	
	private ProgressDialog mProgressDialog;
	private Button mRandom;
	private Button mFavorites;
	private Button mCategories;
	private Button mMore;
	private Button mVideos;
	private ItemStore mItemStore;
	
	public static MenuFragment newInstance() {
		return new MenuFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// AdColony is configured here, before the videos button can create an AdColonyVideoAd for
		// the same zone id.
		AdColony.configure(getActivity(), getString(R.string.ac_client_options), getString(R.string.ac_app_id), getString(R.string.ac_zone_id));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Start Flurry analytics
		FlurryAgent.onStartSession(getActivity(), getString(R.string.flurry_app_id));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Stop Flurry analytics
		FlurryAgent.onEndSession(getActivity());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pause AdColony playback
		AdColony.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resume AdColony playback
		AdColony.resume(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_menu, parent, false);

		mRandom = (Button)v.findViewById(R.id.randomButton);
		mRandom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.v(TAG, "Random Selected");
				Intent i = new Intent(getActivity(), RandomPagerActivity.class);
				// As in the category list, the count of read items is passed as a starting
				// position for the random pager.
				i.putExtra(ItemFragment.EXTRA_ITEM_ID, mItemStore.numberOfReadItems());
				startActivity(i);
			}
		});
		
		mFavorites = (Button)v.findViewById(R.id.favoritesButton);
		mFavorites.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.v(TAG, "Favorites Selected");
				Intent i = new Intent(getActivity(), FavoriteListActivity.class);
				startActivity(i);
			}
		});
		
		mCategories = (Button)v.findViewById(R.id.categoriesButton);
		mCategories.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.v(TAG, "Categories Selected");
				Intent i = new Intent(getActivity(), CategoryListActivity.class);
				startActivity(i);
			}
		});
		
		mMore = (Button)v.findViewById(R.id.moreButton);
		mMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Log.v(TAG, "More Selected");
				// Open FullScreen view with PlayHaven tag ID
				startActivity(FullScreen.createIntent(getActivity(), getResources().getString(R.string.moregames_tag)));
			}
		});
		
		mVideos = (Button)v.findViewById(R.id.videosButton);
		mVideos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Log.v(TAG, "Videos Selected");
				AdColonyVideoAd ad = new AdColonyVideoAd(getString(R.string.ac_zone_id));
				ad.show();
			}
		});
		
		// This must run after every button field is assigned, because setMenuButtons dereferences
		// each of them.
		initializeItemStore();
		
		try {
			// Initialize PlayHaven
			PlayHaven.configure(getActivity(), R.string.playhaven_token, R.string.playhaven_secret);
			// Initialize Open request
			OpenRequest open = new OpenRequest();
			// Send PlayHaven Open request
			open.send(getActivity());
		} catch (PlayHavenException e) {
			e.printStackTrace();
		}
		
		return v;
	}
	
	/**
	 * Load the local database on a background thread and enable menu
	 * buttons when a callback is received.
	 */
	private void initializeItemStore() {
		// Buttons start disabled. Either the listener or the size check below re-enables them.
		setMenuButtons(false);
		Log.v(TAG, "Loading data on background thread");
		mItemStore = ItemStore.get(getActivity());
		// The listener is registered before the size check, so a load that finishes at any point
		// still enables the buttons.
		mItemStore.setListener(new ItemStore.Listener() {
			public void onItemsLoaded() {
				Log.i(TAG, "Finished loading items and categories from the database");
				setMenuButtons(true);
			}
		});
		// Database can be already loaded if the app was running in background
		// when it was called to be in the foreground again.
		if(mItemStore.getItems().size() > 0) {
			setMenuButtons(true);
		}
	}
	
	/**
	 * Enable or disable all menu buttons
	 * @param isEnabled Menu buttons are enabled when true
	 */
	private void setMenuButtons(Boolean isEnabled) {
		// Show a Progress Dialog if the buttons are being disabled.
		if(isEnabled == false) {
			// Each disabling call creates a new dialog and overwrites mProgressDialog, and enabling
			// dismisses only the latest one. So disable at most once before enabling.
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setTitle("Loading...");
			mProgressDialog.setMessage("Please wait.");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.show();
		} else {
			// Dismiss the loading pop up when the buttons are enabled.
			if(mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
		}
		mRandom.setEnabled(isEnabled);
		mFavorites.setEnabled(isEnabled);
		mCategories.setEnabled(isEnabled);
		mMore.setEnabled(isEnabled);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_menu, menu);
		// Setup search view specific items
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			// Hide Clear menu item
			menu.findItem(R.id.menu_item_clear).setVisible(false);
			// Obtain search menu item
			MenuItem searchItem = menu.findItem(R.id.menu_item_search);
			// Set SearchView
			SearchView searchView = (SearchView)searchItem.getActionView();
			// Setup search manager
			SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);
			// Get component info
			ComponentName name = getActivity().getComponentName();
			// Pass component info to search manager
			SearchableInfo searchInfo = searchManager.getSearchableInfo(name);
			// Pass searchable info to search view
			searchView.setSearchableInfo(searchInfo);
			searchView.setSubmitButtonEnabled(true);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch(item.getItemId()) {
			case R.id.menu_item_search:
				getActivity().onSearchRequested();
				return true;
			case R.id.menu_item_clear:
				return true;
			// If a case is not handled, let the super class handle the item selection.
			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
