/*
 * Click handler that calls toggleSlidingMenu on the given AmharicBible for each click, whatever
 * view was clicked.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class SlidingMenuToggleClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	SlidingMenuToggleClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	public void onClick(final View view) {
		this.bible.toggleSlidingMenu();
	}
}
