/*
 * Dialog button handler that closes the dialog and does nothing else.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final AmharicBible bible;
	
	DismissDialogListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.dismiss();
	}
}
