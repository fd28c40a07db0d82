package com.selvelin.zoe_bible;

import android.view.View;

class ContextMenuVisibilityListener implements MenuVisibilityChangedListener
{
	final AmharicBible bible;
	
	ContextMenuVisibilityListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * A visible menu keeps the adapter selection; any other visibility clears it.
	 */
	@Override
	public void onMenuVisibilityChanged(final int visibility) {
		if (visibility != View.VISIBLE) {
			this.bible.clearAdapterSelection();
		}
	}
}
