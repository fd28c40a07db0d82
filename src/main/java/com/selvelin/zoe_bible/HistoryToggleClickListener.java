/*
 * Forwards each click to toggleHistory on the AmharicBible given at construction, so the history
 * button opens or closes the panel.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class HistoryToggleClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	HistoryToggleClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * Same action as HistoryCloseClickListener: toggles the history.
	 */
	public void onClick(final View view) {
		this.bible.toggleHistory();
	}
}
