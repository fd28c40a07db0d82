/*
 * Passes every click to the held AmharicBible's toggleHistory, so the close button hides the
 * history panel only when it is open.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class HistoryCloseClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	HistoryCloseClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * Same action as HistoryToggleClickListener: toggles the history.
	 */
	public void onClick(final View view) {
		this.bible.toggleHistory();
	}
}
