/*
 * Click handler that shows an interstitial, toggles the static language flag, then refreshes book
 * data and verses.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class LanguageToggleClickListener implements View.OnClickListener {
    final AmharicBible bible;

    LanguageToggleClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(View view) {
        this.bible.showInterstitial();
        // Any value other than 0 switches to 0.
        if(AmharicBible.language == 0) {
            AmharicBible.language = 1;
        }
        else {
            AmharicBible.language = 0;
        }

        this.bible.updateBookData();
        this.bible.loadVerses();
    }
}
