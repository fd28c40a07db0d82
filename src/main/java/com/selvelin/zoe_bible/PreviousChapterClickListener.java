/*
 * Moves the held AmharicBible back one chapter on each click of the attached view.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class PreviousChapterClickListener implements View.OnClickListener{
	final AmharicBible bible;

	PreviousChapterClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.previousChapter();
	}
}
