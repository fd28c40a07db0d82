package com.selvelin.zoe_bible;

import android.view.View;

/**
 * A click only calls nextChapter; the clicked view is unused.
 */
class BiblePanelClickListener implements View.OnClickListener{
	final AmharicBible bible;

	BiblePanelClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.nextChapter();
	}
}
