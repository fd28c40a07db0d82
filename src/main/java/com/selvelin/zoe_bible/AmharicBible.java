/*
 * Shows one chapter at a time from text assets read through the search fragment. The position is
 * kept in static fields (testament, bookIndex, chapter, language) so the side-menu picker and
 * other screens can read and change it. A change of testament must be followed by updateBookData
 * before loadVerses, so that the book keys match the testament. onCreate builds the sliding menu,
 * wires the listeners, opens the bookmark store and loads ads before showing the first chapter.
 * onResume compares a state string and reloads only after a change. The verse context menu acts on
 * the pressed verse or, in multi-select mode, on the rows flagged as selected.
 */
package com.selvelin.zoe_bible;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Arrays;

import om.ministries.zoe_bible.R;

/**
 * The reading screen: one chapter of the current testament and book, with the top bar, the verse
 * context menu, the history panel, the banner and the side menu holding the book picker and search.
 */
public class AmharicBible extends FragmentActivity {
    /**
     * Asset font file used when no font_name preference is saved, and always used for the title.
     */
    static final String DEFAULT_FONT = "NYALA.TTF";
    /** Language 1 reads the English text, stored under this prefix on the same asset names. */
    static final String ENGLISH_PREFIX = "en_";

    /**
     * Set in onCreate and returned by getInstance. It is null until the activity has been created.
     */
    private static AmharicBible instance;
    static Typeface typeface;
    static Typeface amharicTypeface;
    /**
     * At 0 the asset names are read as they are and the button offers English. Any other value
     * reads the prefixed assets.
     */
    static int language = 0;
    /**
     * While true, selectedText gathers every row flagged as selected instead of the pressed verse.
     */
    static boolean multiSelectMode = false;
    static String[] otFileNames = WidgetUpdateService.otBookKeys;
    static String[] ntFileNames = WidgetUpdateService.ntBookKeys;
    /**
     * Starts on the Old Testament keys. updateBookData resets it from testament, so it can differ
     * from testament between setTestament and that call.
     */
    private static String[] currentBookKeys = otFileNames;
    /** 0 is the Old Testament, 1 the New. */
    private static int testament = 0;
    private static int bookIndex = 0;
    /**
     * 1-based, running from 1 to getChapterCount.
     */
    private static int chapter = 1;

    VerseAdapter verseAdapter;
    ContextMenu verseContextMenu;
    ImageButton multiSelectButton;
    SearchFragment searchFragment;
    /**
     * Set by showContextMenu and replaced by the joined selection when multi-select ends. The
     * bookmark save listener and getCurrentVerseInfo read it.
     */
    String selectedVerseText;
    /**
     * List position that saveBookmark and removeBookmark scroll back to after reloading. It is not
     * set in this class.
     */
    int noteFlag;
    /**
     * Chooses which form createBookmarkDialog builds. It is not set in this class.
     */
    boolean hasBookmark;

    private SharedPreferences preferences;
    private float textSize;
    /** Chapter, language and font the list shows, so onResume reloads only after a change. */
    private String shownState;
    private SlidingMenu slidingMenu;
    private ListView verseList;
    private TextView titleView;
    private Button languageButton;
    private View historyPanel;
    /**
     * Newest entry first, each one {testament, book, chapter} as loadVerses builds it.
     */
    private final ArrayList<int[]> history = new ArrayList<int[]>();
    private HistoryAdapter historyAdapter;
    private BookmarkStore bookmarkStore;
    private InterstitialAd interstitial;

    public static AmharicBible getInstance() {
        return instance;
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    public static String[] getOtFileNames() {
        return otFileNames;
    }

    public static String[] getNtFileNames() {
        return ntFileNames;
    }

    public static String[] getOtBookNamesAmharic() {
        return WidgetUpdateService.otBookNames;
    }

    public static String[] getNtBookNamesAmharic() {
        return WidgetUpdateService.ntBookNames;
    }

    public static String[] getOtChapterCounts() {
        return WidgetUpdateService.otChapterCounts;
    }

    public static String[] getNtChapterCounts() {
        return WidgetUpdateService.ntChapterCounts;
    }

    public static int getChapterCount() {
        // The counts are stored as strings, so an entry of "50" lets nextChapter stop at chapter
        // 50.
        return Integer.parseInt((testament == 0 ? getOtChapterCounts() : getNtChapterCounts())[bookIndex]);
    }

    public static int getBookIndex() {
        return bookIndex;
    }

    public static void setBookIndex(int index) {
        bookIndex = index;
    }

    public static int getTestament() {
        return testament;
    }

    public static void setTestament(int part) {
        testament = part;
    }

    public static String getCurrentBookName() {
        return (testament == 0 ? getOtBookNamesAmharic() : getNtBookNamesAmharic())[bookIndex];
    }

    public static void setCurrentBookKeys(String[] keys) {
        currentBookKeys = keys;
    }

    public static String getDefaultTitle() {
        return "";
    }

    /** Book name, chapter and the pressed verse. */
    public static String[] getCurrentVerseInfo() {
        // Reads the live activity, so onCreate must have run first.
        return new String[]{getCurrentBookName(), "" + chapter, instance.selectedVerseText};
    }

    public void setChapter(int chapterNumber) {
        chapter = chapterNumber;
    }

    public void setLanguage(int languageBook) {
        language = languageBook;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * With testament 0, book 3, chapter 5, language 0 and the default font and size, this gives
     * "0/3/5/0/NYALA.TTF/19.0".
     */
    private String readerState() {
        return testament + "/" + bookIndex + "/" + chapter + "/" + language + "/"
                + preferences.getString("font_name", DEFAULT_FONT) + "/" + preferences.getFloat("font_size", 19);
    }

    /** Typeface and text size as Fontsize saved them. */
    private void applyFontPreferences() {
        typeface = Typeface.createFromAsset(getAssets(), preferences.getString("font_name", DEFAULT_FONT));
        // A size of 19 is used until Fontsize saves one.
        textSize = preferences.getFloat("font_size", 19);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so code reached from onCreate through getInstance sees this
        // activity.
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        applyFontPreferences();
        // Always the default font, whatever font the reader chose, for the bold title.
        amharicTypeface = Typeface.createFromAsset(getAssets(), DEFAULT_FONT);

        slidingMenu = new SlidingMenu(this);
        // Both layouts sit under the sliding menu, so the findViewById calls below reach views in
        // either one.
        slidingMenu.setContent(getLayoutInflater().inflate(R.layout.activity_amharic_bible, null));
        slidingMenu.setMenu(getLayoutInflater().inflate(R.layout.side_menu, null));
        slidingMenu.setOnOpenedListener(new SlidingMenuOpenListener(this));
        slidingMenu.setOnClosedListener(new SlidingMenuCloseListener(this));
        setContentView(slidingMenu);
        searchFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bookSelectionFrame, new BookSelectionFragment())
                .add(R.id.searchFrame, searchFragment).commit();
        // Runs the commit at once, so both fragments are added before loadVerses below reads
        // assets through searchFragment.
        getSupportFragmentManager().executePendingTransactions();

        findViewById(R.id.menuBtn).setOnClickListener(new SlidingMenuToggleClickListener(this));
        findViewById(R.id.previousBtn).setOnClickListener(new PreviousChapterClickListener(this));
        findViewById(R.id.nextBtn).setOnClickListener(new NextChapterClickListener(this));
        languageButton = (Button) findViewById(R.id.languageBtn);
        languageButton.setOnClickListener(new LanguageToggleClickListener(this));
        findViewById(R.id.historyBtn).setOnClickListener(new HistoryToggleClickListener(this));
        findViewById(R.id.bookmarksBtn).setOnClickListener(new BookmarksClickListener(this));
        findViewById(R.id.fontBtn).setOnClickListener(new FontSizeClickListener(this));
        findViewById(R.id.helpBtn).setOnClickListener(new HelpClickListener(this));
        findViewById(R.id.aboutBtn).setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.closeMenuBtn).setOnClickListener(new CloseMenuClickListener(this));
        findViewById(R.id.drawerShade).setOnClickListener(new BibleDrawerClickListener(this));
        findViewById(R.id.historyCloseBtn).setOnClickListener(new HistoryCloseClickListener(this));
        titleView = (TextView) findViewById(R.id.bookTitle);
        titleView.setTypeface(amharicTypeface, Typeface.BOLD);

        verseContextMenu = (ContextMenu) findViewById(R.id.verseContextMenu);
        verseContextMenu.setOnMenuVisibilityChangedListener(new ContextMenuVisibilityListener(this));
        findViewById(R.id.copyBtn).setOnClickListener(new CopyVerseClickListener(this));
        findViewById(R.id.shareTextBtn).setOnClickListener(new ShareTextClickListener(this));
        findViewById(R.id.verseImageBtn).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.bookmarkBtn).setOnClickListener(new BookmarkDialogClickListener(this));
        multiSelectButton = (ImageButton) findViewById(R.id.multiSelectBtn);
        multiSelectButton.setOnClickListener(new MultiSelectToggleListener(this));

        verseList = (ListView) findViewById(R.id.verseList);
        verseList.setOnItemClickListener(new BibleItemClickListener(this));
        verseList.setOnItemLongClickListener(new ContextMenuItemLongClickListener(this));
        verseList.setOnScrollListener(new BibleScrollListener(this));

        historyPanel = findViewById(R.id.historyPanel);
        historyAdapter = new HistoryAdapter(getApplicationContext(), history);
        ((ListView) findViewById(R.id.historyList)).setAdapter(historyAdapter);

        bookmarkStore = new BookmarkStore(this);
        // Opened before loadVerses, which looks up every verse in it. It is closed in onDestroy.
        bookmarkStore.open();

        // The manager is not kept in a field; it stays reachable through the listener it gives its
        // AdView.
        new AdBannerManager(this, (ViewGroup) findViewById(R.id.adContainer)).loadAd();
        interstitial = new InterstitialAd(this);
        // Loaded here so showInterstitial can show it later; it is shown only once loading has
        // finished.
        interstitial.loadAd(new AdRequest.Builder().build());

        boolean fromWidget = getIntent().getBooleanExtra("isfromwidget", false);
        // A launch from the widget restores the position it saved. Missing keys give Old
        // Testament, first book, chapter 1.
        if (fromWidget) {
            testament = preferences.getInt("bblprt", 0);
            bookIndex = preferences.getInt("book", 0);
            chapter = preferences.getInt("Chapter", 1);
        }
        updateBookData();
        loadVerses();
        // Multiplying before dividing keeps integer precision: 50 percent of 30 verses gives
        // 1500/100 = 15, where 50/100*30 would give 0.
        if (fromWidget) {
            // the widget stores how far down the chapter its verse stands, in percent
            scrollToPosition(preferences.getInt("scroll", 0) * verseAdapter.getCount() / 100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadVerses has just set shownState in onCreate, so the first resume does not reload.
        // Coming back from Fontsize with a new font or size changes the string and reloads.
        if (!readerState().equals(shownState)) {
            applyFontPreferences();
            updateBookData();
            loadVerses();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, matching the open in onCreate.
        bookmarkStore.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation before the activity finishes.
        new AlertDialog.Builder(this).setMessage("Exit?")
                .setPositiveButton("Yes", new DismissAndFinishClickListener(this))
                .setNegativeButton("No", new DismissDialogClickListener(this)).show();
    }

    /** Keys of the current testament's books, and the language button's label. */
    public void updateBookData() {
        // Must follow every testament change, or loadVerses reads the other testament's keys.
        setCurrentBookKeys(testament == 0 ? otFileNames : ntFileNames);
        // The label names the language that is not shown, so it is the one the button switches to.
        languageButton.setText(language == 0 ? "English" : "አማርኛ");
    }

    /** Shows the current chapter, each verse with its bookmark mark and note, and records it in the history. */
    public void loadVerses() {
        // A key K and chapter 3 give asset K.3, or the prefixed name for a non-zero language.
        String asset = currentBookKeys[bookIndex] + "." + chapter;
        String content = searchFragment.readAsset(language == 0 ? asset : ENGLISH_PREFIX + asset);
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        // Verses are separated by blank lines. Each trimmed verse text is the key used to look up
        // its bookmark.
        for (String verse : content.split("\n\n")) {
            verse = verse.trim();
            Cursor mark = bookmarkStore.getBookmarkByVerse(verse);
            boolean bookmarked = mark.getCount() > 0;
            // Row layout: [0] verse text, [1] note or null, [2] bookmarked flag, [3] selected
            // flag, which starts false. selectedText reads [3] and [0].
            rows.add(new Object[]{verse, bookmarked ? mark.getString(mark.getColumnIndex("Notes")) : null, bookmarked, false});
            // Each verse's cursor is closed before the next query.
            mark.close();
        }
        // The adapter is built once; later loads swap its rows so the list keeps the same adapter.
        if (verseAdapter == null) {
            verseAdapter = new VerseAdapter(this, rows);
            verseList.setAdapter(verseAdapter);
        } else {
            verseAdapter.setItems(rows);
        }
        verseAdapter.setTextSize(textSize);
        titleView.setText(getCurrentBookName() + " " + chapter);
        int[] entry = {testament, bookIndex, chapter};
        // A new entry is added only when it differs from the newest one. Reloading the same
        // chapter, as after a bookmark save, adds nothing, while going back to an earlier chapter
        // adds it again at the top.
        if (history.isEmpty() || !Arrays.equals(history.get(0), entry)) {
            history.add(0, entry);
            historyAdapter.notifyDataSetChanged();
        }
        // Recorded last, so it describes what the list now shows.
        shownState = readerState();
    }

    public void scrollToPosition(int position) {
        verseList.setSelection(position);
    }

    /** Opens a history entry of {testament, book, chapter}. */
    public void restoreState(int[] entry) {
        // The HistoryAdapter index constants must match the {testament, bookIndex, chapter} order
        // that loadVerses stores.
        testament = entry[HistoryAdapter.TYPE_INDEX];
        bookIndex = entry[HistoryAdapter.BOOK_INDEX];
        chapter = entry[HistoryAdapter.CHAPTER_INDEX];
        updateBookData();
        loadVerses();
        // Flips the panel's visibility after the chapter is loaded.
        toggleHistory();
    }

    public void nextChapter() {
        // Stops at the book's last chapter; it never moves on to the next book.
        if (chapter < getChapterCount()) {
            chapter++;
            loadVerses();
        }
    }

    public void previousChapter() {
        // Stops at chapter 1; it never moves back to the previous book.
        if (chapter > 1) {
            chapter--;
            loadVerses();
        }
    }

    /** The selected verses in multi-select mode, else the pressed verse. */
    private String selectedText() {
        if (!multiSelectMode) {
            return selectedVerseText;
        }
        StringBuilder text = new StringBuilder();
        // Selected rows are joined in list order by single newlines, so selecting rows 2 and 4
        // gives row 2's text, a newline, then row 4's.
        for (int i = 0; i < verseAdapter.getCount(); i++) {
            if ((Boolean) verseAdapter.getRow(i)[3]) {
                text.append(text.length() > 0 ? "\n" : "").append(verseAdapter.getRow(i)[0]);
            }
        }
        return text.toString();
    }

    /** The verse, a blank line, then the book and chapter. */
    public String getQuoteForShare() {
        // A verse V in chapter 3 of book B gives V, a blank line, then "B 3".
        return selectedText() + "\n\n" + getCurrentBookName() + " " + chapter;
    }

    public String getShareText() {
        return getQuoteForShare();
    }

    public void copyVerseAction() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("verse", selectedText()));
        Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
    }

    public void shareAsText() {
        new ShareHelper(this, getShareText()).showChooser();
    }

    public void shareAsImage() {
        startActivity(new Intent(this, VerseSend.class));
    }

    /** The context menu's Facebook button (android:onClick in the layout). */
    public void shareToFacebook(View view) {
        // The interstitial, if loaded, is shown before the share screen opens. The menu is then
        // hidden, which ends multi-select.
        showInterstitial();
        startActivity(new Intent(this, FBshare.class));
        hideContextMenu();
    }

    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void showContextMenu(String verseText, int[] location) {
        selectedVerseText = verseText;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) verseContextMenu.getLayoutParams();
        int[] origin = new int[2];
        ((View) verseContextMenu.getParent()).getLocationOnScreen(origin);
        // The press location is in screen coordinates, so the parent's screen origin is
        // subtracted: a press at y=900 in a parent starting at y=200 gives a margin of 700.
        params.topMargin = location[1] - origin[1];
        verseContextMenu.setVisibility(View.VISIBLE);
        // Needed so the changed margin is applied to the now visible menu.
        verseContextMenu.requestLayout();
    }

    /** Hiding ends multi-select; the selected verses stay the menu's text for the screens it started. */
    public void hideContextMenu() {
        if (multiSelectMode) {
            // The joined text is captured before the flag is cleared, because selectedText falls
            // back to selectedVerseText once multiSelectMode is false.
            selectedVerseText = selectedText();
            multiSelectMode = false;
            multiSelectButton.setImageResource(R.drawable.ic_multi_select);
        }
        verseContextMenu.setVisibility(View.GONE);
    }

    public void clearAdapterSelection() {
        verseAdapter.setAllSelected(false);
    }

    public void toggleSlidingMenu() {
        slidingMenu.toggle();
    }

    public void closeSlidingMenu() {
        slidingMenu.showContent();
    }

    public void toggleHistory() {
        historyPanel.setVisibility(historyPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void openAbout() {
        startActivity(new Intent(this, About.class));
    }

    public void openHelp() {
        startActivity(new Intent(this, Help.class));
    }

    public void openFontSize() {
        startActivity(new Intent(this, Fontsize.class));
    }

    public void openBookmarks() {
        startActivity(new Intent(this, BookmarkActivity.class));
    }

    /** Asks to remove the pressed verse's bookmark, or for a note to bookmark it with. */
    public Dialog createBookmarkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // hasBookmark chooses between the remove prompt and the note entry.
        if (hasBookmark) {
            builder.setMessage("Remove this bookmark?");
            builder.setPositiveButton("Remove", new ConfirmDialogClickListener(this));
            builder.setNegativeButton("Cancel", new DismissDialogListener(this));
        } else {
            EditText input = new EditText(this);
            input.setHint("Note");
            builder.setTitle("Bookmark");
            builder.setView(input);
            builder.setPositiveButton("Save", new BookmarkSaveDialogListener(this, input));
            builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        }
        return builder.create();
    }

    public void saveBookmark(String verse, String note) {
        // The text size is cut to an int, and the first visible row is stored with the bookmark.
        bookmarkStore.addBookmark(getCurrentBookName(), chapter, note, verse, testament, bookIndex,
                (int) textSize, verseList.getFirstVisiblePosition(), language, 0);
        // Reloading shows the new mark and note, and the scroll then returns to noteFlag.
        loadVerses();
        scrollToPosition(noteFlag);
    }

    public void removeBookmark(String verse) {
        // The bookmark is matched by verse text, the same key loadVerses uses.
        bookmarkStore.deleteBookmarkByVerse(verse);
        loadVerses();
        scrollToPosition(noteFlag);
    }
}
