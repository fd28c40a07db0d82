/*
 * Builds one help entry as a vertical stack: a text block in the given typeface and, when the
 * image resource id is greater than zero, an image below it. Both children are sized to their
 * content.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HelpEntryView extends LinearLayout {
	final Help helpScreen;

	public HelpEntryView(final Help helpScreen, final Context ctx,
			final String textContent, final int imgResourcId, Typeface typeface) {
		super(ctx);
		this.helpScreen= helpScreen;

		LayoutParams lp= new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		this.setOrientation(LinearLayout.VERTICAL);
		TextView textview= new TextView(ctx);
		textview.setTextSize(18.5f);
		textview.setTypeface(typeface);
		textview.setText(textContent);
		textview.setPadding(2, 2, 2, 1);
		this.addView(textview, lp);

		// Zero or a negative id means the entry has text only.
		if (imgResourcId > 0) {
			ImageView imgContent= new ImageView(ctx);
			imgContent.setImageResource(imgResourcId);
			imgContent.setPadding(2, 2, 2, 2);
			this.addView(imgContent, lp);
		}

	}

}
