/*
 * Offers open, delete, delete-all and cancel for the bookmark whose id BookmarkActivity keeps in a
 * static field. Each of the four buttons gets its own listener class, which calls back into the
 * methods here. The activity opens its own BookmarkStore in onCreate and closes it in onDestroy.
 * Opening a bookmark writes its testament, book and chapter into AmharicBible before finishing.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import om.ministries.zoe_bible.R;

/**
 * Options for the selected bookmark. The result code tells the caller what happened:
 * RESULT_FIRST_USER after opening, RESULT_OK after deleting, RESULT_CANCELED on cancel.
 */
public class BookMarkMenu extends Activity {

    /**
     * Read once when the activity object is built, which is before onCreate runs.
     */
    Typeface typeface = AmharicBible.getTypeface();

    BookmarkStore bookmarkDb;

    private void setDeletedResult() {
        Intent i = new Intent();
        setResult(Activity.RESULT_OK, i);
    }

    final void cancelAndFinish() {
        Intent i = new Intent();
        setResult(Activity.RESULT_CANCELED, i);
        finish();
    }

    final void openSelectedBookmark() {
        Cursor cursor = bookmarkDb.getBookmark(BookmarkActivity
                .getSelectedBookmarkId());
        // Columns are read by position rather than by name: 5 for the chapter, 2 for the testament
        // and 4 for the book index. Each is read as text and parsed, so a non-numeric value throws
        // NumberFormatException.
        int chapterNumber = Integer.parseInt(cursor.getString(5));
        AmharicBible.setTestament(Integer.parseInt(cursor.getString(2)));
        AmharicBible.setBookIndex(Integer.parseInt(cursor.getString(4)));
        AmharicBible.getInstance().setChapter(chapterNumber);
        // The cursor can be closed here because the values have already been copied into
        // AmharicBible.
        cursor.close();
        Intent i = new Intent();
        setResult(RESULT_FIRST_USER, i);
        finish();
    }

    final void deleteSelectedBookmark() {
        long selectedBookmarkId = BookmarkActivity
                .getSelectedBookmarkId();
        bookmarkDb.deleteBookmark(selectedBookmarkId);
        Toast.makeText(this, "Selected bookmark deleted !!",
                Toast.LENGTH_SHORT).show();
        // Both delete paths report RESULT_OK, so the result code alone does not say whether one
        // bookmark or all of them were removed.
        setDeletedResult();
        finish();
    }

    final void deleteAllBookmarks() {
        bookmarkDb.deleteAllBookmarks();
        Toast.makeText(this, "All bookmarks deleted!!", Toast.LENGTH_SHORT)
                .show();
        setDeletedResult();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mark_menu);

        bookmarkDb = new BookmarkStore(this);
        bookmarkDb.open();

        Button openButton, deleteButton, deleteAllButton, cancelButton;
        openButton = (Button) findViewById(R.id.contBTN);
        deleteButton = (Button) findViewById(R.id.button2);
        deleteAllButton = (Button) findViewById(R.id.button3);
        cancelButton = (Button) findViewById(R.id.button4);

        openButton.setTypeface(typeface);
        deleteButton.setTypeface(typeface);
        deleteAllButton.setTypeface(typeface);
        cancelButton.setTypeface(typeface);

        openButton.setOnClickListener(new BookMarkMenuOpenClickListener(this));
        cancelButton.setOnClickListener(new BookMarkMenuCancelClickListener(this));
        deleteAllButton.setOnClickListener(new BookMarkMenuDeleteAllClickListener(this));
        deleteButton.setOnClickListener(new BookMarkMenuDeleteClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bookmarkDb.close();
    }

}
