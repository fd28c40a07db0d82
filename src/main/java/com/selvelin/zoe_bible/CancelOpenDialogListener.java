/*
 * Negative-button handler for the search result dialog; it only dismisses the dialog and leaves
 * the fragment unchanged.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

class CancelOpenDialogListener implements DialogInterface.OnClickListener{
	final SearchFragment fragment;

	CancelOpenDialogListener(SearchFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
