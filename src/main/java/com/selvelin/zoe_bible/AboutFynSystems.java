/*
 * Shows a splash screen with no title bar, with its title and waiting text set in the NYALA.TTF
 * font loaded from assets, and then starts an AboutSplashThread that is given this activity. The
 * activity finishes itself whenever it pauses, so it does not stay on the back stack once another
 * screen covers it.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import om.ministries.zoe_bible.R;

public class AboutFynSystems extends Activity {

    private static String sLabel = null;

    /**
     * Protected access lets classes in the same package, such as the splash thread, call this to
     * open the main AmharicBible screen.
     */
    protected void openAmharicBible() {
        startActivity(new Intent(this, AmharicBible.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.about_fyn_soft);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NYALA.TTF");
        TextView titleTv = (TextView) findViewById(R.id.FontsizeTitleTv);
        titleTv.setTypeface(typeface, Typeface.BOLD);
        TextView waitTv = (TextView) findViewById(R.id.textView2);
        waitTv.setTypeface(typeface);


        AboutSplashThread splashThread = new AboutSplashThread(this);
        splashThread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
