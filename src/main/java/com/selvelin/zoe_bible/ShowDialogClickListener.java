package com.selvelin.zoe_bible;

import android.view.View;

/**
 * Builds a new bookmark dialog on every click and shows it.
 */
class ShowDialogClickListener implements View.OnClickListener {
    final AmharicBible bible;

    ShowDialogClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.createBookmarkDialog().show();
    }
}
