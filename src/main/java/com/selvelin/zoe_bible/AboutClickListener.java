/*
 * Routes each click on the attached view to openAbout on the AmharicBible it was given.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class AboutClickListener implements View.OnClickListener{
	final AmharicBible bible;

	AboutClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.openAbout();
	}
}
