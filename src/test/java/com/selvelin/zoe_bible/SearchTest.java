/*
 * Robolectric tests for the search panel of AmharicBible. Each test first calls open to set the
 * static book selection and build the activity, then search to pick a scope radio, type the query,
 * press GO and drain the main looper. The tests then check the result rows, SearchFragment's
 * filters and its static matchCount. Result rows are String arrays of book name, chapter, verse
 * text, book index and testament. The static fields are reset in open because they outlive each
 * activity.
 */
package com.selvelin.zoe_bible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import om.ministries.zoe_bible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    AmharicBible r;
    SearchFragment f;

    /**
     * The static testament, book, language and select mode are set before the controller builds
     * the activity, so setup starts from this selection.
     */
    void open(int testament, int book) {
        AmharicBible.setTestament(testament);
        AmharicBible.setBookIndex(book);
        AmharicBible.language = 0;
        AmharicBible.multiSelectMode = false;
        ActivityController<AmharicBible> c = Robolectric.buildActivity(AmharicBible.class);
        c.get().setChapter(1);
        r = c.setup().get();
        f = r.searchFragment;
        // AsyncTask work then runs on the calling thread, so idling the main looper in search is
        // enough for results to be in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The radio is clicked before GO so the scope it sets applies to this search; the returned
     * list is the same view on every call.
     */
    ListView search(int radio, String text) {
        r.findViewById(radio).performClick();
        ((EditText) r.findViewById(R.id.edit5555)).setText(text);
        r.findViewById(R.id.Search_GO).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) r.findViewById(R.id.resultList);
    }

    @Test
    public void wholeBibleSearchOpensNtHit() {
        open(0, 0);
        r.findViewById(R.id.menuBtn).performClick();
        ListView list = search(R.id.radioAll, "Enoch");
        assertEquals(12, list.getCount());
        // on the host's 320x470dp screen the hits show above the hidden keyboard, in light text on the dark menu
        assertTrue(list.getChildCount() >= 3);
        TextView title = (TextView) r.findViewById(R.id.serachTitle);
        assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.5f);
        // matchCount is separate from the row count: 13 matches here against 12 listed rows.
        assertEquals(13, SearchFragment.matchCount);
        assertTrue(((TextView) r.findViewById(R.id.serachTitle)).getText().toString().contains(" 12 "));
        assertEquals("0", ((String[]) list.getItemAtPosition(0))[4]);
        String[] hit = (String[]) list.getItemAtPosition(10);
        assertEquals("18", hit[3]);
        assertEquals("1", hit[4]);
        // A long-click on row 10 asks for confirmation; the positive button jumps to that hit's
        // book (index 18, testament 1), and the verse list's item at position 4 holds the hit's
        // verse text.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 10, 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ወደ ዕብራውያን 11", ((TextView) r.findViewById(R.id.bookTitle)).getText().toString());
        assertEquals(1, AmharicBible.getTestament());
        assertEquals(18, AmharicBible.getBookIndex());
        ListView verses = (ListView) r.findViewById(R.id.verseList);
        assertEquals(hit[2], ((Object[]) verses.getItemAtPosition(4))[0]);
        r.findViewById(R.id.closeMenuBtn).performClick();
        r.findViewById(R.id.menuBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the menu after closing it leaves the old result list with no child views.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void scopesAndMatchCounts() {
        open(1, 25);
        ListView list = search(R.id.radiothisbook, "Enoch");
        // The this-book scope limits bookFilter to the opened book's index, 25.
        assertArrayEquals(new Integer[]{25}, f.bookFilter);
        assertEquals(1, list.getCount());
        assertEquals(1, SearchFragment.matchCount);
        String[] hit = (String[]) list.getItemAtPosition(0);
        assertEquals(Arrays.asList("የይሁዳ መልእክት", "1", "25", "1"), Arrays.asList(hit[0], hit[1], hit[3], hit[4]));
        search(R.id.radiothisbook, "Christ:");
        assertEquals(1, SearchFragment.matchCount);
        list = search(R.id.radioOT, "Enoch");
        assertNull(f.bookFilter);
        assertEquals(0, f.testament);
        assertEquals(9, list.getCount());
        assertEquals(10, SearchFragment.matchCount);
        list = search(R.id.radioNT, "Enoch");
        assertEquals(1, f.testament);
        assertEquals(3, list.getCount());
        assertEquals(3, SearchFragment.matchCount);
        r.findViewById(R.id.radioAll).performClick();
        assertEquals(2, f.testament);
        // Going back to this-book restores the filter and the opened book's testament, 1.
        r.findViewById(R.id.radiothisbook).performClick();
        assertArrayEquals(new Integer[]{25}, f.bookFilter);
        assertEquals(1, f.testament);
    }

    @Test
    public void highlightSpans() {
        open(0, 0);
        ArrayList<String[]> rows = new ArrayList<>();
        // In "xxabyab zab", "ab" is found at 2, 5 and 9, giving the spans [2,4), [5,7) and [9,11).
        rows.add(new String[]{"b", "3", "xxabyab zab", "0", "0"});
        // An empty chapter gives an empty chapter label, where "3" gives "ምዕ. 3".
        rows.add(new String[]{"b", "", "ab", "0", "0"});
        SearchResultAdapter a = new SearchResultAdapter(r, rows, "ab");
        View v = a.getView(0, null, null);
        assertEquals("ምዕ. 3", ((TextView) v.findViewById(R.id.SRchapterTV)).getText().toString());
        Spanned s = (Spanned) ((TextView) v.findViewById(R.id.SRverseTV)).getText();
        BackgroundColorSpan[] spans = s.getSpans(0, s.length(), BackgroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(Arrays.asList(2, 4, 5, 7, 9, 11), Arrays.asList(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0]),
                s.getSpanStart(spans[1]), s.getSpanEnd(spans[1]), s.getSpanStart(spans[2]), s.getSpanEnd(spans[2])));
        // v is passed back as the convertView, so a recycled row must clear the old chapter label.
        assertEquals("", ((TextView) a.getView(1, v, null).findViewById(R.id.SRchapterTV)).getText().toString());
    }

    @Test
    public void searchNeedsTwoLetters() {
        open(0, 0);
        ListView list = search(R.id.radiothisbook, "a");
        assertEquals("You must enter at least 2 letters!", ShadowToast.getTextOfLatestToast());
        // Surrounding spaces do not count toward the two letters, so " a " also gives a toast; two
        // toasts in all.
        search(R.id.radiothisbook, " a ");
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(f.progressDialog);
        assertNull(list.getAdapter());
        // "a b" passes the check with no new toast, and a result adapter is set.
        search(R.id.radiothisbook, "a b");
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotNull(list.getAdapter());
    }
}
