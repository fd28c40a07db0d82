/*
 * Dialog button handler that just dismisses the dialog it belongs to, with no other effect on the
 * activity.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final AmharicBible bible;

    DismissDialogClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
