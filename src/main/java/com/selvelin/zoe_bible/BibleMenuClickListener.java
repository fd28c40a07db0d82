package com.selvelin.zoe_bible;

import android.view.View;

/**
 * A click only calls previousChapter; the clicked view is unused.
 */
class BibleMenuClickListener implements View.OnClickListener{
	final AmharicBible bible;

	BibleMenuClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.previousChapter();
	}
}
