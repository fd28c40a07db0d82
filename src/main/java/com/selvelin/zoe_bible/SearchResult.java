/*
 * An activity whose onCreate only calls the superclass and sets no layout.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.os.Bundle;

public class SearchResult extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
