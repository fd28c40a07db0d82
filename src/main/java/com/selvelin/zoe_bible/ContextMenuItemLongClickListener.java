/*
 * Long-press handler for verse rows: marks the row selected, stores its position and bookmark flag
 * on the activity, and opens the context menu at the row's screen location.
 */
package com.selvelin.zoe_bible;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ContextMenuItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AmharicBible bible;

    ContextMenuItemLongClickListener(AmharicBible bible) {
        this.bible = bible;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Skipped when there is no adapter or multi-select mode is on.
        if(this.bible.verseAdapter != null && !AmharicBible.multiSelectMode) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Log.w("Amharic Bible", "context menu location x=" + location[0] + " y=" + location[1]);
            String verseText = (String)this.bible.verseAdapter.getRow(position)[0];
            this.bible.noteFlag = position;
            this.bible.verseAdapter.toggleSelected(position);
            this.bible.hasBookmark = ((Boolean)this.bible.verseAdapter.getRow(position)[2]).booleanValue();
            this.bible.showContextMenu(verseText, location);
        }

        // Returning true consumes the press in every case, so no item click follows.
        return true;
    }
}
