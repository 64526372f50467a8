/*
 * Each subclass supplies a layout, a title and a fragment. onCreate applies them in that order, so
 * the layout must hold a view with id fragmentContainer.
 */
package com.lordafen.jokespro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Base of the screens that host one fragment: sets the layout and the title, and adds the
 * fragment into fragmentContainer.
 */
public abstract class SingleFragmentActivity extends FragmentActivity {

	protected abstract Fragment createFragment();

	/**
	 * Despite its name, this only returns the title; onCreate passes it to setTitle.
	 */
	protected abstract String setActionBarTitle();

	protected abstract int getLayoutResId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must exist before the transaction, because the fragment goes into the
		// fragmentContainer of this layout.
		setContentView(getLayoutResId());
		setTitle(setActionBarTitle());

		FragmentManager fm = getSupportFragmentManager();
		// After a restart the fragment manager has already restored the fragment.
		if(fm.findFragmentById(R.id.fragmentContainer) == null) {
			fm.beginTransaction().add(R.id.fragmentContainer, createFragment()).commit();
		}
	}
}
