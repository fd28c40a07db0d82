/*
 * Turns seek bar progress into a font size, stores it on Fontsize for the save listener, and
 * updates the label and the preview at once. Touch start and stop need no handling.
 */
package com.selvelin.zoe_bible;

import android.widget.SeekBar;

/**
 * Progress runs at twice the font size, as Fontsize.onCreate sets it, so 31 gives 15.5.
 */
class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Fontsize fontsize;

	FontSizeSeekBarListener(Fontsize fontsize) {
		this.fontsize= fontsize;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Dividing by 2f is floating-point division, so odd progress values keep their half step.
		fontsize.fontSize= progress / 2f;
		fontsize.fontSizeLabel.setText("Font Size: "+fontsize.fontSize);
		fontsize.previewText.setTextSize(fontsize.fontSize);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
