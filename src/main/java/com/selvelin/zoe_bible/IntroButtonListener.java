/*
 * Forwards a button click to its owner's openBible method.
 */
package com.selvelin.zoe_bible;

import android.view.View;

class IntroButtonListener implements
		android.view.View.OnClickListener {
	final IntroAD owner;

	IntroButtonListener(IntroAD owner) {
		this.owner= owner;
	}

	@Override
	public void onClick(View v) {
		owner.openBible();
		
	}

}
