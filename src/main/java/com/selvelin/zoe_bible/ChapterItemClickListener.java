/*
 * Handles a tap in the chapter list. It highlights the tapped cell, turns the zero-based position
 * into a one-based chapter number (position 4 becomes chapter 5), then saves the selection on the
 * owning fragment.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class ChapterItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final BookSelectionFragment owner;

	ChapterItemClickListener(BookSelectionFragment owner) {
		this.owner= owner;
	}
	public void onItemClick(android.widget.AdapterView parent, View view,
			int position, long id) {
		// The list must be backed by a HorizontalListAdapter, or this cast fails.
		HorizontalListAdapter adapter= (HorizontalListAdapter) parent
				.getAdapter();
		adapter.setSelectedPosition(position);
		owner.chapterNumber= position + 1;

		owner.saveSelection();
	}
	
}
