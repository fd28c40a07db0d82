package com.selvelin.zoe_bible;

class BiblePositionSelectedListener implements PositionSelectedListener
{
	final AmharicBible bible;
	
	BiblePositionSelectedListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	/**
	 * Position 0 keeps the adapter selection; any other position clears it.
	 */
	@Override
	public void onPositionSelected(final int n) {
		if (n != 0) {
			this.bible.clearAdapterSelection();
		}
	}
}
