/*
 * Click handler that forwards every click to onKeyboardReset on the given AmharicInput.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class KeyboardResetClickListener implements View.OnClickListener
{
	final AmharicInput input;
	
	KeyboardResetClickListener(final AmharicInput input) {
		this.input = input;
	}
	
	public void onClick(final View view) {
		this.input.onKeyboardReset();
	}
}
