/*
 * Shows one item's text and category and lets the user vote on it, share it, star it as a favorite
 * or comment on it. The item id arrives in the arguments set by newInstance and is resolved
 * through the store in onCreate. onCreateView and the menu handlers therefore rely on mItem
 * already being set. Lifecycle callbacks forward to Flurry (start and stop) and Socialize (create,
 * pause, resume, destroy).
 */
package com.lordafen.jokespro;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lordafen.jokespro.model.Item;
import com.lordafen.jokespro.model.ItemStore;
import com.socialize.CommentUtils;
import com.socialize.Socialize;
import com.socialize.entity.Entity;

public class ItemFragment extends Fragment {
	public static final String EXTRA_ITEM_ID = "com.lordafen.slidetemplate.item_id";

	private static final String TAG = ItemFragment.class.getSimpleName();
	
	private Item mItem;
	private ImageButton mPositiveVoteButton;
	private ImageButton mNegativeVoteButton;
	private TextView mItemTextView;
	private TextView mCategoryTextView;
	
	/**
	 * The id travels in the arguments Bundle because arguments survive fragment recreation, while
	 * constructor fields would not.
	 */
	public static ItemFragment newInstance(Integer itemId) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_ITEM_ID, itemId);
		ItemFragment fragment = new ItemFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Initialize Socialize
		Socialize.onCreate(getActivity(), savedInstanceState);
		// Show back navigation button on the action bar if showing on a handset device.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Use NavUtils to get the parent activity name
			if(NavUtils.getParentActivityName(getActivity()) != null) {
				// Up is shown only when the activity declares a parent. Below Honeycomb this block
				// is skipped, since getActionBar exists only from that level on.
				ActionBar actionBar = getActivity().getActionBar();
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
		}
		// Read the item id passed in the arguments
		Integer itemId = (Integer)getArguments().get(EXTRA_ITEM_ID);
		// Set mItem to the requested item
		mItem = ItemStore.get(getActivity()).getItem(itemId);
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
		// Pause Socialize session
		Socialize.onPause(getActivity());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resume Socialize session
		Socialize.onResume(getActivity());
	}
	
	@Override
	public void onDestroy() {
		// Destroy Socialize session
		Socialize.onDestroy(getActivity());
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_item, parent, false);

		mItemTextView = (TextView)v.findViewById(R.id.itemTextView);
		mItemTextView.setText(mItem.getText());
		// The movement method lets long item text scroll inside the TextView.
		mItemTextView.setMovementMethod(new ScrollingMovementMethod());
		
		mCategoryTextView = (TextView)v.findViewById(R.id.categoryTextView);
		mCategoryTextView.setText(mItem.getCategory() + " ");
		
		mPositiveVoteButton = (ImageButton)v.findViewById(R.id.buttonPositive);
		mPositiveVoteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Votes go straight to the store; the buttons keep no state of their own and give
				// no feedback here.
				ItemStore.get(getActivity()).registerVote(mItem, ItemStore.Vote.POSITIVE);
			}
		});
		
		mNegativeVoteButton = (ImageButton)v.findViewById(R.id.buttonNegative);
		mNegativeVoteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ItemStore.get(getActivity()).registerVote(mItem, ItemStore.Vote.NEGATIVE);
			}
		});
		
		return v;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_item, menu);
		MenuItem favoriteMenuItem = menu.findItem(R.id.menu_item_favorite);
		// Each time the menu is built, the star icon is set from the stored favorite flag.
		setFavorite(favoriteMenuItem);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case android.R.id.home:
			if(NavUtils.getParentActivityName(getActivity()) != null) {
				// With no parent nothing happens, yet the event is still reported as handled.
				NavUtils.navigateUpFromSameTask(getActivity());
			}
			return true;
		case R.id.menu_item_share:
			shareItem();
			return true;
		case R.id.menu_item_favorite:
			toggleFavorite(item);
			return true;
		case R.id.menu_item_comment:
			commentItem();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	private void setFavorite(MenuItem item) {
		Boolean isFavorite = ItemStore.get(getActivity()).isFavorite(mItem);
		if(isFavorite) {
			item.setIcon(getResources().getDrawable(R.drawable.ic_menu_star_on));
		} else {
			item.setIcon(getResources().getDrawable(R.drawable.ic_menu_star_off));
		}
	}
	
	private void toggleFavorite(MenuItem item) {
		// The current state is read from the icon, not the store, by comparing constant states
		// with the star-off drawable. The icon set by setFavorite must stay in step with the
		// store, or a tap toggles the wrong way.
		if(item.getIcon().getConstantState().equals((getResources().getDrawable(R.drawable.ic_menu_star_off)).getConstantState())) {
			item.setIcon(getResources().getDrawable(R.drawable.ic_menu_star_on));
			ItemStore.get(getActivity()).addFavorite(mItem);
			Toast.makeText(getActivity(), "Added to Favorites", Toast.LENGTH_SHORT).show();
		} else {
			item.setIcon(getResources().getDrawable(R.drawable.ic_menu_star_off));
			ItemStore.get(getActivity()).removeFavorite(mItem);
			Toast.makeText(getActivity(), "Removed from Favorites", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void shareItem() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, mItem.getText());
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject_title));
		// createChooser makes the system show an app picker each time rather than use a remembered
		// default.
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_title)));
	}
	
	private void commentItem() {
		// The item id as a string is the Socialize entity key, so comments attach to the id. The
		// item text is passed as the entity's name.
		String entityKey = mItem.getId().toString();
		CommentUtils.showCommentView(getActivity(), Entity.newInstance(entityKey, mItem.getText()));
	}
}
