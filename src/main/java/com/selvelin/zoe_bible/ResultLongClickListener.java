/*
 * On a long press in the search result list, stores the pressed row's String[] as the fragment's
 * selectedResult and shows its action dialog; returning true consumes the press so no ordinary
 * click follows.
 */
package com.selvelin.zoe_bible;

import android.view.View;
import android.widget.AdapterView;

class ResultLongClickListener implements AdapterView.OnItemLongClickListener{
	final SearchFragment fragment;

	ResultLongClickListener(SearchFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long l) {
		SearchResultAdapter sra=(SearchResultAdapter)parent.getAdapter();
		fragment.selectedResult=sra.getResult(i);
		fragment.actionDialog.show();
		return true;
	}

}
