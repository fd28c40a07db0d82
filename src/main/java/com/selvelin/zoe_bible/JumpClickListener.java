package com.selvelin.zoe_bible;

import android.view.View;

/**
 * Copies the selected verse, then hides the context menu.
 */
class JumpClickListener implements View.OnClickListener {
    final AmharicBible bible;

    JumpClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.copyVerseAction();
        this.bible.hideContextMenu();
    }
}
