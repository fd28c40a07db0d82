/*
 * Click handler that forwards any click to openHelp on the given AmharicBible.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class HelpClickListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	HelpClickListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	public void onClick(final View view) {
		this.bible.openHelp();
	}
}
