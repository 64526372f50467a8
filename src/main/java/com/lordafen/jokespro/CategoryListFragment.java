/*
 * Fills a list with ItemStore's categories, one list_category row each, and passes the tapped
 * row's text to the hosting activity through Callbacks. The adapter is built once in onCreate, so
 * the list shows the categories as they stood when the fragment was created.
 */
package com.lordafen.jokespro;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lordafen.jokespro.model.ItemStore;

/**
 * Lists the distinct categories and hands the one picked to the hosting activity.
 */
public class CategoryListFragment extends ListFragment {

	/**
	 * Implemented by the activity that hosts this fragment.
	 */
	public interface Callbacks {
		/**
		 * Receives the category exactly as its row shows it.
		 */
		void onItemSelected(String category);
	}

	public static CategoryListFragment newInstance() {
		return new CategoryListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_category,
				R.id.category_list_textView, ItemStore.get(getActivity()).getCategories()));
	}

	/**
	 * The host must implement Callbacks; any other activity makes this cast throw
	 * ClassCastException on the first tap.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		((Callbacks)getActivity()).onItemSelected((String)getListAdapter().getItem(position));
	}
}
