/*
 * Drives AmharicInput, the on-screen Ge'ez keyboard, by clicking its buttons and reading the text
 * they produce. The helpers find a key by tag and label, press the k-th key of geezKeyRow, and
 * read inputField. One test mounts the keyboard inside the reader activity and checks that it
 * types into the search field. The others use the instance built from the application context and
 * check how a form composes onto a consonant, the digit row, newline, backspace and sending keys
 * to another EditText.
 */
package com.selvelin.zoe_bible;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import om.ministries.zoe_bible.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmharicInputTest {
    /**
     * Built from the bare application context, outside any activity; the first test replaces it
     * with the keyboard the reader inflates.
     */
    AmharicInput in = new AmharicInput(RuntimeEnvironment.getApplication());

    /**
     * Only children that are ViewGroups are scanned as key rows, and each child of a row is cast
     * to Button.
     */
    Button key(Object tag, String text) {
        for (int i = 0; i < in.getChildCount(); i++) {
            if (!(in.getChildAt(i) instanceof ViewGroup)) continue;
            ViewGroup row = (ViewGroup) in.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                Button b = (Button) row.getChildAt(j);
                // Tags are compared by reference, not with equals, and a null text accepts any
                // label, which is how special keys are found by tag alone.
                if (b.getTag() == tag && (text == null || text.equals(b.getText().toString()))) return b;
            }
        }
        // A null result makes press throw a NullPointerException, so a missing key fails the test
        // at once.
        return null;
    }

    void press(Object tag, String text) {
        key(tag, text).performClick();
    }

    /**
     * Index k counts children of geezKeyRow, so which character it types depends on the consonant
     * or digit key that last filled the row.
     */
    void form(int k) {
        in.geezKeyRow.getChildAt(k).performClick();
    }

    String typed() {
        return in.inputField.getText().toString();
    }

    @Test
    public void keyboardTypesIntoSearchField() {
        AmharicBible.setTestament(0);
        AmharicBible.setBookIndex(0);
        ActivityController<AmharicBible> c = Robolectric.buildActivity(AmharicBible.class);
        c.get().setChapter(1);
        AmharicBible r = c.setup().get();
        in = (AmharicInput) ((ViewGroup) r.findViewById(R.id.aiContainer)).getChildAt(0);
        press("main", "ለ");
        EditText field = (EditText) r.findViewById(R.id.edit5555);
        assertEquals("ለ", field.getText().toString());
        form(2);
        assertEquals("ሊ", field.getText().toString());
    }

    @Test
    public void composingReplacesOnlyRightAfterConsonant() {
        // Pressing ሀ fills geezKeyRow with 8 forms. Form 2 replaces the ሀ just typed with ሂ. Form
        // 3 is then appended as ሃ, because ሂ before the cursor is not a bare consonant.
        press("main", "ሀ");
        assertEquals(8, in.geezKeyRow.getChildCount());
        form(2);
        assertEquals("ሂ", typed());
        form(3);
        assertEquals("ሂሃ", typed());
        press("main", "ለ");
        // Index 1 of specialKeyLabels types a space. The row still holds ለ's forms, so form 1 goes
        // in as ሉ after the space instead of replacing ለ.
        press(in.specialKeyLabels[1], null);
        form(1);
        assertEquals("ሂሃለ ሉ", typed());
        // Pressing ከ refills the row with its own forms, so index 7 now shows ኳ.
        press("main", "ከ");
        assertEquals("ኳ", ((Button) in.geezKeyRow.getChildAt(7)).getText().toString());
        // the consonant is no longer before the cursor, so the form goes in beside it
        in.inputField.setSelection(0);
        form(2);
        assertEquals("ኪሂሃለ ሉከ", typed());
    }

    @Test
    public void digitsNewlineBackspaceAndTarget() {
        press("main", "ለ");
        // The geeznum key swaps in an 11-key row whose last key is ':'. Form 5 and then form 0
        // type "50".
        press("geeznum", null);
        assertEquals(11, in.geezKeyRow.getChildCount());
        assertEquals(":", ((Button) in.geezKeyRow.getChildAt(10)).getText().toString());
        form(5);
        form(0);
        // specialKeyLabels[3] types a newline, and [2] deletes the character before the cursor.
        // Two presses turn "ለ50\n" into "ለ5". With the cursor at 0 there is nothing before it, so
        // the text is unchanged.
        press(in.specialKeyLabels[3], null);
        assertEquals("ለ50\n", typed());
        press(in.specialKeyLabels[2], null);
        press(in.specialKeyLabels[2], null);
        assertEquals("ለ5", typed());
        in.inputField.setSelection(0);
        press(in.specialKeyLabels[2], null);
        assertEquals("ለ5", typed());
        EditText target = new EditText(RuntimeEnvironment.getApplication());
        // setTarget hides inputField and sends later keys to the given EditText, leaving the old
        // field's text as it was. specialKeyLabels[4] then makes the whole keyboard INVISIBLE.
        in.setTarget(target);
        assertEquals(View.GONE, in.inputField.getVisibility());
        press("main", "ሀ");
        assertEquals("ሀ", target.getText().toString());
        assertEquals("ለ5", typed());
        press(in.specialKeyLabels[4], null);
        assertEquals(View.INVISIBLE, in.getVisibility());
    }
}
