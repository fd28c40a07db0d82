/*
 * Builds a help screen: onCreate loads the NYALA.TTF typeface from the assets, fills five text
 * strings, pairs each by index with a drawable id, and appends one HelpEntryView per pair to the
 * helpLL layout. Entries appear in the layout in the order of the helpText array.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;

import om.ministries.zoe_bible.R;

public class Help extends Activity {
	
	/**
	 * These text fields are static, so all instances share them, and each onCreate assigns them
	 * again before they are read.
	 */
	private static String helpContext;
	private static String helpMenu;
	private static String helpFacebook;
	private static String helpBlank;
	private static String helpBookmark;
	Typeface typeface;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		//get typeface
		typeface=Typeface.createFromAsset(getAssets(), "NYALA.TTF");
		// Each HelpEntryView built in the loop below is added to this layout in loop order, so
		// reordering helpText reorders the screen.
		LinearLayout main=(LinearLayout)findViewById(R.id.helpLL);
		
		//set help option and corresponding image
		helpContext="1) \u1325\u1245\u1235 \u1208\u1218\u120b\u12ad \u1363 \u1260\u134c\u1235\u1261\u12a8 \u123c\u122d \u1208\u121b\u12f5\u1228\u130d \u12c8\u12ed\u1295\u121d \u121d\u120d\u12ad\u1275 \u1208\u121b\u12f5\u1228\u130d (\u12e8\u1270\u1218\u1228\u1321 \u1325\u1245\u1236\u127d \u12cd\u1235\u1325 \u1208\u121b\u1235\u1308\u1263\u1275) \u12a8\u1348\u1208\u1309 \u2026.\n\n"+
		"** \u12e8\u121a\u1348\u120d\u1309\u1275 \u1325\u1245\u1235 \u120b\u12ed \u132b\u1295 (Long press)\u12a0\u12f5\u122d\u1308\u12c9 \u12ed\u12eb\u12d9\u1275\u1293  \u12a0\u121b\u122b\u132e\u127d (Context Menu) \u12a0\u1235\u12a8\u121a\u1273\u12e9 \u12ed\u1320\u1265\u1241\u1361\u1361";
		
		helpMenu="2) \u121c\u1296 \u12cd\u1235\u1325 \u1208\u1218\u130d\u1263\u1275 \u1260\u130d\u122b \u1260\u12a9\u120d \u1273\u127d\u129b\u12c9 \u12ad\u134d\u120d \u120b\u12ed \u12ed\u132b\u1291\u1361\u1361";
		
		helpFacebook="3) \u1260Facebook share \u1208\u121b\u12f5\u122d\u130d \u1218\u1300\u1218\u122d\u12eb \u12ed\u1205\u1295 \u1236\u134d\u1275\u12cc\u122d \u1260\u12a5\u122d\u1235\u12ce \u1355\u122e\u134b\u12ed\u120d \u1356\u1235\u1275 \u12a5\u1295\u12f2\u12eb\u12f0\u122d\u130d \u1218\u134d\u1240\u12f5 \u12a0\u1208\u1265\u12ce\u1275\u1361\u1361 \u12ed\u1205\u1295 \u1208\u121b\u12f5\u1228\u130d \u12e8\u121a\u12a8\u1270\u1208\u12cd\u1295 \u121d\u1235\u120d \u12ed\u1218\u120d\u12ad\u1271\u1361\u1361\n\n"+
		" \u12ed\u1205\u1295 \u1355\u122e\u1230\u1235 \u1208\u12a0\u1295\u12f5 \u130a\u12dc \u1260\u1275\u12ad\u12ad\u120d \u12a8\u1270\u1308\u1260\u122d\u1290\u12cd \u120c\u120b \u130a\u12dc \u12eb\u1208\u121d\u1295\u121d \u127d\u130d\u122d \u1260\u1240\u1325\u1273 \u123c\u122d \u121b\u12f5\u1228\u130d \u12a5\u1295\u127d\u120b\u1208\u1295\u1361\u1361";
		// helpBlank is the empty string and sits last in helpText, where it is paired with 0 in
		// imageIds instead of a drawable resource.
		helpBlank="";
		helpBookmark="4) \u12e8\u1270\u1218\u1228\u1321 \u1325\u1245\u1236\u127d\u1295 (Bookmarks) \u1208\u121b\u12e8\u1275\u1363 \u1208\u121b\u1325\u134b\u1275 \u12a5\u1293 \u1208\u1218\u12ad\u1348\u1275 \u12e8\u121a\u12a8\u1270\u1208\u12cd\u1295 \u121d\u1235\u120d \u12a5\u1295\u1218\u120d\u12a8\u1275";
		// helpText and imageIds are matched by index, so text i goes with image i. Reorder both
		// arrays together. The loop runs to helpText.length, so imageIds must be at least as long,
		// or imageIds[i] throws ArrayIndexOutOfBoundsException.
		String[] helpText={helpContext,helpMenu,helpFacebook,helpBookmark,helpBlank};
		int[] imageIds={R.drawable.help_context,R.drawable.help_menu,R.drawable.help_facebook,R.drawable.help_bookmark,0};
		
		for(int i=0;i<helpText.length;i++){
			// The activity is passed as both of the first two arguments, and every entry gets the
			// one typeface loaded above rather than its own.
			HelpEntryView entryView=new HelpEntryView(Help.this,Help.this,helpText[i],imageIds[i],typeface);
			main.addView(entryView);
		}
		
	}

}
