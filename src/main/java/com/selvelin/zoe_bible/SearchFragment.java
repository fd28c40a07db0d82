/*
 * Search screen: the user types with an on-screen AmharicInput keyboard, picks a scope from a
 * radio group (current book, the Ot books, the Nt books, or both) and presses the search button.
 * startSearch hands the text to a SearchTask, which reads bookFilter and testament here, scans
 * assets through readAsset, stores its matches in the static searchResults and calls showResults
 * to fill the list and title. A long press on a result sets selectedResult and shows actionDialog,
 * whose Open button calls openSelectedResult to move the main reader there. onActivityCreated must
 * run before resetSearchScope or startSearch, since both use the views it looks up.
 */
package com.selvelin.zoe_bible;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import om.ministries.zoe_bible.R;

public class SearchFragment extends Fragment implements RadioGroup.OnCheckedChangeListener{
	 EditText searchInput;
	 Typeface typeface;
	 RelativeLayout searchLayout;
	 ListView resultList;
	 RadioButton thisBookRadio;
	 String[] bookFileNames;
	 String[] bookTitles;
	 String[] chapterCounts;
	 /**
	  * Book indices to search: a one-element array with the reader's current book for the
	  * this-book scope, null for every wider scope, which makes SearchTask scan whole testaments.
	  */
	 Integer[] bookFilter;
	 /**
	  * 0 selects the Ot book lists, 1 the Nt lists, and 2 (radioAll) scans both in turn.
	  */
	 int testament;
	 
	 /**
	  * Row chosen by a long press, in SearchTask's layout: book title, chapter, verse text, book
	  * index, testament.
	  */
	 String[] selectedResult;
	 protected ProgressDialog progressDialog;
	 ImageButton searchButton;
	 /**
	  * Static so getSearchText and the results title can read the last submitted text.
	  */
	 private static String searchText;
	 AmharicInput amharicInput;
	 private TextView titleView;
	 private static String scopeLabel="";
	 private FrameLayout inputContainer;
	 private RadioGroup scopeGroup;
	 private int lastCheckedId=-1;
	 /**
	  * Total occurrences counted by SearchTask, so one verse holding the text twice adds 2, unlike
	  * the verse count shown in the title.
	  */
	 protected static int matchCount=0;

	 /**
	  * Raw list of String[] rows, replaced wholesale by SearchTask.finishSearch after each search.
	  */
	 static ArrayList searchResults;
	 Dialog actionDialog;
	 
	 public static ArrayList getSearchResults(){
		 return searchResults;
	 }
	 
	 public static String getSearchText(){
		 return searchText;
	 }
	 
	 public static String getScopeLabel(){
		 return scopeLabel;
	 }
	 
	 /**
	  * Built once in onActivityCreated; the custom title uses typeface, which must already be
	  * loaded when this runs.
	  */
	 private Dialog createOpenDialog(){
			AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
			TextView title=new TextView(getActivity());
	  		title.setTextSize(18);
	  		title.setTypeface(typeface);
	  		title.setText("\u12ed\u1204\u1295\u1295 \u121d\u12d5\u122b\u134d \u12ad\u1348\u1275?? ");
	  		title.setPadding(15, 35, 15, 35);
	  		title.setTextColor(Color.WHITE);
	  		builder.setCustomTitle(title);			
	  		builder.setPositiveButton("Open", new OpenDialogListener(this));
	  		builder.setNegativeButton("Cancel", new CancelOpenDialogListener(this));
			return builder.create();
		}
	 
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.activity_search, container,false);
		}
	 /**
	  * Returns the whole asset as text with every line ending turned into \n, including one after
	  * the last line, so blank-line verse separators survive; returns null if the asset cannot be
	  * opened or read. The reader is closed on both paths.
	  */
	 public String readAsset(String fileName){
			String content = null;
			BufferedReader reader = null;
			try {
			    InputStream verseStream = getActivity().getAssets().open(fileName);	    			    
				reader = new BufferedReader(new InputStreamReader(verseStream));
				StringBuilder builder=new StringBuilder();
				String line=null;
				while((line=reader.readLine())!=null){
					builder.append(line).append("\n");
				}				
				 content=builder.toString();
				
			    
		    } catch (IOException ex) {
		      ex.printStackTrace();
		    } finally {
		      try {
		        if(reader!=null)
		          reader.close();
		      } catch (IOException ex) {
		        ex.printStackTrace();
		      }
		    }
			return content;
		}

	
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			typeface=AmharicBible.getTypeface();
			searchLayout=(RelativeLayout)getActivity().findViewById(R.id.searchRL);
			searchInput=(EditText) getActivity().findViewById(R.id.edit5555);
			inputContainer=(FrameLayout)getActivity().findViewById(R.id.aiContainer);
			amharicInput =new AmharicInput(getActivity());
			amharicInput.setTarget(searchInput);
			// The keyboard is attached only when the layout provides its container.
			if(inputContainer!=null)
				inputContainer.addView(amharicInput,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			scopeGroup=(RadioGroup)getActivity().findViewById(R.id.radioGroup);
			thisBookRadio=(RadioButton)getActivity().findViewById(R.id.radiothisbook);
			titleView=(TextView)getActivity().findViewById(R.id.serachTitle);
			if(titleView!=null)
				titleView.setTypeface(typeface,Typeface.BOLD);
			frameLayout=(FrameLayout)getActivity().findViewById(R.id.frameLayout1);
			RadioButton radioNT=(RadioButton)getActivity().findViewById(R.id.radioNT);
			RadioButton radioOT=(RadioButton)getActivity().findViewById(R.id.radioOT);
			RadioButton radioAll=(RadioButton)getActivity().findViewById(R.id.radioAll);
			thisBookRadio.setTypeface(typeface);
			// Checked before the listener is attached, so no change callback fires here;
			// resetSearchScope applies the scope explicitly just after.
			thisBookRadio.setChecked(true);
			radioNT.setTypeface(typeface);
			radioOT.setTypeface(typeface);
			radioAll.setTypeface(typeface);
			scopeGroup.setOnCheckedChangeListener(this);
			
			resetSearchScope();	
			searchButton=(ImageButton)getActivity().findViewById(R.id.Search_GO);
			searchButton.setOnClickListener(new SearchClickListener(this));
			
			actionDialog=createOpenDialog();
			resultList=(ListView)getActivity().findViewById(R.id.resultList);
			resultList.setOnItemLongClickListener(new ResultLongClickListener(this));
			
		
		}
		FrameLayout frameLayout;
	    
		/**
		 * Re-reads the reader's current book into the this-book radio label and scope, then
		 * reapplies whichever radio is checked, so a wider scope chosen earlier overrides those
		 * values. Old results are cleared and the list emptied; runs on every resume because the
		 * current book may have changed meanwhile.
		 */
		public void resetSearchScope(){
			
			
			thisBookRadio.setText(AmharicBible.getCurrentBookName());
			bookFilter=new Integer[]{AmharicBible.getBookIndex()};
			testament=AmharicBible.getTestament();
			scopeLabel=AmharicBible.getCurrentBookName();
			int checkedId=scopeGroup.getCheckedRadioButtonId();
			onCheckedChanged(scopeGroup, checkedId);
			if(searchResults!=null)
				searchResults.clear();
			if(resultList!=null)
				resultList.setAdapter(null);
		}
		
		/**
		 * Only spaces are ignored in the minimum: " a b " has 2 letters after removing spaces and
		 * is searched, "a  " has 1 and shows the toast. The progress dialog is created before the
		 * task starts because SearchTask.onPreExecute shows it.
		 */
		public void startSearch(){
			
			searchText=searchInput.getText().toString();
			if(searchText.replace(" ","").length()>=2){
				progressDialog=createProgressDialog();
				new SearchTask(this).execute(new String[]{searchText});
			}
			else
				Toast.makeText(getActivity(), "You must enter at least 2 letters!", Toast.LENGTH_SHORT).show();
		
		}
		
		 @Override
			public void onResume() {
				super.onResume();
				resetSearchScope();				
			}

			
			@Override
			public void onPause() {
				super.onPause();
			}
		
			 @Override
			    public void onCheckedChanged(RadioGroup group, int checkedId) {
			    	switch(checkedId){
			    	case R.id.radiothisbook:
			    		bookFilter=new Integer[]{AmharicBible.getBookIndex()};
			    		testament=AmharicBible.getTestament();
			    		scopeLabel=AmharicBible.getCurrentBookName();
			    		
			    		break;
			    	case R.id.radioNT:
			    		bookFilter=null;
			    		testament=1;
			    		scopeLabel="በ"+getResources().getString(R.string.newRadioButton);
			    		
			    		break;
			    	case R.id.radioOT:
			    		bookFilter=null;
			    		testament=0;
			    		scopeLabel="በ"+getResources().getString(R.string.oldRadioButton);
			    		break;
			    	case R.id.radioAll:
			    		bookFilter=null;
			    		testament=2;
			    		scopeLabel="\u1260\u1218\u133d\u1210\u134d \u1245\u12f1\u1235";
			    		break;
			    	}
			    	
			    }
			 /**
			  * Installs a fresh adapter over the static results and writes a title built from the
			  * quoted search text, the scope label and the number of matching verses
			  * (searchResults.size(), not matchCount).
			  */
			 public void showResults(){
					SearchResultAdapter resultAdapter= new SearchResultAdapter(getActivity(), getSearchResults(), searchText);
					resultList.setAdapter(resultAdapter);
					titleView.setSelected(true);
					titleView.setText("'"+getSearchText()+"' "+getScopeLabel()+" ውስጥ "+searchResults.size()+" \u130a\u12dc \u1270\u1308\u129d\u1277\u120d\u1361\u1361");
					titleView.setTextSize(15);
				}
			 protected ProgressDialog createProgressDialog() {
					ProgressDialog dialog = new ProgressDialog(getActivity());
					dialog.setMessage("Searching...           ");
					return dialog;
				}
			 /**
			  * Moves the reader to the selected row: field 3 is the book index, field 4 the
			  * testament and field 1 the chapter; -1 in fields 3 or 4 keeps the reader's current
			  * value. The testament picks which file-name list becomes the current book keys, and
			  * the chapter is set before updateBookData, loadVerses and scrollToPosition(0)
			  * refresh the view in that order. Example: {title,"3",verse,"5","1"} sets book 5,
			  * testament 1, Nt keys, chapter 3. Rows shorter than five fields change at most the
			  * book index.
			  */
			 protected void openSelectedResult(){
					if(selectedResult!=null){
						if(selectedResult.length>3){
							int bookIndex=Integer.parseInt(selectedResult[3]);
							if(bookIndex!=-1){
								AmharicBible.setBookIndex(bookIndex);
							}
							if(selectedResult.length>4){
								int testament=Integer.parseInt(selectedResult[4]);
								if(testament!=-1)
									AmharicBible.setTestament(testament);
								if(AmharicBible.getTestament()==1)
									AmharicBible.setCurrentBookKeys(AmharicBible.ntFileNames);
								else
									AmharicBible.setCurrentBookKeys(AmharicBible.otFileNames);
								
								AmharicBible.getInstance().setChapter(Integer.parseInt(selectedResult[1]));
								AmharicBible.getInstance().updateBookData();
								AmharicBible.getInstance().loadVerses();
								AmharicBible.getInstance().scrollToPosition(0);
								
							}
							
						}
					}
			 }
		

}
