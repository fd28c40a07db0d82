/*
 * Starts a search in the given SearchFragment each time the attached search button is clicked.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class SearchClickListener implements View.OnClickListener{
	final SearchFragment fragment;

	SearchClickListener(SearchFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.startSearch();

	}

}
