/*
 * Dialog button handler that saves a bookmark for the bible's selected verse text under the name
 * typed into the EditText, then closes the dialog.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;
import android.widget.EditText;

class BookmarkSaveDialogListener implements DialogInterface.OnClickListener
{
	final EditText input;
	final AmharicBible bible;
	
	BookmarkSaveDialogListener(final AmharicBible bible, final EditText input) {
		this.bible = bible;
		this.input = input;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		// selectedVerseText is read when the button is clicked, not when the listener is built.
		this.bible.saveBookmark(this.bible.selectedVerseText, this.input.getText().toString());
		dialogInterface.dismiss();
	}
}
