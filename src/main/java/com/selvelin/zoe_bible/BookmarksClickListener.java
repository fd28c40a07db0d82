/*
 * Click handler that forwards every click to the activity's openBookmarks, whichever view was
 * clicked.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class BookmarksClickListener implements View.OnClickListener {
    final AmharicBible bible;

    BookmarksClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.openBookmarks();
    }
}
