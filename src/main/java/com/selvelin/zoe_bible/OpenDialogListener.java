/*
 * Positive-button handler for the search result dialog: dismisses it, then opens the result the
 * fragment recorded as selected.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

class OpenDialogListener implements DialogInterface.OnClickListener{
	final SearchFragment fragment;

	OpenDialogListener(SearchFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.openSelectedResult();


	}

}
