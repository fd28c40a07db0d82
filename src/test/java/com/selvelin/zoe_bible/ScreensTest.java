/*
 * Opens each secondary screen from its button on the reader and checks what it does: the verse
 * image maker, the FBshare poster, the bookmark list and bookmark menu, font settings, help,
 * about, the home-screen widget and its verse format, history rows, and BookmarkStore deletes.
 * WallpaperManager is shadowed so that setting the wallpaper only records the bitmap. Each test
 * starts from a reader on Genesis 1 with a fixed selectedVerseText, so screens that take the
 * selection have text without a long press.
 */
package com.selvelin.zoe_bible;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.*;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import om.ministries.zoe_bible.R;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.Wall.class)
public class ScreensTest {
    /**
     * Replaces WallpaperManager.setBitmap so that no real wallpaper is written. The last bitmap
     * passed in is kept in a static field for assertSame.
     */
    @Implements(WallpaperManager.class)
    public static class Wall {
        static Bitmap set;

        @Implementation
        protected void setBitmap(Bitmap b) {
            set = b;
        }
    }

    /**
     * rc is kept so the font test can pause and resume the same reader.
     */
    Context ctx = RuntimeEnvironment.getApplication();
    ActivityController<AmharicBible> rc;
    AmharicBible r;

    @Before
    public void reader() {
        AmharicBible.setTestament(0);
        AmharicBible.setBookIndex(0);
        AmharicBible.language = 0;
        AmharicBible.multiSelectMode = false;
        // Setting the chapter on a separate instance can reach the reader that setup builds only
        // through static state.
        new AmharicBible().setChapter(1);
        rc = Robolectric.buildActivity(AmharicBible.class).setup();
        r = rc.get();
        r.selectedVerseText = "1 In the beginning";
    }

    <T extends Activity> T open(int button, Class<T> c) {
        // Clicks a reader button, then builds and sets up the activity of the requested class from
        // the intent the click started.
        r.findViewById(button).performClick();
        return Robolectric.buildActivity(c, shadowOf(r).getNextStartedActivity()).setup().get();
    }

    /**
     * Accepts an Activity, searching its decor view, or any View. The view found must be a
     * TextView.
     */
    Object text(Object o, int id) {
        View v = o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : (View) o;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void verseImage() {
        VerseSend v = open(R.id.verseImageBtn, VerseSend.class);
        // Theme item 2 is the green theme, so the bitmap's shadow description must record that
        // background colour being drawn.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertTrue(shadowOf(v.verseBitmap).getDescription().contains("draw color " + Color.rgb(30, 95, 60)));
        // With external storage not mounted, saving is refused and a toast explains why.
        v.findViewById(R.id.saveBtn).performClick();
        assertEquals("No memory card detected!!Image Cannot Be Saved!", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The stream's close is overridden to record that the save closed it. The stream is
        // registered for the first MediaStore insert uri, so the save must make exactly one
        // insert, write the JPEG there and close it.
        boolean[] closed = {false};
        OutputStream jpeg = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // the resolver gives its first insert id 1
        shadowOf(v.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg);
        v.findViewById(R.id.saveBtn).performClick();
        assertEquals("Image Saved in Gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(v.getContentResolver()).getInsertStatements().size());
        assertTrue(closed[0]);
        // setWallBtn hands WallpaperManager the very same verseBitmap object.
        v.findViewById(R.id.setWallBtn).performClick();
        assertSame(v.verseBitmap, Wall.set);
        // An image/jpeg receiver is registered so that sharing has a target.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "p";
        }});
        v.findViewById(R.id.shareVerseBtn).performClick();
        // Each getNextStartedActivity call removes one intent. The first started intent carries
        // imageUri as its stream extra, the second is a chooser, and the screen then finishes.
        assertEquals(v.imageUri, shadowOf(v).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(v).getNextStartedActivity().getAction());
        assertTrue(v.isFinishing());
        // Back in the theme chooser leaves the default theme's image to save
        v = open(R.id.verseImageBtn, VerseSend.class);
        // Cancelling the theme dialog still leaves a bitmap to save.
        ShadowDialog.getLatestDialog().cancel();
        v.findViewById(R.id.saveBtn).performClick();
        assertEquals("Image Saved in Gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebook() {
        // FBshare logs the reader's share text under the WallPoster tag and finishes at once.
        FBshare f = open(R.id.facebookBtn, FBshare.class);
        assertEquals(r.getShareText(), ShadowLog.getLogsForTag("WallPoster").get(0).msg);
        assertTrue(f.isFinishing());
    }

    /**
     * Long-presses a bookmark row, with the list itself standing in for the row view, then clicks
     * the given option in the dialog that opens.
     */
    void pick(ListView l, int row, int item) {
        l.getOnItemLongClickListener().onItemLongClick(l, l, row, row);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    @Test
    public void bookmarkList() {
        // Bookmarks verses 0 and 1 with notes n0 and n1. Button -1 is
        // DialogInterface.BUTTON_POSITIVE, and idling lets the save finish before the next loop.
        ListView l = (ListView) r.findViewById(R.id.verseList);
        for (int i = 0; i < 2; i++) {
            l.getOnItemLongClickListener().onItemLongClick(l, l, i, i);
            r.findViewById(R.id.bookmarkBtn).performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(d).getView()).setText("n" + i);
            d.getButton(-1).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Moving to chapter 2 first makes it visible that opening a bookmark returns the reader to
        // chapter 1.
        r.findViewById(R.id.nextBtn).performClick();
        BookmarkActivity b = open(R.id.bookmarksBtn, BookmarkActivity.class);
        ListView bl = (ListView) b.findViewById(R.id.listView1);
        assertEquals(2, bl.getCount());
        // Option 1 deletes the first row. The remaining row reads title, newline, the verse
        // starting with number 2, newline, then its note n1.
        pick(bl, 0, 1);
        assertEquals(1, bl.getCount());
        String row = ((TextView) bl.getAdapter().getView(0, null, bl)).getText().toString();
        assertTrue(row.startsWith("ኦሪት ዘፍጥረት 1\n2 ") && row.endsWith("\nn1"));
        // Option 0 opens the bookmark in the reader and finishes the list. Option 2 then leaves
        // the list empty.
        pick(bl, 0, 0);
        assertEquals("ኦሪት ዘፍጥረት 1", text(r, R.id.bookTitle));
        assertTrue(b.isFinishing());
        pick(bl, 0, 2);
        assertEquals(0, bl.getCount());
    }

    @Test
    public void bookmarkMenu() {
        // Two bookmarks are stored, and the first one, testament 1, book 3, verse 5, becomes the
        // selected id.
        BookmarkStore s = new BookmarkStore(ctx);
        s.open();
        BookmarkActivity.selectedBookmarkId = (int) s.addBookmark("b", 5, "n", "v", 1, 3, 19, 0, 0, 0);
        s.addBookmark("b", 2, "n", "w", 0, 0, 19, 0, 0, 0);
        // Each button is tried on a fresh BookMarkMenu. contBTN returns code 1 and leaves both
        // rows. button2 and button3 return RESULT_OK and remove one row each. button4 cancels with
        // nothing left to remove.
        int[] ids = {R.id.contBTN, R.id.button2, R.id.button3, R.id.button4};
        int[] codes = {1, Activity.RESULT_OK, Activity.RESULT_OK, Activity.RESULT_CANCELED};
        int[] left = {2, 1, 0, 0};
        for (int i = 0; i < 4; i++) {
            BookMarkMenu m = Robolectric.setupActivity(BookMarkMenu.class);
            m.findViewById(ids[i]).performClick();
            assertEquals(codes[i], shadowOf(m).getResultCode());
            assertTrue(m.isFinishing());
            assertEquals(left[i], s.getAllBookmarks().getCount());
        }
        // By the end, the reader's static position holds testament 1, book 3 and verse "5", the
        // values stored with the selected bookmark.
        assertEquals(1, AmharicBible.getTestament());
        assertEquals(3, AmharicBible.getBookIndex());
        assertEquals("5", AmharicBible.getCurrentVerseInfo()[1]);
    }

    @Test
    public void fontSettings() {
        Fontsize f = open(R.id.fontBtn, Fontsize.class);
        // The radio id fontIdBase + 1 picks the second font, which the last assertion shows is
        // jiret.ttf.
        f.fontRadioGroup.check(f.fontIdBase + 1);
        f.fontSizeSeekBar.setProgress(50);
        f.findViewById(R.id.FontokBtn2).performClick();
        assertTrue(f.isFinishing());
        // Pausing and resuming the reader makes it pick up the saved settings. Progress 50 ends up
        // as text size 25 on the reader and on each verse row.
        rc.pause().resume();
        assertEquals(25f, r.getTextSize(), 0);
        ListView l = (ListView) r.findViewById(R.id.verseList);
        TextView v = (TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.veseTV);
        assertEquals(25f, v.getTextSize(), 0);
        assertEquals("jiret.ttf", shadowOf(v.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void help() {
        // The help layout is expected to hold five children.
        assertEquals(5, ((LinearLayout) open(R.id.helpBtn, Help.class).findViewById(R.id.helpLL)).getChildCount());
    }

    @Test
    public void about() {
        assertEquals("1.0", text(open(R.id.aboutBtn, About.class), R.id.versionTV));
    }

    @Test
    public void widget() {
        // onUpdate for one widget id starts WidgetUpdateService.
        new DailyBibleWidget().onUpdate(ctx, AppWidgetManager.getInstance(ctx), new int[]{1});
        assertEquals(WidgetUpdateService.class.getName(), shadowOf((Application) ctx).getNextStartedService().getComponent().getClassName());
        // Running the service's start command builds the widget bitmap and stores a testament
        // (bblprt), book, Chapter and scroll in the default preferences.
        WidgetUpdateService w = Robolectric.buildService(WidgetUpdateService.class).startCommand(0, 0).get();
        assertNotNull(w.buildVerseBitmap());
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ctx);
        int t = p.getInt("bblprt", -1), b = p.getInt("book", -1);
        assertTrue(p.contains("scroll"));
        // Opening the reader with isfromwidget true must show the stored book and chapter. bblprt
        // 0 picks the Old Testament names and any other value the New Testament names.
        AmharicBible a = Robolectric.buildActivity(AmharicBible.class, new Intent(ctx, AmharicBible.class).putExtra("isfromwidget", true)).setup().get();
        assertEquals((t == 0 ? WidgetUpdateService.otBookNames : WidgetUpdateService.ntBookNames)[b] + " " + p.getInt("Chapter", -1), text(a, R.id.bookTitle));
    }

    @Test
    public void widgetVerseFormat() throws Exception {
        WidgetUpdateService w = new WidgetUpdateService();
        w.bookIndex = 2;
        w.chapter = 5;
        // formatVerse is private, so it is reached through reflection.
        Method f = WidgetUpdateService.class.getDeclaredMethod("formatVerse", String.class);
        f.setAccessible(true);
        // The leading verse number becomes the verse after the colon, and the text after it keeps
        // its leading space and gets a closing quote. A new service uses ntBookNames, so "3 text"
        // in book 2, chapter 5 ends with a line naming that book and 5:3.
        assertEquals(" text\"\n" + WidgetUpdateService.ntBookNames[2] + " 5:3", f.invoke(w, "3 text"));
        w.useNewTestament = false;
        // Only the leading number is taken, so the 13 inside the text stays. With useNewTestament
        // false, otBookNames supplies the name.
        assertEquals(" the 13 men\"\n" + WidgetUpdateService.otBookNames[2] + " 5:3", f.invoke(w, "3 the 13 men"));
    }

    @Test
    public void historyNames() {
        // Each history entry is {testament, book, chapter}. Testament 0 reads the Old Testament
        // Amharic names and testament 1 the New Testament ones.
        ArrayList<int[]> h = new ArrayList<int[]>();
        h.add(new int[]{0, 1, 4});
        h.add(new int[]{1, 1, 7});
        HistoryAdapter a = new HistoryAdapter(ctx, h);
        View v = a.getView(0, null, new ListView(ctx));
        assertEquals(AmharicBible.getOtBookNamesAmharic()[1], text(v, R.id.history_book_name));
        assertEquals("ምዕራፍ  4", text(v, R.id.history_chapter));
        // Passing the first row back as convertView shows that a reused row gets both fields
        // refilled.
        v = a.getView(1, v, new ListView(ctx));
        assertEquals(AmharicBible.getNtBookNamesAmharic()[1], text(v, R.id.history_book_name));
        assertEquals("ምዕራፍ  7", text(v, R.id.history_chapter));
    }

    @Test
    public void bookmarkStoreDeletes() {
        BookmarkStore s = new BookmarkStore(ctx);
        s.open();
        // On an empty store both deletes report false.
        assertFalse(s.deleteAllBookmarks());
        assertFalse(s.deleteBookmarkByVerse("v"));
        s.addBookmark("b", 1, "n", "v", 0, 0, 19, 0, 0, 0);
        // With two rows for verse v, deleteBookmarkByVerse removes one, and the row that remains
        // is the later insert.
        long second = s.addBookmark("b", 1, "n", "v", 0, 0, 19, 0, 0, 0);
        assertTrue(s.deleteBookmarkByVerse("v"));
        Cursor c = s.getBookmarkByVerse("v");
        assertEquals(1, c.getCount());
        assertEquals(second, c.getLong(0));
        assertTrue(s.deleteAllBookmarks());
        // The table is counted through a new helper on database BookMarkDB, version 5, to confirm
        // that deleteAllBookmarks left BibleStudy empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(new BookmarkDbHelper(ctx, "BookMarkDB", null, 5).getReadableDatabase(), "BibleStudy"));
    }
}
