package com.selvelin.zoe_bible;

import android.view.View;

/**
 * The cancel button (button4): closes the menu without a change.
 */
class BookMarkMenuFourthClickListener implements View.OnClickListener {
    final BookMarkMenu menu;

    BookMarkMenuFourthClickListener(BookMarkMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.cancelAndFinish();
    }
}
