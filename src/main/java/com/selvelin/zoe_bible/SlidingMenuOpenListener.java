package com.selvelin.zoe_bible;

/**
 * Shows the interstitial each time this callback runs.
 */
class SlidingMenuOpenListener implements com.jeremyfeinstein.slidingmenu.lib.o {
    final AmharicBible bible;

    SlidingMenuOpenListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void a() {
        this.bible.showInterstitial();
    }
}
