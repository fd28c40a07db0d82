/*
 * Context menu button handler that shows an interstitial, shares as text through the activity,
 * then hides the context menu.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class ShareTextClickListener implements View.OnClickListener {
    final AmharicBible bible;

    ShareTextClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.showInterstitial();
        this.bible.shareAsText();
        this.bible.hideContextMenu();
    }
}
