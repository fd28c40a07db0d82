package com.selvelin.zoe_bible;

import android.view.View;

/**
 * The cancel button (button4): closes the menu without a change.
 */
class BookMarkMenuCancelClickListener implements View.OnClickListener {
    final BookMarkMenu menu;

    BookMarkMenuCancelClickListener(BookMarkMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.cancelAndFinish();
    }
}
