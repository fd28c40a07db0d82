package com.selvelin.zoe_bible;

import android.view.View;

class BibleNavClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	BibleNavClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * Same action as BibleActionClickListener: toggles the history.
	 */
	public void onClick(final View view) {
		this.bible.toggleHistory();
	}
}
