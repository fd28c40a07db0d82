/*
 * Holds the BookMarkMenu it was given and forwards every click to deleteAllBookmarks, whichever
 * view was clicked.
 */
package com.selvelin.zoe_bible;

import android.view.View;

/**
 * The delete-all button (button3): deletes every bookmark.
 */
class BookMarkMenuDeleteAllClickListener implements View.OnClickListener {
    final BookMarkMenu menu;

    BookMarkMenuDeleteAllClickListener(BookMarkMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.deleteAllBookmarks();
    }
}
