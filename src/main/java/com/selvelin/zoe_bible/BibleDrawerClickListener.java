/*
 * Closes the sliding menu of the held AmharicBible whenever the attached view is clicked.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class BibleDrawerClickListener implements View.OnClickListener{
	final AmharicBible bible;

	BibleDrawerClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.closeSlidingMenu();
	}
}
