/*
 * Shows a screen with no title bar that holds the credits: a data license notice, a project team
 * line, a third-party library license and the installed version name. The text is fixed HTML
 * rendered through Html.fromHtml into views from the about layout. The team line also includes the
 * project string resource, and the version is read from the package manager when the screen is
 * created. The Amharic typeface comes from AmharicBible's static getter and is applied only to the
 * donate view and the printed-version view.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import om.ministries.zoe_bible.R;

public class About extends Activity {
	// Fields
	TextView tv, teamTv, titleTv, versionTv;
	TextView donateTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because the platform rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		tv = (TextView) findViewById(R.id.LiceTV);
		teamTv = (TextView) findViewById(R.id.textView3);
		titleTv = (TextView) findViewById(R.id.abtTiTLE);
		TextView orgTV = (TextView) findViewById(R.id.PrintedVersion);
		TextView libTV = (TextView) findViewById(R.id.libraryTV);
		donateTv = (TextView) findViewById(R.id.Donate);
		donateTv.setTypeface(AmharicBible.getTypeface());
		// The donate view gets the Amharic typeface but is then set to an empty string, so it
		// shows nothing even if the layout gives it text.
		donateTv.setText("");
		versionTv = (TextView) findViewById(R.id.versionTV);

		orgTV.setTypeface(AmharicBible.getTypeface());
		// Html.fromHtml turns the h5 and br tags into styled spans, while the pipe characters stay
		// as plain text separators between the credit lines.
		tv.setText(Html
				.fromHtml("<h5>The Digital Amharic Bible Data License</h5><br> DIG"
						+ "ITAL EDITION OF THE REVISED AMHARIC BIBLE (2006) | "
						+ "PRINTED VERSION BY UNITED BIBLE SOCIETIES (C)1962| "
						+ "E-TEXT IN TRANSLITERATED SIL-ASCII FORMAT BY LAPSLEY/"
						+ "BROOKS FOUNDATION 1994 | " + "UNICODE UTF-8 TRANSFORMATION"
						+ " AND XML-TAGGING BY ARNE HOLT 2003 |"
						+ "XSLT-TRANSFORMATION"
						+ " AND READER FORMAT BY ARNE HOLT 2006 | WITH KIND PERMISSION "
						+ "OF THE BIBLE SOCIETY OF ETHIOPIA | EVERY NON-COMMERCIAL"
						+ " WORK USING THIS DATA IN ANY FORM MUST FULLY INCLUDE"
						+ "THIS COPYRIGHT STATEMENT! | EVERY COMMERCIAL "
						+ "USE OF PARTS OR THE COMPLETE DATA IN ANY FORM NEEDS " +
						"WRITTEN PERMISSION OF THE BIBLE SOCIETY OF ETHIOPIA " +
						"AND ARNE HOLT(WWW.SCRIPTURE-DATA.EXAMPLE,WWW.BIBLE-SOCIETY.EXAMPLE)!" +
						" All rights reserved!<br><br>"));
		// The color and small tags style the team heading and the note below it, and the project
		// name is read from string resources at run time.
		teamTv.setText(Html
				.fromHtml("<p><font color='#33a6ee'>"
						+ getResources().getString(R.string.project)
						+ " team<br></font><small>" +
						"This bible app is based on source code by and kind permission of Samuel Tesfaye.</small>"));
		libTV.setText(Html
				.fromHtml("<h5> SlidingMenu</h5>" +
						"<br> Copyright 2012 - 2014 "
						+ "Martin Keller" + "<br>"
						+ "<br>   Licensed under the Apache License, Version 2.0 (the \"License\");"
						+ "<br><br>   you may not use this file except in compliance with the License."
						+ "<br>   You may obtain a copy of the License at" + "<br>"
						+ "<br>       http://www.apache.org/licenses/LICENSE-2.0"
						+ "<br>"
						+ "<br>   Unless required by applicable law or agreed to in writing, software"
						+ "   distributed under the License is distributed on an \"AS IS\" BASIS,"
						+ "   WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied."
						+ "   See the License for the specific language governing permissions and"
						+ "   limitations under the License."));

		// setup app versioning
		PackageInfo pInfo = null;
		try {
			// Flag 0 asks only for basic package info, and versionName is the name declared for
			// this app's own package.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionTv.setText(pInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for this app's own package, but the checked exception must still be
			// handled; in that case the view shows fixed text in place of a version.
			versionTv.setText("*.* + ");
			e.printStackTrace();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
