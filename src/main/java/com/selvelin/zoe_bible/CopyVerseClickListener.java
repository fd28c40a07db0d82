/*
 * Context menu button handler that copies the verse through the activity, then hides the context
 * menu.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class CopyVerseClickListener implements View.OnClickListener {
    final AmharicBible bible;

    CopyVerseClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.copyVerseAction();
        this.bible.hideContextMenu();
    }
}
