/*
 * Supplies the cells of a selectable list from an array of titles and an optional array of
 * details. setSelectedPosition records which cell is chosen and redraws, so getView gives that one
 * cell a blue background and clears it from all the others.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import om.ministries.zoe_bible.R;

public class HorizontalListAdapter extends BaseAdapter {

	Context context;
	String[] titles;
	private String[] details;
	/**
	 * -1 means nothing is selected, so no cell is highlighted.
	 */
	private int selectedPosition = -1;

	public HorizontalListAdapter(Context context, String[] titles, String[] details) {
		this.context = context;
		this.titles = titles;
		this.details= details;
	}
	public void setSelectedPosition(int selectedPosition){
		this.selectedPosition= selectedPosition; 
		this.notifyDataSetChanged();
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
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.horizontal_list_adapter,
					null);
		}

		TextView textView = (TextView) convertView.findViewById(R.id.Horzontal_LV_TV);
		textView.setTextSize(20);
		textView.setTypeface(AmharicBible.typeface, Typeface.BOLD);
		// With details, each cell shows the bold title and, below it, the matching detail in small
		// red serif text, all parsed as HTML. The details array must be at least as long as
		// titles.
		if(details != null){
			textView.setText(Html
					.fromHtml("<b>"
							+ titles[position]
									+ "</b><br><small><small><font color='#df0000' face ='serif'>"
									+ details[position]
											+ "</font></small></small>"));
		}else {
			// Without details, the cell shows only the title in light gray with extra padding.
			textView.setPadding(12, 14, 2, 14);
			textView.setTextColor(Color.LTGRAY);
			if(position < this.getCount()){
				textView.setText(titles[position]);
			}			
		}
		
		// The background is reset on every bind, not only set, because a recycled view may still
		// carry the highlight of a cell it showed earlier.
		if (this.selectedPosition == -1 ) {
			convertView.setBackgroundDrawable(null);
		} else {
			if (position == this.selectedPosition) {

				convertView.setBackgroundColor(Color.rgb(50, 150, 200));
			}
			else {
				convertView.setBackgroundDrawable(null);
			}
		}
		return convertView;
	}

}
