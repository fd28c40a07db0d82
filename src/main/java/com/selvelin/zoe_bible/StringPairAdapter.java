/*
 * Shows each title, with its subtitle on a second line when subtitles are given, as one bold
 * TextView per row created in code rather than inflated.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class StringPairAdapter extends BaseAdapter {

	Context context;
	String[] titles;
	String[] subtitles;

	public StringPairAdapter(Context context, String[] titles, String[] sublines) {
		this.context= context;
		this.titles= titles;
		this.subtitles= sublines;
	}

	@Override
	public int getCount() {

		return titles.length;
	}

	@Override
	public Object getItem(int position) {

		return titles[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Typeface, size and color are set once when a view is created, and reused views keep
			// them.
			convertView= new TextView(context);
			((TextView)convertView).setTypeface(AmharicBible.typeface, Typeface.BOLD);
			((TextView)convertView).setTextSize(22);
			((TextView)convertView).setTextColor(Color.LTGRAY);
			
		}
		// When subtitles are present, the array needs at least as many entries as titles.
		if(subtitles !=null)
			((TextView)convertView).setText(titles[position]+"\n"+subtitles[position]);
		else 
			((TextView)convertView).setText(titles[position]);
		((TextView)convertView).setTextColor(Color.BLACK);
		// Padding is applied again on each bind, so recycled and new rows match.
		convertView.setPadding(15, 16,5,16);
		return convertView;
	}

}
