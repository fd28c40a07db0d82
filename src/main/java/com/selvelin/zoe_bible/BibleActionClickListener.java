package com.selvelin.zoe_bible;

import android.view.View;

class BibleActionClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	BibleActionClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * Same action as BibleNavClickListener: toggles the history.
	 */
	public void onClick(final View view) {
		this.bible.toggleHistory();
	}
}
