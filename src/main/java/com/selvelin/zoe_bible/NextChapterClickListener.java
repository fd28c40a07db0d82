/*
 * Advances the held AmharicBible to the next chapter on each click of the attached view.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class NextChapterClickListener implements View.OnClickListener{
	final AmharicBible bible;

	NextChapterClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onClick(View v) {
		bible.nextChapter();
	}
}
