/*
 * Pushes a random Bible verse to the home-screen widget each time the service is started.
 * onStartCommand picks the New or Old Testament, then a book index and a chapter. It stores them
 * in instance fields and then calls buildVerseBitmap. That method reads the chapter's asset file,
 * picks one blank-line-separated chunk, and calls formatVerse, which labels it with the same
 * fields. The resulting image is set on the widget, and the chosen position is saved to the
 * default shared preferences. The service then stops itself. Because the helpers read fields that
 * onStartCommand sets, they depend on that order of calls.
 */
package com.selvelin.zoe_bible;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.chrono.EthiopicChronology;

import om.ministries.zoe_bible.R;

public class WidgetUpdateService extends Service
{
    /**
     * The New Testament tables share an index: ntBookKeys, ntBookNames and ntChapterCounts each have
     * 27 entries.
     */
    public static final String[] ntBookKeys = { "amh_matthew", "amh_mark", "amh_luke", "amh_john", "amh_acts", "amh_romans", "amh_1corinthians", "amh_2corinthians", "amh_galatians", "amh_ephesians", "amh_philippians", "amh_colossians", "amh_1thessalonians", "amh_2thessalonians", "amh_1timothy", "amh_2timothy", "amh_titus", "amh_philemon", "amh_hebrews", "amh_james", "amh_1peter", "amh_2peter", "amh_1john", "amh_2john", "amh_3john", "amh_jude", "amh_revelation" };
    /**
     * The Old Testament tables share an index the same way: otBookKeys, otBookNames and
     * otChapterCounts each have 39 entries.
     */
    public static final String[] otBookKeys = { "genesis", "exodus", "leviticus", "numbers", "deuteronomy", "joshua", "judges", "ruth", "1samuel", "2samuel", "1kings", "2kings", "1chronicles", "2chronicles", "ezra", "nehemiah", "esther", "job", "psalms", "proverbs", "ecclesiastes", "songofsolomon", "isaiah", "jeremiah", "lamentations", "ezekiel", "daniel", "hosea", "amos", "micah", "joel", "obadiah", "jonah", "nahum", "habakkuk", "zephania", "haggai", "zecheriah", "malachi" };
	public static final String[] otBookNames = { "ኦሪት ዘፍጥረት", "ኦሪት ዘጸአት", "ኦሪት ዘሌዋውያን", "ኦሪት ዘኍልቍ", "ኦሪት ዘዳግም", "መጽሐፈ ኢያሱ ወልደ ነዌ", "መጽሐፈ መሳፍንት", "መጽሐፈ ሩት", "መጽሐፈ ሳሙኤል ቀዳማዊ", "መጽሐፈ ሳሙኤል ካልዕ", "መጽሐፈ ነገሥት ቀዳማዊ", "መጽሐፈ ነገሥት ካልዕ", "መጽሐፈ ዜና መዋዕል ቀዳማዊ", "መጽሐፈ ዜና መዋዕል ካልዕ", "መጽሐፈ ዕዝራ", "መጽሐፈ ነሀምያ", "መጽሐፈ አስቴር", "መጽሐፈ ኢዮብ", "መዝሙረ ዳዊት", "መጽሐፈ ምሳሌ", "መጽሐፈ መክብብ", "መኃልየ መኃልይ ዘሰሎሞን", "ትንቢተ ኢሳይያስ", "ትንቢተ ኤርምያስ", "ሰቆቃው ኤርምያስ", "ትንቢተ ሕዝቅኤል", "ትንቢተ ዳንኤል", "ትንቢተ ሆሴዕ", "ትንቢተ አሞጽ", "ትንቢተ ሚክያስ", "ትንቢተ ኢዮኤል", "ትንቢተ አብድዩ", "ትንቢተ ዮናስ", "ትንቢተ ናሆም", "ትንቢተ ዕንባቆም", "ትንቢተ ሶፎንያስ ", "ትንቢተ ሐጌ", "ትንቢተ ዘካርያስ", "ትንቢተ ሚልክያስ" };
    public static final String[] ntBookNames = { "የማቴዎስ ወንጌል", "የማርቆስ ወንጌል", "የሉቃስ ወንጌል", "የዮሐንስ ወንጌል", "የሐዋርያት ሥራ", "ወደ ሮሜ ሰዎች", "1ኛ ወደ ቆሮንቶስ ሰዎች", "2ኛ ወደ ቆሮንቶስ ሰዎች", "ወደ ገላትያ ሰዎች", "ወደ ኤፌሶን ሰዎች", "ወደ ፊልጵስዩስ ሰዎች", "ወደ ቆላስይስ ሰዎች", "1ኛ ወደ ተሰሎንቄ ሰዎች", "2ኛ ወደ ተሰሎንቄ ሰዎች", "1ኛ ወደ ጢሞቴዎስ", "2ኛ ወደ ጢሞቴዎስ", "ወደ ቲቶ", "ወደ ፊልሞና", "ወደ ዕብራውያን", "የያዕቆብ መልእክት", "1ኛ የጴጥሮስ መልእክት", "2ኛ የጴጥሮስ መልእክት", "1ኛ የዮሐንስ መልእክት", "2ኛ የዮሐንስ መልእክት", "3ኛ የዮሐንስ መልእክት", "የይሁዳ መልእክት", "የዮሐንስ ራእይ" };
	/**
	 * Chapter counts are stored as strings and parsed in onStartCommand. Each value is the highest
	 * chapter that can be picked for the book at the same index.
	 */
	public static final String[] ntChapterCounts = { "28", "16", "24", "21", "28", "16", "16", "13", "6", "6", "4", "4", "5", "3", "6", "4", "3", "1", "13", "5", "5", "3", "5", "1", "1", "1", "22" };
    /**
     * Same as ntChapterCounts for the 39 Old Testament books. For example, index 18 gives "150".
     */
    public static final String[] otChapterCounts = { "50", "40", "27", "36", "34", "24", "21", "4", "31", "24", "22", "25", "29", "36", "10", "13", "10", "42", "150", "31", "12", "8", "66", "52", "5", "48", "12", "14", "9", "7", "3", "1", "4", "3", "3", "3", "2", "14", "4" };
    /**
     * Index into whichever table set onStartCommand selected. formatVerse uses it against
     * ntBookNames or otBookNames, so it has to match useNewTestament.
     */
    int bookIndex;
    /**
     * The chapter number, starting at 1. It is used both in the asset file name and in the verse
     * label.
     */
    int chapter;
    /**
     * Points to either ntBookKeys or otBookKeys. It stays null until onStartCommand runs.
     */
    String[] bookKeys;
    String[] chapterCounts;
    DateTime calendar;
    /**
     * Index 0 pairs with Joda's day 1, Monday, and index 6 with day 7, Sunday.
     */
    String[] weekdayNames = { "ሰኞ", "ማክስኞ", "ረቡዕ", "ሀሙስ", "ዓርብ", "ቅዳሜ", "እሁድ" };
    /**
     * Set by buildVerseBitmap and saved as an int under "scroll".
     */
    float scrollPercent = 0.0f;
    boolean useNewTestament = true;
    SharedPreferences preferences;
    Random random;
    
    /**
     * The first space-separated token is taken as the verse number. For example, "3 text" in
     * chapter 5 yields " text", a quote, a newline, the book name and " 5:3". The label always
     * comes from an Amharic table, picked by useNewTestament.
     */
    private String formatVerse(final String input) {
        final String[] split = input.split(" ");
        // Removes the Ethiopic separator character, with or without a following space, from the
        // first token.
        final String verseNumber = split[0].replace("፤ ", "").replace("፤", "").replace(" ", "");
        String bookName;
        if (this.useNewTestament) {
            bookName = WidgetUpdateService.ntBookNames[this.bookIndex];
        }
        else {
            bookName = WidgetUpdateService.otBookNames[this.bookIndex];
        }
        // The substring starts right after the number token, so the text keeps its leading space.
        return input.substring(split[0].length()) + "\"\n" + bookName + " " + this.chapter + ":" + verseNumber;
    }
    
    public Bitmap buildVerseBitmap() {
        // Gregorian now. The weekday comes from this value and the printed date comes from its
        // Ethiopic view. Both describe the same instant, so they name the same day.
        this.calendar = new DateTime();
        final DateTime date = this.calendar.withChronology(EthiopicChronology.getInstance());
        // weekdayNames has seven entries, so getDayOfWeek() must return 1 to 7.
        final String dateLine = this.weekdayNames[this.calendar.getDayOfWeek() - 1] + "     " + date.toString("dd - MM - yyyy");
        BufferedReader bufferedReader = null;
        try {
            // The asset name is the book key, a dot and the chapter. For example, index 3 with
            // chapter 2 opens "amh_john.2". bookKeys and bookIndex must already be set.
            bufferedReader = new BufferedReader(new InputStreamReader(this.getApplicationContext().getAssets().open(this.bookKeys[this.bookIndex] + "." + this.chapter)));
            final StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops each line ending and the loop adds "\n" back, so blank lines stay in
            // the text as "\n\n".
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            // The replacements run in sequence, each on the result of the one before, to collapse
            // stray whitespace. The text is then split on blank lines, with each chunk taken as
            // one verse. Changing the order of the replacements changes which runs collapse, and
            // so changes the chunk boundaries.
            final String[] split = sb.toString().replace("\n\n\n\n", "\n").replace("\r", "").replace("\t", "").replace(" \n", "\n").replace("  ", " ").replace("   ", " ").replace("\n\n ", "\n\n").replace("\n  \n", "\n\n").replace("\n \n", "\n\n").replace("\n\n\n\n ", "\n\n").replace("\n\n\n\n\n\n\n", "\n\n").replace("\n\n\n\n\n\n", "\n\n").replace("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n", "\n\n").replace("\n\n \n", "\n\n").replace("\r\n\n", "\n\n").replace("\n\n  ", "\n").replace("  ", "").replace("   \n", "\n").replace("    \n", "\n").replace("     \n", "\n").replace("      \n", "\n").split("\n\n");
            // pick falls in 0..length-2, and the verse used is pick + 1. This means chunk 0 is
            // never shown, and the chapter needs at least two chunks.
            final int pick = new Random().nextInt(split.length - 1);
            // This is float division: with 10 chunks and pick 4 it gives 40.0.
            this.scrollPercent = (float) pick / split.length * 100;
            return new VerseImageRenderer(this.getApplicationContext()).createShareImage(dateLine, this.formatVerse(split[pick + 1]), false);
        }
        catch (IOException ex) {
            ex.printStackTrace();
            // Shown when the asset cannot be opened or read. It uses a fixed verse and keeps the
            // current date line.
            return new VerseImageRenderer(this.getApplicationContext()).createShareImage(dateLine, "ሁሉ በእርሱ ሆነ.... \n\n ዮሐ1፡3", false);
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                    // a failed close replaces any result with the fallback verse
                    return new VerseImageRenderer(this.getApplicationContext()).createShareImage(dateLine, "ሁሉ በእርሱ ሆነ.... \n\n ዮሐ1፡3", false);
                }
            }
        }
    }
    
    @Override
    public IBinder onBind(final Intent intent) {
        // Returns null, so the service cannot be bound and only works through start requests.
        return null;
    }
    
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Preferences are fetched again on each start because the service stops after every run.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        final RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.widget_daily_bible);
        this.random = new Random();
        // A coin flip chooses between the New and Old Testament tables.
        if (this.random.nextBoolean()) {
            this.useNewTestament = true;
            this.bookKeys = WidgetUpdateService.ntBookKeys;
            this.chapterCounts = WidgetUpdateService.ntChapterCounts;
        }
        else {
            this.useNewTestament = false;
            this.bookKeys = WidgetUpdateService.otBookKeys;
            this.chapterCounts = WidgetUpdateService.otChapterCounts;
        }
        // Draws from the length of the chosen table, so the index is valid for its matching names
        // and counts.
        this.bookIndex = this.random.nextInt(this.bookKeys.length);
        // Adds 1 to a value in 0..count-1. For example, ntChapterCounts[3] is "21", so the chapter
        // lands in 1..21.
        this.chapter = this.random.nextInt(Integer.parseInt(this.chapterCounts[this.bookIndex])) + 1;
        // buildVerseBitmap must run after bookKeys, bookIndex and chapter are set above. It also
        // sets scrollPercent, which is saved below.
        remoteViews.setImageViewBitmap(R.id.widImageV, this.buildVerseBitmap());
        // Tapping this button starts this same service again, which draws a new random verse.
        remoteViews.setOnClickPendingIntent(R.id.nextrandversebtn, PendingIntent.getService(this, 0, new Intent(this, WidgetUpdateService.class), 0));
        final Intent openIntent = new Intent(this, AmharicBible.class);
        openIntent.putExtra("isfromwidget", true);
        int testament;
        // The testament is saved as 1 for New Testament and 0 for Old Testament.
        if (this.useNewTestament) {
            testament = 1;
        }
        else {
            testament = 0;
        }
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("bblprt", testament);
        edit.putInt("book", this.bookIndex);
        edit.putInt("Chapter", this.chapter);
        // The cast drops the fraction, so 40.9 is saved as 40.
        edit.putInt("scroll", (int)this.scrollPercent);
        // commit writes synchronously, so the values are saved before the widget is updated and
        // the service stops.
        edit.commit();
        // An existing pending intent receives the new extras.
        remoteViews.setOnClickPendingIntent(R.id.openfromwidgetBtn, PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        // Sends the same views to every widget of the DailyBibleWidget provider.
        AppWidgetManager.getInstance(this).updateAppWidget(new ComponentName(this, DailyBibleWidget.class), remoteViews);
        this.stopSelf();
        // After stopSelf the system does not recreate the service.
        return START_NOT_STICKY;
    }
}
