/*
 * Routes each click on the attached view to openFontSize on the held AmharicBible.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class FontSizeClickListener implements View.OnClickListener{
	final AmharicBible bible;

	FontSizeClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.openFontSize();
	}
}
