/*
 * Runs the app's real start path under native graphics, so the reader's decor view can be drawn
 * into a real bitmap. The splash is fully set up and the thread waits for its delayed launch. The
 * intent the splash recorded is then used to build the reader, whose title and first verses are
 * printed before the screen is saved.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import om.ministries.zoe_bible.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android would play it: launches AboutFynSystems, lets its splash thread open
 * AmharicBible, prints what the reader shows and writes target/reader.png. README: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        // setupActivity runs the splash through create, start and resume, which lets its delayed
        // launch go ahead.
        AboutFynSystems splash = Robolectric.setupActivity(AboutFynSystems.class);
        // The sleep has to outlast the splash delay; otherwise no started intent has been recorded
        // to hand on to buildActivity.
        Thread.sleep(2000);
        Activity reader = Robolectric.buildActivity(AmharicBible.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The title shows which book and chapter the reader opened.
        System.out.println(((TextView) reader.findViewById(R.id.bookTitle)).getText());
        ListView verses = (ListView) reader.findViewById(R.id.verseList);
        for (int i = 0; i < 5; i++) {
            // Each adapter item is an Object array whose element 0 is the verse text. The loop
            // assumes the chapter has at least five rows.
            System.out.println(((Object[]) verses.getAdapter().getItem(i))[0]);
        }
        View screen = reader.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist; try-with-resources
        // closes the file even when compress fails.
        try (FileOutputStream png = new FileOutputStream("target/reader.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
