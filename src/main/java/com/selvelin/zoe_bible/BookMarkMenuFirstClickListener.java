package com.selvelin.zoe_bible;

import android.view.View;

/**
 * The open button (contBTN): opens the selected bookmark.
 */
class BookMarkMenuFirstClickListener implements View.OnClickListener {
    final BookMarkMenu menu;

    BookMarkMenuFirstClickListener(BookMarkMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.openSelectedBookmark();
    }
}
