/*
 * Runs when the sliding menu finishes opening and only asks the activity to show an interstitial.
 */
package com.selvelin.zoe_bible;

class SlidingMenuOpenListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener {
    final AmharicBible bible;

    SlidingMenuOpenListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onOpened() {
        this.bible.showInterstitial();
    }
}
