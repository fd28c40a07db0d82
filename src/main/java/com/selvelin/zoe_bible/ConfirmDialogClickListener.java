/*
 * Dialog button handler that removes the bookmark for the activity's currently selected verse
 * text, read at click time, then dismisses the dialog.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final AmharicBible bible;

    ConfirmDialogClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.bible.removeBookmark(this.bible.selectedVerseText);
        dialog.dismiss();
    }
}
