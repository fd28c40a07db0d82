/*
 * Touch handler like InputTouchListener: each touch goes to showCursorHideKeyboard, and the event
 * is consumed.
 */
package com.selvelin.zoe_bible;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class TargetTouchListener implements View.OnTouchListener
{
	final AmharicInput input;
	
	TargetTouchListener(final AmharicInput input) {
		this.input = input;
	}
	
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		// The cast requires this listener to be attached only to EditText views.
		this.input.showCursorHideKeyboard((EditText)view, motionEvent);
		return true;
	}
}
