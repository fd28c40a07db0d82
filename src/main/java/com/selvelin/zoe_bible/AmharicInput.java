/*
 * Builds an on-screen keyboard inside a vertical LinearLayout: an input field, a row for syllable
 * forms, four rows of base keys built from geezCodePoints with five special keys ending the last
 * row, and an empty bottom row. Every key is handled by onClick, which types into targetEditText
 * when setTarget has supplied one, or else into the built-in field. Pressing a base key inserts it
 * and fills the form row with buttons for consecutive code points starting at that key. Pressing a
 * form right after that replaces the base character just typed, a state tracked in geezComposing.
 * showCursorHideKeyboard puts this keyboard in place of the system keyboard while keeping the
 * field's cursor usable.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import om.ministries.zoe_bible.R;

/**
 * On-screen Ge'ez keyboard that types into its own field or a target EditText.
 */

public class AmharicInput extends LinearLayout implements View.OnClickListener {
    Context context;
    LinearLayout bottomRow;
    LinearLayout geezKeyRow;
    EditText inputField;
    EditText targetEditText;
    /**
     * Counter behind getUID. The pre-increment makes the first id 100238, and rows and keys draw
     * from the same sequence, so every id handed out here is distinct.
     */
    int uidCounter = 100237;
    LayoutParams rowLayoutParams, keyLayoutParams;
    /**
     * Pairs of start and replacement code points. When a base key's code point equals a start
     * value, the eighth form button (offset 7) shows the replacement instead of start + 7; for
     * example, start 4776 gives 4787 rather than 4783.
     */
    int ethSpecialStart1 = 4776;
    int ethSpecialReplace1 = 4787;
    int ethSpecialStart2 = 4672;
    int ethSpecialReplace2 = 4683;
    int ethSpecialStart3 = 4872;
    int ethSpecialReplace3 = 4883;
    int ethSpecialStart4 = 4736;
    int ethSpecialReplace4 = 4747;
    /**
     * Maps each base key's view id to its code point so onClick can find the base from the pressed
     * button; form buttons get no entry.
     */
    SparseIntArray keyCodeMap;
    /**
     * Holds 36 entries laid out 11 per row: rows 0 to 2 hold indexes 0 to 32 and row 3 holds 33 to
     * 35, and the last entry becomes the digit key.
     */
    Integer[] geezCodePoints = new Integer[]{
            0x1200, 0x1208, 0x1210, 0x1218, 0x1220, 0x1228, 0x1230, 0x1238,
            0x1240, 0x1260, 0x1268, 0x1270, 0x1278, 0x1280, 0x1290, 0x1298,
            0x12A0, 0x12A8, 0x12B8, 0x12C8, 0x12D0, 0x12D8, 0x12E0, 0x12E8,
            0x12F0, 0x1300, 0x1308, 0x1320, 0x1328, 0x1330, 0x1338, 0x1340,
            0x1348, 0x1350, 0x1360, 0x0030};
    /**
     * Index order matters, because onClick tells the special keys apart by comparing tags with
     * entries 0 to 4. The run of spaces at index 1 is the label of the space bar.
     */
    String[] specialKeyLabels = new String[]{"EN", "          ", "<=", "\u21A9",
            "\u21D3"};
    /**
     * Set to 1 right after a base key is typed and to 0 after any other key; it decides whether
     * the next form key deletes the character before the cursor.
     */
    private int geezComposing = 0;
    Typeface keyTypeface;

    public AmharicInput(Context context) {
        super(context);
        this.context = context;
        buildKeyboard();
    }

    public AmharicInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        buildKeyboard();
    }

    /**
     * Both constructors call this after storing context, since the font and every new view read
     * from it.
     */
    public void buildKeyboard() {
        this.setBackgroundColor(Color.rgb(20, 20, 45));
        this.setPadding(0, 0, 0, 2);
        this.setOnClickListener(new KeyboardResetClickListener(this));
        // Weight 1 with wrap-content width divides each row's spare width equally among its keys,
        // so rows with more keys get narrower keys.
        keyLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, 1f);

        // Every row, including the input field and the form row, takes the key_height dimension as
        // its height.
        rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.key_height));

        // The font is loaded once here and shared by the field, every key and any target field.
        keyTypeface = Typeface.createFromAsset(context.getAssets(),
                "NYALA.TTF");

        keyLayoutParams.setMargins(0, 1, 1, 0);

        bottomRow = new LinearLayout(context);
        bottomRow.setOrientation(HORIZONTAL);

        keyCodeMap = new SparseIntArray();

        geezKeyRow = new LinearLayout(context);
        geezKeyRow.setPadding(1, 2, 1, 2);

        // Stacks the field, the form row, the four key rows and the bottom row.
        this.setOrientation(VERTICAL);

        inputField = new EditText(context);
        inputField.setTypeface(keyTypeface);
        inputField.setPadding(5, 5, 5, 5);
        inputField.setTextSize(18);
        inputField.setClickable(true);
        inputField.setOnTouchListener(new InputTouchListener(this));
        // The field and the form row are added first, so they sit above the key rows.
        addView(inputField, rowLayoutParams);
        addView(geezKeyRow, rowLayoutParams);

        Button b;
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setId(getUID());
            row.setPadding(1, 0, 0, 0);

            for (int c = 0; c < 11; c++) {

                // With 36 code points, rows 0 to 2 fill all 11 columns. In row 3, columns 0 to 2
                // take indexes 33 to 35; at column 3 the index is 36, so the else branch adds the
                // five special keys. Only the last row gets special keys.
                if ((r * 11) + c < geezCodePoints.length) {
                    b = new Button(context);
                    int bid = getUID();
                    b.setId(bid);
                    b.setTypeface(keyTypeface, Typeface.BOLD);
                    b.setText(String.valueOf(Character
                            .toChars(geezCodePoints[(r * 11) + c])));
                    keyCodeMap.put(bid, geezCodePoints[(r * 11) + c]);
                    b.setBackgroundResource(R.drawable.keyboardbtn);
                    b.setTextColor(Color.WHITE);
                    // Index 35, the last entry, is tagged as the digit key, and every other entry
                    // is tagged as a base key.
                    if ((r * 11) + c == geezCodePoints.length - 1) {
                        b.setTag("geeznum");
                    } else {
                        b.setTag("main");
                    }
                    b.setOnClickListener(this);
                    row.addView(b, keyLayoutParams);
                } else {
                    for (int k = 0; k < specialKeyLabels.length; k++) {
                        b = new Button(context);
                        b.setId(getUID());
                        b.setText(specialKeyLabels[k]);
                        b.setBackgroundResource(R.drawable.hot_keyboardbtn);
                        b.setTextColor(Color.WHITE);
                        b.setTag(specialKeyLabels[k]);
                        b.setTypeface(keyTypeface);
                        b.setOnClickListener(this);
                        row.addView(b, keyLayoutParams);
                    }
                    // Without this break, each remaining column of the row would add another full
                    // set of special keys.
                    break;
                }
            }

            this.addView(row, rowLayoutParams);
        }

        // bottomRow is added empty and after the key rows, so it sits at the bottom.
        addView(bottomRow);
    }

    /**
     * @param et an input field
     * @param event a touch event from the listener of <code>et</code>
     */
    protected void showCursorHideKeyboard(EditText et, MotionEvent event) {
        // Passing the event to the field first lets it move its cursor as a normal touch would,
        // before the system keyboard is hidden.
        et.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        et.setCursorVisible(true);
        // Makes this keyboard visible again after the INVISIBLE state set by the hide key or the
        // EN key.
        setVisibility(VISIBLE);
    }

    protected void onKeyboardReset() {

    }

    public int getUID() {
        return ++uidCounter;
    }

    @Override
    public void onClick(View v) {

        EditText editor = null;

        // A target set through setTarget takes precedence; otherwise typing goes to the built-in
        // field.
        if (targetEditText != null)
            editor = targetEditText;
        else
            editor = inputField;

        if (v.getTag() == "main") { // main geez consonants

            // The text is inserted at the selection start, and any selected text is kept rather
            // than replaced.
            editor.getText().insert(editor.getSelectionStart(),
                    ((Button) v).getText().toString());

            geezComposing = 1;

            Button b;
            // The form row is cleared and rebuilt on every base key or digit key, so it always
            // shows the forms of the last such key pressed.
            geezKeyRow.removeAllViews();
            for (int k = 0; k < 8; k++) {
                b = new Button(context);
                b.setTypeface(keyTypeface, Typeface.BOLD);
                // Form k is the base code point plus k, for k from 0 to 7; a base of 0x1200 gives
                // buttons 0x1200 through 0x1207.
                b.setText(String.valueOf(Character.toChars(keyCodeMap
                        .get(v.getId()) + k)));
                // These four checks only affect the button at k == 7, and at most one can match
                // because the start values differ.
                if ((k == 7) && (keyCodeMap.get(v.getId()) == ethSpecialStart1)) {
                    b.setText(String.valueOf(Character
                            .toChars(ethSpecialReplace1)));
                }
                if ((k == 7) && (keyCodeMap.get(v.getId()) == ethSpecialStart2)) {
                    b.setText(String.valueOf(Character
                            .toChars(ethSpecialReplace2)));
                }
                if ((k == 7) && (keyCodeMap.get(v.getId()) == ethSpecialStart3)) {
                    b.setText(String.valueOf(Character
                            .toChars(ethSpecialReplace3)));
                }
                if ((k == 7) && (keyCodeMap.get(v.getId()) == ethSpecialStart4)) {
                    b.setText(String.valueOf(Character
                            .toChars(ethSpecialReplace4)));
                }
                b.setBackgroundResource(R.drawable.hot_keyboardbtn);
                b.setTextColor(Color.WHITE);
                // Form buttons get no tag and no map entry, so clicking one falls through to the
                // final else branch.
                b.setOnClickListener(this);
                geezKeyRow.addView(b, keyLayoutParams);
            }
        } else if (v.getTag() == "geeznum") {

            // A digit key inserts beside the typed consonant rather than replacing it.
            geezComposing = 0;
            Button b;
            geezKeyRow.removeAllViews();
            for (int k = 0; k < 11; k++) {
                b = new Button(context);
                b.setTypeface(keyTypeface, Typeface.BOLD);
                // The digit key fills the row with 11 buttons: its own code point plus 0 through
                // 10.
                b.setText(String.valueOf(Character.toChars(keyCodeMap
                        .get(v.getId()) + k)));
                b.setBackgroundResource(R.drawable.hot_keyboardbtn);
                b.setTextColor(Color.WHITE);
                b.setOnClickListener(this);
                geezKeyRow.addView(b, keyLayoutParams);
            }
        }

        else if (v.getTag() == specialKeyLabels[1]) {
            editor.getText().insert(editor.getSelectionStart(), " ");
            geezComposing = 0;
        } else if (v.getTag() == specialKeyLabels[2]) {
            // Acts as backspace. With the cursor at 3 and no selection, replace(2, 3, "") removes
            // the single character before the cursor. With a selection from 3 to 6, it removes 2
            // to 6, which is the selection plus one character. At start 0 nothing happens.
            if (editor.getText().toString().length() > 0) {
                int start = editor.getSelectionStart();
                int end = editor.getSelectionEnd();
                if (start > 0) {
                    Editable editable = editor.getText();
                    editable.replace(start - 1, end, "");
                    geezComposing = 0;
                }
            }
        } else if (v.getTag() == specialKeyLabels[3]) {
            editor.getText().insert(editor.getSelectionStart(), "\n");
            geezComposing = 0;
        } else if (v.getTag() == specialKeyLabels[4]) { // hide button
            // INVISIBLE hides the keyboard but keeps its space in the layout.
            setVisibility(INVISIBLE);
        } else if (v.getTag() == specialKeyLabels[0]) { // en button
            setVisibility(INVISIBLE);
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hands typing for the same editor back to the system keyboard.
            imm.showSoftInput(editor, 0);
        } else { // syllable forms in the upper row replace the typed consonant

            // Form and digit keys carry no tag and land here. While composing is set and the cursor
            // is past the start, a form key first deletes the character before the cursor, so the
            // form replaces the typed consonant. Composing is then cleared, so a second form key
            // inserts rather than replaces.
            String bufferString = editor.getText().toString();

            if ((geezComposing == 1) && (bufferString.length() > 0) && (editor.getSelectionStart() > 0)) {
                int start = editor.getSelectionStart();
                int end = editor.getSelectionEnd();
                // With the cursor at 5 just after a base key, replace(4, 5, "") removes that base,
                // and the form is then inserted at 4.
                editor.getText().replace(start - 1, end, "");
            }

            editor.getText().insert(editor.getSelectionStart(),
                    ((Button) v).getText().toString());
            geezComposing = 0;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * Switches output to an external EditText: it gets the keyboard font and a
     * TargetTouchListener, and the built-in field is set to GONE so it takes no space. A null v
     * clears the target, so typing goes back to the built-in field, but this method does not
     * change that field's visibility.
     */
    public void setTarget(View v) {
        targetEditText = (EditText) v;
        if (targetEditText != null) {
            targetEditText.setTypeface(keyTypeface);
            targetEditText.setOnTouchListener(new TargetTouchListener(this));
            inputField.setVisibility(View.GONE);
        }
    }
}
