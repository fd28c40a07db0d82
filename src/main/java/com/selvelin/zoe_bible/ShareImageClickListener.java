/*
 * Context menu button handler that shows an interstitial, shares as an image through the activity,
 * then hides the context menu.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
    final AmharicBible bible;

    ShareImageClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.showInterstitial();
        this.bible.shareAsImage();
        this.bible.hideContextMenu();
    }
}
