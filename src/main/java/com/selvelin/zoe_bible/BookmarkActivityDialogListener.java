/*
 * Routes a pick in the bookmark options dialog to BookmarkActivity by item position. The switch
 * must follow the order in which the dialog lists its items, and any other position does nothing.
 */
package com.selvelin.zoe_bible;

import android.content.DialogInterface;

/**
 * Items of the bookmark options dialog, in their order: 0 opens, 1 deletes, 2 deletes all.
 */
class BookmarkActivityDialogListener implements DialogInterface.OnClickListener {
    final BookmarkActivity activity;

    BookmarkActivityDialogListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.openBookmark();
                break;
            case 1:
                activity.deleteBookmark();
                break;
            case 2:
                activity.deleteAllBookmarks();
                break;
        }
    }
}
