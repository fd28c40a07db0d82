/*
 * Handles taps on verse rows: while multi-select mode is on and the verse context menu is visible
 * a tap toggles the row's selection, otherwise it expands or collapses the row's note; taps do
 * nothing before a verse adapter exists.
 */
package com.selvelin.zoe_bible;

import android.view.View;
import android.widget.AdapterView;

class BibleItemClickListener implements AdapterView.OnItemClickListener{
	final AmharicBible bible;

	BibleItemClickListener(AmharicBible bible){
		this.bible = bible;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
		if(bible.verseAdapter!=null){
			if(AmharicBible.multiSelectMode && bible.verseContextMenu.getVisibility()==View.VISIBLE){
				bible.verseAdapter.toggleSelected(position);
			}else{
				bible.verseAdapter.toggleExpanded(position);
			}
		}

	}

}
