/*
 * Exercises the AmharicBible reader activity end to end under Robolectric: chapter navigation, the
 * side menu, the language switch, history, the long-press verse menu with copy, share, bookmark
 * and multi-select, note expansion, the banner fallback and the exit dialog. Each test starts from
 * Genesis 1 in language 0 with multi-select off, and these static fields are set before the
 * activity is built. Expected text is read from the chapter asset files and compared with
 * verseAdapter rows, whose array holds the verse text, the note, the bookmark flag and the
 * selected flag, in that order.
 */
package com.selvelin.zoe_bible;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.Scanner;

import om.ministries.zoe_bible.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private AmharicBible reader;

    @Before
    public void openGenesisOne() {
        AmharicBible.setTestament(0);
        AmharicBible.setBookIndex(0);
        AmharicBible.language = 0;
        AmharicBible.multiSelectMode = false;
        // setChapter is called on the activity before setup runs its lifecycle, so the first load
        // already uses chapter 1.
        ActivityController<AmharicBible> controller = Robolectric.buildActivity(AmharicBible.class);
        controller.get().setChapter(1);
        reader = controller.setup().get();
    }

    private void click(int id) {
        reader.findViewById(id).performClick();
    }

    private String title() {
        return ((TextView) reader.findViewById(R.id.bookTitle)).getText().toString();
    }

    private String verse(int position) {
        return (String) reader.verseAdapter.getRow(position)[0];
    }

    /**
     * The \A delimiter makes the whole asset a single token. After trimming, splitting on blank
     * lines gives one element per verse, matching the adapter's rows.
     */
    private String[] assetVerses(String name) throws Exception {
        try (InputStream in = reader.getAssets().open(name)) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim().split("\n\n");
        }
    }

    private void longPress(int position) {
        ListView list = (ListView) reader.findViewById(R.id.verseList);
        // Calls the list's long-click listener directly with a freshly built row view, passing the
        // position as the id as well.
        list.getOnItemLongClickListener().onItemLongClick(list, reader.verseAdapter.getView(position, null, list), position, position);
    }

    private void pressInLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs anything the click posted to the main thread before the
        // assertions look at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensTheReader() throws Exception {
        // The first splash stays resumed. A second one is paused right away, as if the user had
        // left during the wait.
        AboutFynSystems splash = Robolectric.setupActivity(AboutFynSystems.class);
        // a splash the user leaves during the wait opens nothing
        AboutFynSystems left = Robolectric.buildActivity(AboutFynSystems.class).setup().pause().get();
        Thread.sleep(2000);
        // After the sleep, only the resumed splash has started AmharicBible; the paused one has
        // started nothing.
        assertEquals(AmharicBible.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void introContinueOpensTheReader() {
        IntroAD intro = Robolectric.setupActivity(IntroAD.class);
        intro.findViewById(R.id.contBTN).performClick();
        assertEquals(AmharicBible.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readsTheChapterAsset() throws Exception {
        // Genesis 1 is checked by verse count and by row 30, so the whole asset is expected to
        // load in order.
        String[] verses = assetVerses("genesis.1");
        assertEquals("ኦሪት ዘፍጥረት 1", title());
        assertEquals(verses.length, reader.verseAdapter.getCount());
        assertEquals(verses[30], verse(30));
    }

    @Test
    public void nextAndPreviousChapterStayInsideTheBook() throws Exception {
        // Previous on chapter 1 and next on chapter 50 both leave the title unchanged, so
        // navigation stops at each end of the book instead of crossing into another.
        click(R.id.previousBtn);
        assertEquals("ኦሪት ዘፍጥረት 1", title());
        click(R.id.nextBtn);
        assertEquals("ኦሪት ዘፍጥረት 2", title());
        assertEquals(assetVerses("genesis.2")[0], verse(0));
        click(R.id.previousBtn);
        assertEquals(assetVerses("genesis.1")[0], verse(0));
        // loadVerses follows setChapter so the reader actually shows chapter 50 before next is
        // tried.
        reader.setChapter(50);
        reader.loadVerses();
        click(R.id.nextBtn);
        assertEquals("ኦሪት ዘፍጥረት 50", title());
    }

    @Test
    public void sideMenuPicksBookAndChapter() throws Exception {
        View menu = reader.findViewById(R.id.drawerShade);
        click(R.id.menuBtn);
        assertTrue(menu.isShown());
        // bookNtRadio switches the book list to the New Testament. Book position 3 gives John's 21
        // chapters, and chapter position 2 opens chapter 3 because positions count from zero.
        click(R.id.bookNtRadio);
        ListView books = (ListView) reader.findViewById(R.id.bookList);
        books.performItemClick(null, 3, 3);
        ListView chapters = (ListView) reader.findViewById(R.id.chapterList);
        assertEquals(21, chapters.getAdapter().getCount());
        chapters.performItemClick(null, 2, 2);
        assertFalse(menu.isShown());
        assertEquals("የዮሐንስ ወንጌል 3", title());
        assertEquals(assetVerses("amh_john.3")[15], verse(15));
        click(R.id.menuBtn);
        // The close button, and later a tap on the shade itself, each dismiss the drawer.
        click(R.id.closeMenuBtn);
        assertFalse(menu.isShown());
        click(R.id.menuBtn);
        click(R.id.drawerShade);
        assertFalse(menu.isShown());
    }

    @Test
    public void languageButtonSwitchesTheText() throws Exception {
        // Language 1 reads the en_-prefixed asset of the same chapter; a second press brings back
        // the language 0 text.
        click(R.id.languageBtn);
        assertEquals(assetVerses("en_genesis.1")[0], verse(0));
        click(R.id.languageBtn);
        assertEquals(assetVerses("genesis.1")[0], verse(0));
    }

    @Test
    public void historyReopensAnEarlierChapter() {
        // Moving to chapter 2 adds a second history entry. The list shows the newest first, so row
        // 0 is chapter 2 and row 1 is chapter 1, with two spaces after the label word.
        click(R.id.nextBtn);
        click(R.id.historyBtn);
        View panel = reader.findViewById(R.id.historyPanel);
        assertTrue(panel.isShown());
        ListView history = (ListView) reader.findViewById(R.id.historyList);
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("ምዕራፍ  2", ((TextView) row.findViewById(R.id.history_chapter)).getText().toString());
        row = history.getAdapter().getView(1, null, history);
        assertEquals("ምዕራፍ  1", ((TextView) row.findViewById(R.id.history_chapter)).getText().toString());
        // Tapping a row's imageButton1 reopens that chapter and closes the panel.
        row.findViewById(R.id.imageButton1).performClick();
        assertEquals("ኦሪት ዘፍጥረት 1", title());
        assertFalse(panel.isShown());
        click(R.id.historyBtn);
        click(R.id.historyCloseBtn);
        assertFalse(panel.isShown());
    }

    @Test
    public void longPressShowsTheContextMenuUntilScrolled() {
        // A long press marks row 2 as selected and stores its text as selectedVerseText.
        longPress(2);
        assertTrue(reader.verseContextMenu.isShown());
        assertEquals(verse(2), reader.selectedVerseText);
        assertTrue((Boolean) reader.verseAdapter.getRow(2)[3]);
        ListView list = (ListView) reader.findViewById(R.id.verseList);
        // A touch-scroll state change sent through a new BibleScrollListener hides the menu and
        // clears the row's selected flag.
        new BibleScrollListener(reader).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertFalse(reader.verseContextMenu.isShown());
        assertFalse((Boolean) reader.verseAdapter.getRow(2)[3]);
    }

    @Test
    public void copyPutsTheVerseOnTheClipboard() {
        // Copy puts only the verse text on the clipboard and closes the menu.
        longPress(4);
        click(R.id.copyBtn);
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(verse(4), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(reader.verseContextMenu.isShown());
    }

    @Test
    public void shareSendsTheVerseAndReference() {
        // A text/plain receiver is registered so that the share has a target. The started intent
        // is a chooser whose wrapped send intent carries the verse, a blank line and the title,
        // and names that receiver's package.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.chat";
        target.activityInfo.name = "Chat";
        shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
        longPress(0);
        click(R.id.shareTextBtn);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(verse(0) + "\n\nኦሪት ዘፍጥረት 1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.example.chat", send.getPackage());
    }

    @Test
    public void bookmarkWithNoteThenRemoveIt() {
        // The bookmark dialog's custom view holds an EditText for the note. OK stores the note and
        // sets the bookmark flag in row 1.
        longPress(1);
        click(R.id.bookmarkBtn);
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0)).setText("my note");
        pressInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue((Boolean) reader.verseAdapter.getRow(1)[2]);
        assertEquals("my note", reader.verseAdapter.getRow(1)[1]);
        // A second long press on the bookmarked verse sets hasBookmark, so the same button and OK
        // now remove the flag and clear the note to null.
        longPress(1);
        assertTrue(reader.hasBookmark);
        click(R.id.bookmarkBtn);
        pressInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse((Boolean) reader.verseAdapter.getRow(1)[2]);
        assertNull(reader.verseAdapter.getRow(1)[1]);
    }

    @Test
    public void multiSelectSharesEverySelectedVerseThenEnds() {
        // The menu has to be laid out before widths can be read. The bookmark and multi-select
        // buttons must each be at least 40dp wide, converted through the display density.
        ListView list = (ListView) reader.findViewById(R.id.verseList);
        longPress(0);
        shadowOf(Looper.getMainLooper()).idle();
        float dp = reader.getResources().getDisplayMetrics().density;
        assertTrue(reader.findViewById(R.id.bookmarkBtn).getWidth() >= 40 * dp);
        assertTrue(reader.multiSelectButton.getWidth() >= 40 * dp);
        click(R.id.multiSelectBtn);
        shadowOf(Looper.getMainLooper()).idle();
        // In multi-select mode the menu must sit below the top bar rather than over it.
        assertTrue(AmharicBible.multiSelectMode);
        assertTrue(reader.verseContextMenu.getTop() >= reader.findViewById(R.id.topbar).getBottom());
        // Each tap toggles a row: 3 on, 0 on, 0 off, 0 on again. Copy joins the selected verses
        // with newlines in list order, 0 before 3, even though 3 was tapped first.
        list.performItemClick(null, 3, 3);
        list.performItemClick(null, 0, 0);
        assertTrue((Boolean) reader.verseAdapter.getRow(3)[3]);
        assertFalse((Boolean) reader.verseAdapter.getRow(0)[3]);
        list.performItemClick(null, 0, 0);
        click(R.id.copyBtn);
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(verse(0) + "\n" + verse(3), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // hiding the menu ends the mode, so a long press opens it again
        assertFalse(AmharicBible.multiSelectMode);
        // A new selection starts with the long-pressed row 1, and row 4 is added after
        // multi-select is turned on.
        longPress(1);
        assertTrue(reader.verseContextMenu.isShown());
        click(R.id.multiSelectBtn);
        list.performItemClick(null, 4, 4);
        // For the image path the quote is the joined verses, a blank line and the title.
        click(R.id.verseImageBtn);
        // VerseSend draws this after the menu is gone
        assertEquals(verse(1) + "\n" + verse(4) + "\n\n" + title(), reader.getQuoteForShare());
        longPress(2);
        click(R.id.multiSelectBtn);
        list.performItemClick(null, 5, 5);
        // The FBshare activity is built from the intent the reader started. Its first WallPoster
        // log line holds the joined verses 2 and 5, a blank line and the title.
        click(R.id.facebookBtn);
        Robolectric.buildActivity(FBshare.class, shadowOf(reader).getNextStartedActivity()).setup();
        assertEquals(verse(2) + "\n" + verse(5) + "\n\n" + title(), ShadowLog.getLogsForTag("WallPoster").get(0).msg);
    }

    @Test
    public void tapExpandsTheNoteOfOneVerseAtATime() {
        // A saved note shows under its verse. Once the row is tapped and expanded, the note
        // appears as "(ማስታወሻ)", a rule line and the note.
        reader.saveBookmark(verse(0), "first note");
        ListView list = (ListView) reader.findViewById(R.id.verseList);
        list.performItemClick(null, 0, 0);
        TextView note = (TextView) reader.verseAdapter.getView(0, null, list).findViewById(R.id.noteTV);
        assertEquals("(ማስታወሻ)\n=======\n first note", note.getText().toString());
        // Only one row is expanded at a time. Tapping row 5 moves expandedPosition to 5, and
        // tapping it again sets it to -1, so row 0 falls back to the short one-line form.
        list.performItemClick(null, 5, 5);
        assertEquals(5, reader.verseAdapter.expandedPosition);
        list.performItemClick(null, 5, 5);
        assertEquals(-1, reader.verseAdapter.expandedPosition);
        note = (TextView) reader.verseAdapter.getView(0, null, list).findViewById(R.id.noteTV);
        assertEquals("(ማስታወሻ) first note", note.getText().toString());
    }

    @Test
    public void bannerFallsBackToThePromoThatOpensTheStore() {
        // The banner holds one promo view. Clicking it starts an ACTION_VIEW intent for the app's
        // store page and removes the promo.
        ViewGroup banner = (ViewGroup) reader.findViewById(R.id.adContainer);
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        Intent store = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=om.ministries.zoe_bible", store.getDataString());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void backAsksThenYesFinishes() {
        // Back opens a confirm dialog. The negative button keeps the activity open, and the
        // positive button finishes it.
        reader.onBackPressed();
        pressInLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        pressInLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(reader.isFinishing());
    }
}
