/*
 * Closes the verse context menu of the given AmharicBible on each change of scroll state; scroll
 * position updates are ignored.
 */
package com.selvelin.zoe_bible;

import android.widget.AbsListView;

class BibleScrollListener implements AbsListView.OnScrollListener
{
	final AmharicBible bible;
	
	BibleScrollListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	@Override
	public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
	}
	
	@Override
	public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
		// Fires on every scroll state change, including the return to idle.
		this.bible.hideContextMenu();
	}
}
