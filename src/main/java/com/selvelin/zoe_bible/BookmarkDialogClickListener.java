/*
 * Click handler that asks the shared AmharicBible activity to build a bookmark dialog and shows it
 * at once.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class BookmarkDialogClickListener implements View.OnClickListener {
    final AmharicBible bible;

    BookmarkDialogClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.createBookmarkDialog().show();
    }
}
