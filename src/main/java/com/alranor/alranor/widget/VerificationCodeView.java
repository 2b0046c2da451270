/*
 * Builds a row of four one-digit number boxes for entering a verification code, with the digits
 * collected and passed to a listener. All boxes share one text watcher and one key listener.
 * Typing a digit calls next, which either focuses the first empty box or, once every box is
 * filled, joins the digits and reports them. Pressing delete calls previou, which clears the
 * rightmost filled box and focuses it. The boxes are fixed squares with weighted spacers between
 * them, so the spacers share the leftover width.
 */
package com.alranor.alranor.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alranor.alranor.R;
import com.gjn.easytool.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeView extends LinearLayout {

    /**
     * Side length in pixels of each square box, converted from WIDTH in dp during init before any
     * box is created.
     */
    private int rect;
    /**
     * Number of boxes; previou and next index editTexts from 0 to SIZE - 1, so the list must hold
     * exactly this many entries.
     */
    private static final int SIZE = 4;
    private static final int WIDTH = 50;
    private static final int SP = 24;
    private List<EditText> editTexts;
    private OnResultListener onResultListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }


    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        rect = DisplayUtils.dp2px(getContext(), WIDTH);
        editTexts = new ArrayList<>();

        // The watcher is shared by all boxes. Any change that leaves a box non-empty calls next,
        // while clearing a box does nothing here.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final int length = editable.length();
                if (length != 0) {
                    next();
                }
            }
        };

        // Acting only on ACTION_DOWN keeps one press, which also sends ACTION_UP, from clearing
        // two boxes. Returning false lets the EditText handle the key as well.
        OnKeyListener onKeyListener = (view, i, keyEvent) -> {
            switch (i) {
                case KeyEvent.KEYCODE_DEL:
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        previou();
                    }
                    break;
            }
            return false;
        };
        for (int i = 0; i < SIZE; i++) {
            EditText editText = new EditText(getContext());
            editText.setMaxLines(1);
            // The length filter caps each box at one character, so a single digit fills it and the
            // watcher moves focus on.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, SP);
            editText.setBackgroundResource(R.color.c_484D4747);
            editText.addTextChangedListener(textWatcher);
            editText.setOnKeyListener(onKeyListener);
            editText.setGravity(Gravity.CENTER);
            editTexts.add(i, editText);
            addSubView(editText);
            // Spacers go only between boxes, so three weighted spacers split the leftover width
            // and the outer boxes sit at the edges.
            if (i != SIZE - 1) {
                addSpace();
            }
        }
        // This runs before any listener can be set, so here it only focuses the first box.
        next();
    }

    /**
     * Scans from the last box backwards and clears the rightmost filled one, whatever box has
     * focus. For example, with 7, 3 and two empty boxes it clears the 3 and focuses the second
     * box.
     */
    private void previou() {
        for (int i = SIZE - 1; i >= 0; i--) {
            final EditText editText = editTexts.get(i);
            final int length = editText.getText().length();
            if (length >= 1) {
                editText.setText("");
                editText.setCursorVisible(true);
                editText.requestFocus();
                return;
            }
        }
    }

    /**
     * Walks the boxes left to right and hides the cursor in filled ones. At the first empty box it
     * makes that box focusable, focuses it and stops. Only when all four are filled does it join
     * them, so 5, 0, 1, 9 gives "5019".
     */
    private void next() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < SIZE; i++) {
            final EditText editText = editTexts.get(i);
            final int length = editText.getText().length();
            if (length < 1) {
                editText.setCursorVisible(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                return;
            } else {
                final String string = editText.getText().toString();
                stringBuilder.append(string);
                editText.setCursorVisible(false);
            }

        }
        // The listener is optional; with none set, a complete code is not reported.
        if (onResultListener != null) {
            onResultListener.onResult(stringBuilder.toString());
        }
    }


    private void addSpace() {
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        final View view = new View(getContext());
        addView(view, layoutParams);
    }

    private void addSubView(View view) {
        // Each box is a fixed rect-by-rect square, unlike the stretchy spacers.
        addView(view, new LayoutParams(rect, rect));
    }

    public interface OnResultListener {
        void onResult(String password);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }
}
