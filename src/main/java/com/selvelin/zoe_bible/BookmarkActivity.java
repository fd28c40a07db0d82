/*
 * Lists saved bookmarks and acts on them. A tap marks a row in the adapter, while a long press
 * stores the row's id in selectedBookmarkId and opens a three-option dialog handled by
 * BookmarkActivityDialogListener. openBookmark moves the main AmharicBible screen to the saved
 * language, testament, book, chapter and scroll position and then closes this screen; the delete
 * methods remove rows and rebuild the list. The list is built by walking every bookmark id and
 * loading each row again by id into a NoteRecord. The store is opened in onCreate and onResume and
 * closed in onPause and onDestroy.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import om.ministries.zoe_bible.R;

public class BookmarkActivity extends Activity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    ListView bookmarkList;
    BookmarkListAdapter bookmarkAdapter;
    Cursor cursor;
    /**
     * Static, so BookMarkMenu and other classes can read the choice through getSelectedBookmarkId
     * without an instance. It starts at 0 and keeps its last value across screens.
     */
    public static int selectedBookmarkId = 0;
    String warningBannor = null;

    BookmarkStore bookmarkDb;

    public static int getSelectedBookmarkId() {
        return selectedBookmarkId;
    }

    private Dialog showOptionsDialog() {
        final AlertDialog.Builder optionsDialog = new AlertDialog.Builder(this);
        final String[] options = new String[]{"\u12ad\u1348\u1275", "\u12a0\u1325\u134b",
                "\u1201\u1209\u1295 \u12a0\u1325\u134b"};
        // StringPairAdapter gets only the three labels, in this order, with no second strings.
        ListAdapter listAdapter = new StringPairAdapter(this, options, null);
        optionsDialog.setAdapter(listAdapter, new BookmarkActivityDialogListener(this));
        return optionsDialog.create();
    }

    final void openBookmark() {
        Cursor cursor = bookmarkDb.getBookmark(getSelectedBookmarkId());
        // Unlike BookMarkMenu, this method looks columns up by name.
        int chapterNumber = cursor.getInt((cursor
                .getColumnIndex("Chapter")));
        AmharicBible.getInstance()
                .setLanguage(cursor.getInt((cursor
                        .getColumnIndex("Language"))));
        AmharicBible.setTestament(cursor.getInt((cursor
                .getColumnIndex("BiblePart"))));
        AmharicBible.setBookIndex((cursor.getInt((cursor
                .getColumnIndex("BookPosition")))));
        // The location setters run before updateBookData and loadVerses, so loading uses the new
        // book and chapter; scrolling comes last so it applies to the newly loaded verses.
        AmharicBible.getInstance().setChapter(chapterNumber);
        AmharicBible.getInstance().updateBookData();
        AmharicBible.getInstance().loadVerses();
        AmharicBible.getInstance().scrollToPosition(
                cursor.getInt((cursor
                        .getColumnIndex("ScrollPosition"))));
        cursor.close();

        finish();
    }

    final void deleteBookmark() {
        long selectedBookmarkId = getSelectedBookmarkId();
        bookmarkDb.deleteBookmark(selectedBookmarkId);
        Toast.makeText(this, "Selected bookmark deleted !!",
                Toast.LENGTH_SHORT).show();
        // Rebuilds the list so the deleted row disappears immediately.
        reloadBookmarks();

    }

    final void deleteAllBookmarks() {

        bookmarkDb.deleteAllBookmarks();
        Toast.makeText(this, "All bookmarks deleted!!", Toast.LENGTH_SHORT)
                .show();
        reloadBookmarks();

    }

    /**
     * Queries all bookmarks and then fetches each row again by its _id, so n bookmarks cost n + 1
     * queries. The resulting list goes into a fresh adapter instead of updating the old one in
     * place.
     */
    public void reloadBookmarks() {

        ArrayList<NoteRecord> data = new ArrayList<NoteRecord>();

        cursor = bookmarkDb.getAllBookmarks();
        int rowIdIndex = cursor.getColumnIndex("_id");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int rowId = cursor.getInt(rowIdIndex);
                Cursor c = bookmarkDb.getBookmark(rowId);
                if (c != null)
                    data.add(new NoteRecord(c));

            } while (cursor.moveToNext());
        }
        cursor.close();

        bookmarkAdapter.notifyDataSetChanged();

        bookmarkAdapter = new BookmarkListAdapter(BookmarkActivity.this, data);

        bookmarkList.setAdapter(bookmarkAdapter);
        // The item-click listener set in onCreate belongs to the list view, not the adapter, so it
        // survives the swap and only the long-click listener is set again.
        bookmarkList.setOnItemLongClickListener(BookmarkActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bookmark);

        ArrayList<NoteRecord> data = new ArrayList<NoteRecord>();

        // INITIALIZE DATABASE
        bookmarkDb = new BookmarkStore(this);
        bookmarkDb.open();

        cursor = bookmarkDb.getAllBookmarks();
        TextView bmTV = (TextView) findViewById(R.id.BMtitle);
        // Uses AmharicBible's static amharicTypeface field directly, in bold.
        bmTV.setTypeface(AmharicBible.amharicTypeface, Typeface.BOLD);
        int rowIdIndex = cursor.getColumnIndex("_id");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int rowId = cursor.getInt(rowIdIndex);
                Cursor c = bookmarkDb.getBookmark(rowId);
                if (c != null)
                    data.add(new NoteRecord(c));

            } while (cursor.moveToNext());
        }
        cursor.close();
        bookmarkAdapter = new BookmarkListAdapter(this, data);

        bookmarkList = (ListView) findViewById(R.id.listView1);
        bookmarkList.setAdapter(bookmarkAdapter);
        bookmarkList.setOnItemLongClickListener(BookmarkActivity.this);
        bookmarkList.setOnItemClickListener(BookmarkActivity.this);

    }

    @Override
    protected void onDestroy() {
        bookmarkDb.close();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ((BookmarkListAdapter) parent.getAdapter())
                .setSelectedPosition(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        NoteRecord n = (NoteRecord) parent.getItemAtPosition(position);
        // The id is stored before the dialog opens, so whichever option is chosen acts on this
        // row.
        selectedBookmarkId = n.getId();
        showOptionsDialog().show();

        return true;
    }

    @Override
    protected void onPause() {
        // The store is closed while the screen is in the background and reopened in onResume, so
        // it is held open only while the screen is in front.
        bookmarkDb.close();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bookmarkDb.open();

    }

}
