package com.selvelin.zoe_bible;

import android.view.View;

/**
 * The delete button (button2): deletes the selected bookmark.
 */
class BookMarkMenuDeleteClickListener implements View.OnClickListener {
    final BookMarkMenu menu;

    BookMarkMenuDeleteClickListener(BookMarkMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.deleteSelectedBookmark();
    }
}
