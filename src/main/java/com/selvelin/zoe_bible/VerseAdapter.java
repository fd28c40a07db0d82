/*
 * Backs the reader's verse list. Each item is an Object[] row: 0 the verse text, 1 an optional
 * note, 2 a Boolean highlight flag, 3 a Boolean selection flag. getView draws the text in the app
 * typeface, or serif two points smaller when AmharicBible.language is not 0, shows a note as one
 * grey line or, for the single expandedPosition, in black over up to 50 lines, and picks the row
 * background from selection first, then highlight. BibleItemClickListener toggles selection and
 * expansion; setItems swaps the chapter and scrolls to the top.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import om.ministries.zoe_bible.R;

public class VerseAdapter extends BaseAdapter {
	Context context;
	ArrayList items;
	
	private Typeface typeface;
	
	/**
	 * Base size handed to TextView.setTextSize, so it is in sp; the non-zero language path
	 * subtracts 2.
	 */
	private float textSize=19;
	private int textColor=Color.BLACK;
	/**
	 * -1 means no row is expanded; at most one row is expanded at a time.
	 */
	int expandedPosition=-1;

	
	public VerseAdapter(Context context,ArrayList items){
		this.context=context;
		this.items=items;

		typeface=AmharicBible.getInstance().getTypeface();

	}
	public ArrayList getItems(){
		return items;
	}
	
	public void setTextSize(float size){
		this.textSize=size;
		this.notifyDataSetChanged();
	}

	
	/**
	 * Also refreshes the typeface, so a changed font applies on the next chapter load, and scrolls
	 * the reader back to the first verse.
	 */
	public void setItems(ArrayList items){
		this.items=items;

        typeface=AmharicBible.getTypeface();

		this.notifyDataSetChanged();
		
		AmharicBible.getInstance().scrollToPosition(0);
	}
	
	
	/**
	 * Writes the flag into field 3 of every row in place, so whoever holds the list sees the
	 * change.
	 */
	public void setAllSelected(boolean selected){
		for(int i=0;i<getCount();i++){
			Object[] row=(Object[])items.get(i);
			row[3]=selected;
		}
		this.notifyDataSetChanged();
	}
	/**
	 * Null when no list is set; otherwise the row object itself, so edits to it change the list.
	 */
	public Object[] getRow(int position){
		if(items==null)
			return null;
		return (Object[])items.get(position);
	}
	/**
	 * Flips field 3 of the row in place and redraws; the field must already hold a Boolean.
	 */
	public void toggleSelected(int position) {
				boolean selected=(Boolean)getRow(position)[3];
				getRow(position)[3]=!selected;
				this.notifyDataSetChanged();		
	}
	
	/**
	 * Tapping the expanded row collapses it, tapping another moves the expansion: expanded 4, tap
	 * 7 gives 7, tap 7 again gives -1.
	 */
	public void toggleExpanded(int position){
		if(expandedPosition==position){
			expandedPosition=-1;	
		}else{
			expandedPosition=position;
		}
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getRow(position);
	}
	@Override
	public long getItemId(int position) {		
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		View v=convertView;
		if(v==null){
			LayoutInflater li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v=li.inflate(R.layout.spann_layout, null);
		}
		TextView spannTV=(TextView)v.findViewById(R.id.veseTV);
		spannTV.setShadowLayer(1, 1, 1, Color.WHITE);
		TextView noteTV=(TextView)v.findViewById(R.id.noteTV);
		spannTV.setTypeface(typeface);
		float tsize=textSize;
		// Language 0 uses the app typeface at full size; any other value uses serif at textSize -
		// 2, e.g. 19 becomes 17.
		if(AmharicBible.language==0){
			spannTV.setTypeface(typeface,Typeface.NORMAL);
		}else{
			tsize=textSize-2;
			spannTV.setTypeface(Typeface.SERIF,Typeface.NORMAL);
		}
		noteTV.setTypeface(typeface);
		spannTV.setText((String)getRow(position)[0]);
		spannTV.setTextSize(tsize);	
		spannTV.setTextColor(textColor);
		noteTV.setTextColor(Color.BLACK);
		// Only rows with a non-empty note get note text and a note background.
		if(!TextUtils.isEmpty((String)getRow(position)[1])){
			if(position==this.expandedPosition){
				noteTV.setText("(ማስታወሻ)\n=======\n "+(String)getRow(position)[1]);	
				noteTV.setTextColor(Color.BLACK);
				noteTV.setMaxLines(50);
				noteTV.setEllipsize(TextUtils.TruncateAt.END);
				noteTV.setBackgroundResource(R.drawable.note_bg_blac);
				
			}else{
				noteTV.setText("(ማስታወሻ) "+(String)getRow(position)[1]);
				noteTV.setTextColor(Color.GRAY);
				noteTV.setMaxLines(1);
				noteTV.setEllipsize(TextUtils.TruncateAt.END);
				noteTV.setBackgroundResource(R.drawable.note_bg_closed);
			}
			
		}else{
			// Clears both so a recycled view does not keep the previous row's note.
			noteTV.setBackgroundDrawable(null);
			noteTV.setText(null);
		}
		
		// Both flags are read as Booleans, so rows must always carry them in fields 2 and 3.
		boolean selected=(Boolean)getRow(position)[3];
		boolean highlighted=(Boolean)getRow(position)[2];
		// A highlighted verse is bold and gets a bookmark icon on the left; the else branch resets
		// both for recycled views.
		if(highlighted){
			v.setBackgroundResource(R.drawable.highlight);
			if(AmharicBible.language==0){
				spannTV.setTypeface(typeface,Typeface.BOLD);
			}else{
				spannTV.setTypeface(Typeface.SERIF,Typeface.BOLD);
			}
			spannTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.bookmark_32),null,null,null);
		}else{
			if(AmharicBible.language==0){
				spannTV.setTypeface(typeface,Typeface.NORMAL);
			}else{
				spannTV.setTypeface(Typeface.SERIF,Typeface.NORMAL);
			}
			v.setBackgroundDrawable(null);
			spannTV.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
		}
		
		// Background precedence is selected, then highlighted, then none; this pass overrides the
		// background set above, so a selected highlighted verse shows the selection drawable yet
		// keeps bold text and the bookmark icon.
		if(selected){
			v.setBackgroundResource(R.drawable.selected_verse);
		}else if(highlighted){
			v.setBackgroundResource(R.drawable.highlight);
		}else{
			v.setBackgroundDrawable(null);
		}
				
		
		
		return v;
	}

}
