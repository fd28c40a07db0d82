/*
 * Lists search results, each a String[] of book title, chapter, verse text and further fields, as
 * a row showing the bold book name, a chapter label and the verse text with every occurrence of
 * the search term on a blue background.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import om.ministries.zoe_bible.R;

public class SearchResultAdapter extends BaseAdapter {
	Context context;
	ArrayList results;
	Typeface typeface;
	String searchTerm;
	
	/**
	 * Loads the NYALA.TTF asset font for each new adapter; the results list is held by reference,
	 * so later changes to it show on the next refresh.
	 */
	public SearchResultAdapter(Context context,ArrayList results,String searchTerm){
		this.context=context;
		this.results=results;
		typeface=Typeface.createFromAsset(context.getAssets(),"NYALA.TTF");
		this.searchTerm=searchTerm;
	}
	public String[] getResult(int position){
		return (String[])results.get(position);
	}

	@Override
	public int getCount() {
		
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return getResult(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		View v=convertView;
		// Inflates a row only when no recycled view is offered; recycled rows are fully reset
		// below.
		if(v==null){
			LayoutInflater li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v=li.inflate(R.layout.searchresultcutom, null);			
		}
		String[] details=getResult(position);
		
		TextView bookName=(TextView)v.findViewById(R.id.SRbookNameTV);
		TextView chapter=(TextView)v.findViewById(R.id.SRchapterTV);
		TextView verseText=(TextView)v.findViewById(R.id.SRverseTV);
		bookName.setTypeface(typeface,Typeface.BOLD);
		chapter.setTypeface(typeface,Typeface.BOLD);
		verseText.setTypeface(typeface);
		bookName.setText(details[0]);
		// An empty chapter field leaves the chapter label blank instead of showing the prefix
		// alone.
		if(details[1].length()>0){
			chapter.setText("ምዕ. "+details[1]);
		}else{
			chapter.setText("");
		}
			
		
		 Spannable spanString = new SpannableString(details[2]);
		 // Quoting makes the term literal, and limit -1 keeps trailing empty pieces, so n
		 // occurrences give n+1 pieces. Each span starts after the earlier pieces and matches:
		 // verse "abXab" with term "ab" splits into "", "X", "", giving spans 0–2 and 3–5.
		 String[] splits=details[2].split(Pattern.quote(searchTerm), -1);
		 int start=0;
		 int finish;
		 for(int s=0;s<splits.length-1;s++){
			 start+=splits[s].length();
			 finish=start+searchTerm.length();
			 BackgroundColorSpan backgroundSpan=new BackgroundColorSpan(Color.rgb(50,130,200));
			 spanString.setSpan(backgroundSpan, start, finish, 0);
			 start=finish;
			 
		 }
		
		verseText.setText(spanString);
		
		return v;
	}

}
