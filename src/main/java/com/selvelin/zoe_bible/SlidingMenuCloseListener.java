/*
 * Runs when the sliding menu finishes closing: shows an interstitial, then resets the search
 * fragment's search scope.
 */
package com.selvelin.zoe_bible;

class SlidingMenuCloseListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener {
    final AmharicBible bible;

    SlidingMenuCloseListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClosed() {
        this.bible.showInterstitial();
        this.bible.searchFragment.resetSearchScope();
    }
}
