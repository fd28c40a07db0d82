/*
 * Keeps its own testament, book and chapter picks, and writes them into the reader's static state
 * only in saveSelection. ChapterItemClickListener calls saveSelection after setting chapterNumber.
 * Checking a testament rebuilds the book list and empties the chapter list, so a chapter can be
 * picked only after a book of the checked testament. onCreateView checks the radio for the
 * reader's current testament. If that changes the checked radio, onCheckedChanged fills the book
 * list at once.
 */
package com.selvelin.zoe_bible;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import om.ministries.zoe_bible.R;

/**
 * Side-menu picker: a testament, one of its books, then a chapter, which opens in the reader.
 */
public class BookSelectionFragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
		AdapterView.OnItemClickListener {
	ListView bookList;
	ListView chapterList;
	/**
	 * 0 is the Old Testament, 1 the New, set only by the radio group.
	 */
	int testament;
	int bookIndex;
	/**
	 * 1-based, as set by ChapterItemClickListener.
	 */
	int chapterNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.book_selection, container, false);
		bookList = (ListView) view.findViewById(R.id.bookList);
		chapterList = (ListView) view.findViewById(R.id.chapterList);
		bookList.setOnItemClickListener(this);
		chapterList.setOnItemClickListener(new ChapterItemClickListener(this));
		RadioGroup testamentGroup = (RadioGroup) view.findViewById(R.id.testamentGroup);
		// The listener is attached before check below, so the first check reaches it.
		testamentGroup.setOnCheckedChangeListener(this);
		testamentGroup.check(AmharicBible.getTestament() == 0 ? R.id.bookOtRadio : R.id.bookNtRadio);
		return view;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		testament = checkedId == R.id.bookOtRadio ? 0 : 1;
		String[] names = testament == 0 ? AmharicBible.getOtBookNamesAmharic() : AmharicBible.getNtBookNamesAmharic();
		bookList.setAdapter(new HorizontalListAdapter(getActivity(), names, null));
		// Clears the chapters of a book from the other testament.
		chapterList.setAdapter(null);
	}

	/** A book was picked: lists its chapters. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((HorizontalListAdapter) parent.getAdapter()).setSelectedPosition(position);
		bookIndex = position;
		String[] counts = testament == 0 ? AmharicBible.getOtChapterCounts() : AmharicBible.getNtChapterCounts();
		// A count of "50" gives fifty labels, "1" through "50".
		String[] chapters = new String[Integer.parseInt(counts[position])];
		for (int c = 0; c < chapters.length; c++) {
			chapters[c] = "" + (c + 1);
		}
		chapterList.setAdapter(new HorizontalListAdapter(getActivity(), chapters, null));
	}

	/** Opens the picked book and chapter in the reader and closes the menu. */
	void saveSelection() {
		// Testament and book go in first, so updateBookData switches to the matching book keys
		// before loadVerses reads the chapter.
		AmharicBible.setTestament(testament);
		AmharicBible.setBookIndex(bookIndex);
		AmharicBible bible = AmharicBible.getInstance();
		bible.setChapter(chapterNumber);
		bible.updateBookData();
		bible.loadVerses();
		bible.closeSlidingMenu();
	}
}
