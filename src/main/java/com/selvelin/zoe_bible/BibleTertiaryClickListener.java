package com.selvelin.zoe_bible;

import android.view.View;

class BibleTertiaryClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	BibleTertiaryClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * Opens help; the clicked view is ignored.
	 */
	public void onClick(final View view) {
		this.bible.openHelp();
	}
}
