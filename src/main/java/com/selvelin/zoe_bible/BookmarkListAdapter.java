package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each bookmark as one TextView: book and chapter, then the verse, then the note.
 */
class BookmarkListAdapter extends BaseAdapter {

    final Context context;
    final ArrayList<NoteRecord> records;
    /**
     * A value of -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    BookmarkListAdapter(Context context, ArrayList<NoteRecord> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Redraws the rows so the highlight moves to the given one.
     */
    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new TextView(context);
            ((TextView) convertView).setTypeface(AmharicBible.getTypeface());
            ((TextView) convertView).setTextSize(18);
            ((TextView) convertView).setTextColor(Color.BLACK);
            convertView.setPadding(15, 12, 5, 12);
        }
        NoteRecord record = records.get(position);
        ((TextView) convertView).setText(record.getBookName() + " " + record.getChapter() + "\n"
                + record.getVerse() + "\n" + record.getNotes());
        // Reused rows may carry the old highlight, so every other row clears it.
        if (position == selectedPosition)
            convertView.setBackgroundColor(Color.rgb(50, 150, 200));
        else
            convertView.setBackgroundDrawable(null);
        return convertView;
    }

}
