/*
 * Remembers one history entry and, on click, hands it to the adapter's openEntry so that book and
 * chapter are restored.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class HistoryOpenListener implements View.OnClickListener {

	final HistoryAdapter adapter;
	final int[] entry;

	HistoryOpenListener(HistoryAdapter adapter, int[] entry ) {
		this.adapter= adapter;
		this.entry= entry;
	}
	@Override
	public void onClick(View v) {
		adapter.openEntry(entry);		
	}

	
}
