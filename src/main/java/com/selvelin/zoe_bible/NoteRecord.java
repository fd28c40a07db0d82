/*
 * Holds one row of note data, copied out of a Cursor by column name when it is built. The
 * constructor reads only the row the cursor is on at that moment. It does not move or close the
 * cursor. After that the record does not change. It has no setters, and its getters return the
 * stored values as they are. Of the columns it reads, the book name, chapter, verse, row id and
 * notes text can be read back through getters.
 */
package com.selvelin.zoe_bible;

import android.database.Cursor;

public class NoteRecord
{
    private final String bookName;
    private final int chapter;
    private final String verse;
    private final String notes;
    private final int recordId;
    private final int bibleStudyId;
    private final int language;
    private final String fontSize;
    private final String scrollPosition;
    private final int biblePart;
    private final int bookPosition;
    private final String placeholder;
    
    /**
     * The caller must have moved the cursor onto a row and must keep it open during this call.
     * Column order does not matter because each value is looked up by name.
     */
    public NoteRecord(final Cursor cursor) {
        this.notes = cursor.getString(cursor.getColumnIndex("Notes"));
        this.bibleStudyId = cursor.getInt(cursor.getColumnIndex("BibleStudyId"));
        this.language = cursor.getInt(cursor.getColumnIndex("Language"));
        this.recordId = cursor.getInt(cursor.getColumnIndex("_id"));
        this.bookName = cursor.getString(cursor.getColumnIndex("BookName"));
        this.chapter = cursor.getInt(cursor.getColumnIndex("Chapter"));
        this.fontSize = cursor.getString(cursor.getColumnIndex("FontSize"));
        this.verse = cursor.getString(cursor.getColumnIndex("Verse"));
        this.scrollPosition = cursor.getString(cursor.getColumnIndex("ScrollPosition"));
        // This field is always set to the empty string and is not read from the cursor.
        this.placeholder = "";
        this.biblePart = cursor.getInt(cursor.getColumnIndex("BiblePart"));
        this.bookPosition = cursor.getInt(cursor.getColumnIndex("BookPosition"));
    }
    
    public String getBookName() {
        return this.bookName;
    }
    
    public int getChapter() {
        return this.chapter;
    }
    
    public String getVerse() {
        return this.verse;
    }
    
    /**
     * Returns the value of the "_id" column.
     */
    public int getId() {
        return this.recordId;
    }
    
    public String getNotes() {
        return this.notes;
    }
}
