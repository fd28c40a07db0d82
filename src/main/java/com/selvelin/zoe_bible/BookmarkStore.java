/*
 * Wraps the bookmark database with insert, lookup and delete calls on the BookMark table. open()
 * must run before any other method, since it assigns the database handle they all use, and close()
 * releases it. SQLite errors are caught and reported through return values: -1 from the insert,
 * false from deletes, and a null cursor from the single-row lookups. Returned cursors are already
 * moved to their first row and must be closed by the caller.
 */
package com.selvelin.zoe_bible;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class BookmarkStore {
private SQLiteDatabase database;
	private final BookmarkDbHelper helper;
private final Context context;

	public BookmarkStore(final Context context) {
		this.context = context;
		// The number is the schema version SQLiteOpenHelper compares with the stored one, and
		// raising it runs onUpgrade, which wipes both tables.
		helper = new BookmarkDbHelper(this.context, "BookMarkDB", null, 5);
	}

	public long addBookmark(String bookName, int chapterNo,
			String note, String verse, int biblePart, int bookId,
			int fontSize, int scrollY, int languageBook, int studyId) {
		// Stays -1 when the insert throws; SQLiteDatabase.insert also returns -1 on failure and
		// otherwise returns the new row id.
		long retcode = -1;
		try {
			ContentValues cv = new ContentValues();
			cv.put("Verse", verse);
			cv.put("BiblePart", Integer.valueOf(biblePart));
			cv.put("BookName", bookName);
			cv.put("BookPosition", Integer.valueOf(bookId));
			cv.put("Chapter", Integer.valueOf(chapterNo));
			cv.put("Notes", note);
			cv.put("FontSize", Integer.valueOf(fontSize));
			cv.put("ScrollPosition", Integer.valueOf(scrollY));
			cv.put("Language", Integer.valueOf(languageBook));
			// studyId links the bookmark to a BibleStudy row, and no check is made that such a row
			// exists.
			cv.put("BibleStudyId", Integer.valueOf(studyId));
			retcode = database.insert("BookMark", null, cv);
		} catch (SQLiteException exception) {
			exception.printStackTrace();
			Log.v("Insert into database exception caught",
					exception.getMessage());
		}
		return retcode;
	}

	public Cursor getBookmark(int _id) {
		Cursor cursor = null;
		try {
			// Matches on the primary key, so the cursor holds at most one row.
			cursor = database.query("BookMark", null, "_id=" + _id, null,
					null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
		} catch (SQLiteException exception) {
			exception.printStackTrace();
		}
		return cursor;
	}

	public Cursor getBookmarkByVerse(String _verse) {
		Cursor cursor = null;
		try {
			// The verse is passed as a bound argument, so quotes in verse text need no escaping.
			// Several bookmarks may share a verse, and all of them are returned.
			String whereArgs[] = { "" + _verse };
			cursor = database.query("BookMark", null, "Verse=?", whereArgs,
					null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
		} catch (SQLiteException exception) {
			exception.printStackTrace();
		}
		return cursor;
	}

	public void close() {
		database.close();
	}

	public boolean deleteBookmark(long _id) {
		boolean success = false;
		try {

			// Succeeds only when at least one row was removed, so an unknown id returns false.
			if (database.delete("BookMark", "_id=" + _id, null) > 0)
				success = true;
		} catch (SQLiteException e) {
			Log.v("Delet into database exception caught", e.getMessage());
		}
		return success;
	}

	public void open() {
		try {
			// Falls back to a read-only handle when a writable one cannot be opened. Inserts and
			// deletes on that handle then throw an SQLiteException and return their failure
			// values.
			database = helper.getWritableDatabase();
		} catch (SQLiteException e) {
			Log.v("Open database exception caught", e.getMessage());
			database = helper.getReadableDatabase();
		}

	}

	public boolean deleteBookmarkByVerse(String verse) {
		boolean success = false;
		int _id = -1;
		// Looks the row up by verse text and deletes it by its id. When several rows share the
		// verse, only the first one returned is removed.
		Cursor c = this.getBookmarkByVerse(verse);
		c.moveToFirst();
		if (c == null || c.getCount() < 1) {
			c.close();
			Log
					.w("Amharic bible",
							"deletBookMark(String verse) Delete return code: NO SUCH ROW");
		} else {
			c.moveToFirst();
			// Column 0 is _id, the first column in the table definition, because the query selects
			// all columns.
			_id = c.getInt(0);
			c.close();
			if (_id >= 0) {
				try {
					int retcode = database.delete("BookMark", "_id=" + _id,
							null);
					Log.w("deletBookMark(String verse)",
							"deletBookMark(String verse) Delete return code: "
									+ retcode);
					if (retcode > 0)
						success = true;
				} catch (SQLiteException e) {
					Log
							.v(
									"deletBookMark(String verse) Delet into database exception caught",
									e.getMessage());
				}

			}

		}
		return success;
	}

	public Cursor getAllBookmarks() {
		// Unlike the other lookups, this query is not wrapped in a try, so an SQLiteException
		// reaches the caller.
		Cursor c = database.query("BookMark", null, null, null, null, null,
				null);

		if (c != null)
			c.moveToFirst();
		return c;
	}

	public boolean deleteAllBookmarks() {
		boolean success = false;
		try {

			// A null where clause deletes every row, and the method returns false when the table
			// was already empty.
			if (database.delete("BookMark", null, null) > 0)
				success = true;
		} catch (SQLiteException e) {
			Log.v("Delet into database exception caught", e.getMessage());
		}
		return success;
	}
}
