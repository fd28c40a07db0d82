/*
 * Shows an intro screen whose continue button uses the NYALA.TTF typeface and gets an
 * IntroButtonListener built with this activity. openBible starts AmharicBible.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import om.ministries.zoe_bible.R;

public class IntroAD extends Activity {
	Button continueButton;
	Typeface typeface;
	protected void openBible(){
		Intent intent=new Intent(this,AmharicBible.class);
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_ad);
		//get typeface
		typeface=Typeface.createFromAsset(getAssets(), "NYALA.TTF");

		continueButton=(Button)findViewById(R.id.contBTN);
		continueButton.setTypeface(typeface);
		continueButton.setOnClickListener(new IntroButtonListener(this));

	}
	@Override
	protected void onPause() {
		super.onPause();

		// Because finish runs on every pause, leaving this screen, even by starting AmharicBible,
		// closes it for good.
		finish();
	}
	

}
