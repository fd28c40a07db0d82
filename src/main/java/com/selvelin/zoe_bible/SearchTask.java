/*
 * Searches the Bible text assets off the UI thread for SearchFragment.startSearch. onPreExecute
 * disables the search button and shows the progress dialog, doInBackground scans chapter files
 * through fragment.readAsset, and onPostExecute publishes the list to SearchFragment.searchResults
 * and displays it. The scope comes from the fragment's bookFilter and testament, and the scan
 * writes bookFileNames, bookTitles, chapterCounts and matchCount back into the fragment. Each
 * match is a String[] of book title, chapter, verse text, book index and testament.
 */
package com.selvelin.zoe_bible;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SearchTask extends AsyncTask{
	final SearchFragment fragment;

	public SearchTask(SearchFragment fragment){
		this.fragment = fragment;
	}
	/**
	 * Each chapter is an asset named by the book's file prefix, a dot and the 1-based chapter
	 * number, such as prefix.3, and verses inside are separated by blank lines, so splitting on
	 * \n\n gives one verse per piece; a verse matches when it contains the text as an exact,
	 * case-sensitive substring.
	 */
	protected ArrayList doSearch(String... texts){
		 String text=texts[0];
		 ArrayList searchResults=new ArrayList();
		 // Single-book scope: only the book at bookFilter[0] in the chosen testament is scanned.
		 if(fragment.bookFilter!=null && fragment.bookFilter.length>0){
			 fragment.matchCount=0;
			 // For one book, bookFileNames holds the asset file prefix and bookTitles the display
			 // name, each in an array of length 1.
			 fragment.bookFileNames=new String[1];
			 fragment.bookTitles=new String[1];
			 if(fragment.testament==0){
				 fragment.bookFileNames[0]=AmharicBible.getOtFileNames()[fragment.bookFilter[0]];
				 fragment.bookTitles[0]=AmharicBible.getOtBookNamesAmharic()[fragment.bookFilter[0]];
			 }else if(fragment.testament==1){
				 fragment.bookFileNames[0]=AmharicBible.getNtFileNames()[fragment.bookFilter[0]];
				 fragment.bookTitles[0]=AmharicBible.getNtBookNamesAmharic()[fragment.bookFilter[0]];
			 }
			 for(int b=0;b<fragment.bookFileNames.length;b++){
				 // The chapter limit is the reader's current chapter count from AmharicBible, not
				 // a chapterCounts entry.
				 for(int c=1;c<=AmharicBible.getChapterCount();c++){
					String content=fragment.readAsset(fragment.bookFileNames[b]+"."+c);
					String[] verses=content.split("\n\n");
					for(String verse:verses){
						if (verse.contains(text)){
							// The book index field records AmharicBible.getBookIndex(), the
							// reader's current book at search time.
							searchResults.add(new String[]{fragment.bookTitles[b],""+c,verse,""+AmharicBible.getBookIndex(),""+fragment.testament});
							String[] splits=verse.split(Pattern.quote(text), -1);
							// Pieces minus one counts non-overlapping occurrences: "aXaXa" with
							// text "X" splits into 3 pieces and adds 2.
							fragment.matchCount+=splits.length-1;
						}
					}
					
				 }
			 }
			 
		 }else{
			 // Whole-testament scopes use each book's chapter count, parsed from the string array
			 // at the same index.
			 fragment.matchCount=0;
			 if(fragment.testament==0){
				 fragment.bookFileNames=AmharicBible.getOtFileNames();
				 fragment.bookTitles=AmharicBible.getOtBookNamesAmharic();
				 fragment.chapterCounts=AmharicBible.getOtChapterCounts();
				 for(int b=0;b<fragment.bookFileNames.length;b++){
					 for(int c=1;c<=Integer.parseInt(fragment.chapterCounts[b]);c++){
						String content=fragment.readAsset(fragment.bookFileNames[b]+"."+(c));
						String[] verses=content.split("\n\n");
						for(String verse:verses){
							if (verse.contains(text)){
								// The book index field is the position b in the testament's list,
								// which openSelectedResult passes to setBookIndex.
								searchResults.add(new String[]{fragment.bookTitles[b],""+c,verse,""+b,""+fragment.testament});
								String[] splits=verse.split(Pattern.quote(text), -1);
								fragment.matchCount+=splits.length-1;
							}
						}
					 }
				 }
			 }else if(fragment.testament==1){
				 fragment.bookFileNames=AmharicBible.getNtFileNames();
				 fragment.bookTitles=AmharicBible.getNtBookNamesAmharic();
				 fragment.chapterCounts=AmharicBible.getNtChapterCounts();
			
				 for(int b=0;b<fragment.bookFileNames.length;b++){
					 for(int c=1;c<=Integer.parseInt(fragment.chapterCounts[b]);c++){
						String content=fragment.readAsset(fragment.bookFileNames[b]+"."+(c));
						String[] verses=content.split("\n\n");
						for(String verse:verses){
							if (verse.contains(text)){
								searchResults.add(new String[]{fragment.bookTitles[b],""+c,verse,""+b,""+fragment.testament});
								String[] splits=verse.split(Pattern.quote(text), -1);
								fragment.matchCount+=splits.length-1;
							}
						}
					 }
				 }
			 }
			 else{
				 // all the Bible Search
				 fragment.bookFileNames=AmharicBible.getOtFileNames();
				 // Ot books are scanned first and tagged testament "0", then Nt books tagged "1",
				 // so results come out Ot before Nt and the fragment's arrays end up holding the
				 // Nt lists.
				 fragment.bookTitles=AmharicBible.getOtBookNamesAmharic();
				 fragment.chapterCounts=AmharicBible.getOtChapterCounts();
				 for(int b=0;b<fragment.bookFileNames.length;b++){
					 for(int c=1;c<=Integer.parseInt(fragment.chapterCounts[b]);c++){
						String content=fragment.readAsset(fragment.bookFileNames[b]+"."+(c));
						String[] verses=content.split("\n\n");
						for(String verse:verses){
							if (verse.contains(text)){
								searchResults.add(new String[]{fragment.bookTitles[b],""+c,verse,""+b,"0"});
								String[] splits=verse.split(Pattern.quote(text), -1);
								fragment.matchCount+=splits.length-1;
							}
						}
					 }
				 }
				 // Reassigned for the second pass; the Ot matches are already in searchResults.
				 fragment.bookFileNames=AmharicBible.getNtFileNames();
				 fragment.bookTitles=AmharicBible.getNtBookNamesAmharic();
				 fragment.chapterCounts=AmharicBible.getNtChapterCounts();
			
				 for(int b=0;b<fragment.bookFileNames.length;b++){
					 for(int c=1;c<=Integer.parseInt(fragment.chapterCounts[b]);c++){
						String content=fragment.readAsset(fragment.bookFileNames[b]+"."+(c));
						String[] verses=content.split("\n\n");
						for(String verse:verses){
							if (verse.contains(text)){
								searchResults.add(new String[]{fragment.bookTitles[b],""+c,verse,""+b,"1"});
								String[] splits=verse.split(Pattern.quote(text), -1);
								fragment.matchCount+=splits.length-1;
							}
						}
					 }
				 }
			 }
		 }		
		 return searchResults;
	 }
	 /**
	  * Runs on the UI thread via onPostExecute: dismisses the dialog, hides the keyboard,
	  * publishes the list, re-enables the button and shows results; showResults must follow the
	  * assignment because it reads the static list.
	  */
	 protected void finishSearch(ArrayList searchResults){
		 fragment.progressDialog.dismiss();
		 fragment.amharicInput.setVisibility(View.INVISIBLE);
		 SearchFragment.searchResults=searchResults;
		 fragment.searchButton.setEnabled(true);
		 fragment.showResults();
	 }
	@Override
	protected Object doInBackground(Object[] objects) {
		return doSearch((String[])objects);
	}
	@Override
	protected void onCancelled() {
		fragment.progressDialog.dismiss();
	}
	@Override
	protected void onPostExecute(Object o) {
		finishSearch((ArrayList)o);
	}
	@Override
	protected void onPreExecute() {
		fragment.searchButton.setEnabled(false);
		fragment.progressDialog.show();
	}
}
