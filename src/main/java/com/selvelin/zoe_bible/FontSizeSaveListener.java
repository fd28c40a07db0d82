package com.selvelin.zoe_bible;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Saves the chosen font file and size, then closes the screen; the reader reads both back when it
 * resumes. With no new font chosen, the saved font name stays as it is.
 */
class FontSizeSaveListener implements View.OnClickListener {
	final Fontsize fontsize;

	FontSizeSaveListener(Fontsize fontsize) {
		this.fontsize= fontsize;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor= fontsize.preferences.edit();
		if (fontsize.selectedFontName != null)
			editor.putString("font_name", fontsize.selectedFontName);
		editor.putFloat("font_size", fontsize.fontSize);
		editor.commit();
		fontsize.finish();
	}

}
