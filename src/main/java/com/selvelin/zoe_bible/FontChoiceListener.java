package com.selvelin.zoe_bible;

import android.graphics.Typeface;
import android.widget.RadioGroup;

/**
 * Keeps the font file of the checked radio as the choice and shows it on the preview text.
 */
class FontChoiceListener implements RadioGroup.OnCheckedChangeListener {
	final Fontsize fontsize;

	FontChoiceListener(Fontsize fontsize) {
		this.fontsize= fontsize;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (Object[] row : fontsize.fontTable) {
			if (row[2].equals(checkedId)) {
				fontsize.selectedFontName= (String) row[0];
				fontsize.previewText.setTypeface(Typeface.createFromAsset(fontsize.getAssets(), fontsize.selectedFontName));
			}
		}
	}

}
