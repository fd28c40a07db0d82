/*
 * Dialog button handler that dismisses the dialog first, then finishes the activity, closing the
 * screen that hosts it.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

class DismissAndFinishClickListener implements DialogInterface.OnClickListener {
    final AmharicBible bible;

    DismissAndFinishClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.bible.finish();
    }
}
