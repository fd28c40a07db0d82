/*
 * Click handler that closes the activity's sliding menu on any click, whichever view was clicked.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class CloseMenuClickListener implements View.OnClickListener {
    final AmharicBible bible;

    CloseMenuClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.closeSlidingMenu();
    }
}
