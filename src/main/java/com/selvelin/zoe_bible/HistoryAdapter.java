/*
 * Feeds a list of recently viewed chapters to a list view. Each entry is an int array read through
 * the three index constants: type, book index and chapter number. Each row shows the book name
 * taken from getOtBookNamesAmharic or getNtBookNamesAmharic and a chapter label. Its open button
 * passes the entry to AmharicBible.getInstance().restoreState. setEntries swaps the whole list and
 * redraws.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import om.ministries.zoe_bible.R;

public class HistoryAdapter extends BaseAdapter {
	
	// Helper constants
	public static int TYPE_INDEX= 0;
	public static int BOOK_INDEX= 1;
	public static int CHAPTER_INDEX= 2;

	/**
	 * Raw list whose items must be int arrays; any other element type fails the cast in getEntry.
	 */
	private ArrayList entries;
	private Context context;

	public HistoryAdapter(Context applicationContext, ArrayList entries) {
		
		this.entries= entries;
		this.context= applicationContext;
	}

	public void setEntries(ArrayList entries) {
		this.entries= entries;
		this.notifyDataSetChanged();
		
	}

	protected void openEntry(int[] entry) {
		AmharicBible.getInstance().restoreState(entry);
		
	}

	public int[] getEntry(int position) {

		// Returns the stored array itself, not a copy.
		return (int[]) this.entries.get(position);
	}

	@Override
	public int getCount() {

		return this.entries.size();
	}

	@Override
	public Object getItem(int position) {
		
		return this.getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater= (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Rows are inflated once and then reused, and every field below is reset on each bind
			// so a recycled row shows nothing from its previous entry.
			convertView= inflater.inflate(R.layout.history_list, null);
		}
		
		int[] bookChapterIds= this.getEntry(position);
		
		TextView bookname= (TextView) convertView.findViewById(R.id.history_book_name);
		TextView chapter= (TextView) convertView.findViewById(R.id.history_chapter);
		bookname.setTypeface(AmharicBible.getTypeface(), Typeface.BOLD);
		chapter.setTypeface(AmharicBible.getTypeface());
		ImageButton openButton= (ImageButton) convertView.findViewById(R.id.imageButton1);
		// A new listener is attached on every bind so that a reused row's button opens the entry
		// it now shows, not the one it held before.
		openButton.setOnClickListener(new HistoryOpenListener(this, bookChapterIds ));
		chapter.setText("ምዕራፍ  "+ bookChapterIds[CHAPTER_INDEX]);
		
		// A type of 0 selects the getOtBookNamesAmharic table and any other value selects the
		// getNtBookNamesAmharic table. The book index must lie within the chosen table.
		if (bookChapterIds[TYPE_INDEX] ==0)
			bookname.setText(AmharicBible.getOtBookNamesAmharic()[bookChapterIds[BOOK_INDEX]]);
		else
			bookname.setText(AmharicBible.getNtBookNamesAmharic()[bookChapterIds[BOOK_INDEX]]);
		
		return convertView;
	}

	

}
