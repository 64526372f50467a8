/*
 * Lists the favorite items, each row with the item's text and its category, and opens
 * FavoritePagerActivity with the tapped item's id. The empty text is set once the list view
 * exists, and the adapter is replaced on every onResume, so a star set or cleared in a pager shows
 * when the user returns.
 */
package com.lordafen.jokespro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordafen.jokespro.model.Item;
import com.lordafen.jokespro.model.ItemStore;

/**
 * Lists the favorite items with their categories; picking one opens the favorite pager on it.
 */
public class FavoriteListFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setEmptyText needs the list view that ListFragment builds in onCreateView, so it can't
		// run in onCreate.
		setEmptyText(getString(R.string.no_favorites));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Favorites change on the item screen, so they are read again whenever the list comes back.
		setListAdapter(new ArrayAdapter<Item>(getActivity(), R.layout.list_item, R.id.item_list_textView,
				ItemStore.get(getActivity()).getFavorites()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The base adapter recycles convertView and fills item_list_textView from the
				// Item's toString; only the category text is added here.
				View v = super.getView(position, convertView, parent);
				((TextView)v.findViewById(R.id.item_list_categoryTextView)).setText(getItem(position).getCategory());
				return v;
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Only the id is passed. FavoritesTest shows the pager then opens at the same position the
		// row had in this list.
		Item item = (Item)getListAdapter().getItem(position);
		Intent i = new Intent(getActivity(), FavoritePagerActivity.class);
		i.putExtra(ItemFragment.EXTRA_ITEM_ID, item.getId());
		startActivity(i);
	}
}
