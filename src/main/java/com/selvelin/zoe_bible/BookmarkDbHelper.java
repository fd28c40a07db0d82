/*
 * Opens the SQLite file that holds saved verse bookmarks and the study groups they can be filed
 * under, and creates both tables on first use. An upgrade to a newer schema version drops both
 * tables and recreates them, so every stored bookmark and study title is lost at that point.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BookmarkDbHelper extends SQLiteOpenHelper {
   public BookmarkDbHelper(Context context, String name,
         SQLiteDatabase.CursorFactory factory, int version) {
      super(context, name, factory, version);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      Log.v("MyDBhelper onCreate", "Creating all the tables");
      try {
         // Each bookmark row keeps the verse text plus the book, chapter, font size and scroll
         // offset needed to reopen the reading view where it was saved.
         db.execSQL("create table BookMark (_id integer primary key autoincrement, "
               + "Verse text not null, BiblePart integer, BookName text, "
               + "BookPosition integer, Chapter integer, FontSize integer, ScrollPosition integer, "
               + "Notes text, Language integer, BibleStudyId " + "integer);");
         db.execSQL("create table BibleStudy (_id integer primary key autoincrement, "
               + "StudyTitle text not null);");
      } catch (SQLiteException e) {
         // A failure here is logged and not rethrown, so the caller sees no error.
         Log.v("Create table exception", e.getMessage());
      }
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL("drop table if exists BookMark");
      db.execSQL("drop table if exists BibleStudy");
      onCreate(db);
   }

}
