package com.selvelin.zoe_bible;

import android.view.View;

/**
 * A click only calls openAbout; the clicked view is unused.
 */
class BibleToolbarClickListener implements View.OnClickListener{
	final AmharicBible bible;

	BibleToolbarClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.openAbout();
	}
}
