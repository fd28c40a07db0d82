package com.selvelin.zoe_bible;

import android.view.View;

/**
 * The open button (contBTN): opens the selected bookmark.
 */
class BookMarkMenuOpenClickListener implements View.OnClickListener {
    final BookMarkMenu menu;

    BookMarkMenuOpenClickListener(BookMarkMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.openSelectedBookmark();
    }
}
