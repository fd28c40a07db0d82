package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import om.ministries.zoe_bible.R;

public class Fontsize extends Activity{



	RadioGroup fontRadioGroup;

	//the label of the seek bar
	TextView fontSizeLabel;
	//preview text drawn at the selected size
	TextView previewText;
	SeekBar fontSizeSeekBar;
	//the selected size of the font
	float fontSize;
	SharedPreferences preferences;
	TextView titleText;
	/**
	 * Each row holds a font asset file name, the label shown on its radio button, and that
	 * button's id. The id column starts at 0 and is filled in by onCreate.
	 */
	Object [][] fontTable={{"NYALA.TTF","\u1292\u12eb\u120b",0},
		{"jiret.ttf","\u1305\u1228\u1275",0},
		{"wookianos.ttf","\u12c9\u1245\u12eb\u1296\u1235",0},
		{"yebse.ttf","\u12e8\u1265\u1235",0}
		,};
	String selectedFontName=null;
	/**
	 * Radio button ids are fontIdBase plus the row index, so row 2 gets 1000104. The same id is
	 * stored in column 2 of fontTable, so a checked id can be matched back to its font file.
	 */
	int fontIdBase=1000102;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_fontsize);
		fontSizeSeekBar=(SeekBar)findViewById(R.id.FontSZseekBar1);
		//preferences to get the saved values
		preferences=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		titleText=(TextView) findViewById(R.id.FontsizeTitleTv);
		titleText.setTypeface(AmharicBible.getTypeface());
		//radio group
		fontRadioGroup=(RadioGroup) findViewById(R.id.radioGroup1);

		// The saved font file name. When nothing is saved, the first row is preselected.
		String savedFontName=preferences.getString("font_name",(String)fontTable[0][0]);

		for(int i=0;i<fontTable.length;i++){
			RadioButton rb=new RadioButton(getApplicationContext());
			//set the text
			rb.setText(((String)fontTable[i][1]));
			rb.setTypeface(Typeface.createFromAsset(getAssets(), (String)fontTable[i][0]));

			//set id incremented by 1
			rb.setId(fontIdBase+i);
			fontTable[i][2]=fontIdBase+i;

			//add radio
			fontRadioGroup.addView(rb);
			//check for the saved font
			if(savedFontName.equals(fontTable[i][0])){
				rb.setChecked(true);
			}
		}
		//listen change on radio selection
		fontRadioGroup.setOnCheckedChangeListener(new FontChoiceListener(Fontsize.this));



		//font size label
		fontSizeLabel=(TextView)findViewById(R.id.FontSZtv1);

		fontSize=AmharicBible.getInstance().getTextSize();
		//font size preview text
		previewText=(TextView)findViewById(R.id.fontSZpreview1);
		previewText.setTypeface(AmharicBible.getTypeface());

		//get the save button
		Button okBtn=(Button) findViewById(R.id.FontokBtn2);
		// Progress runs at twice the font size, so a size of 15.5 gives progress 31.
		fontSizeSeekBar.setProgress((int)(fontSize*2));
		//set the font label
		fontSizeLabel.setText("Font Size: "+fontSize);

		//set preview font size

		previewText.setTextSize(fontSize);

		//preview font size is changed when seek bar is sliding
		fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this));

		//save font size
		okBtn.setOnClickListener(new FontSizeSaveListener(this));
	}
	
	
	
	
	

}
