// Replacement for the number keyboard library the app vendored under its own package (not served):
// a 4x3 grid of keys, 1-9, then the left auxiliary key (skip), 0 and the right auxiliary key
// (delete), reporting to a NumberKeyboardListener. Only the members the app calls.
package com.fenvolix.zenlavio.numberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberKeyboard extends LinearLayout {
    /** The left auxiliary key's container; the app shows it only while the countdown can be skipped. */
    public FrameLayout leftAuxContainer;
    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout keys = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                keys.addView(key(context, row, column), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }

    private View key(Context context, int row, int column) {
        TextView key = new TextView(context);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.WHITE);
        if (row < 3 || column == 1) {
            int digit = row < 3 ? row * 3 + column + 1 : 0;
            key.setText(String.valueOf(digit));
            key.setTextSize(28);
            key.setOnClickListener(v -> {
                if (listener != null) listener.onDigitEntered(digit);
            });
            return key;
        }
        key.setTextSize(16);
        if (column == 2) {
            key.setText("Delete");
            key.setOnClickListener(v -> {
                if (listener != null) listener.onDeleteDigit();
            });
            return key;
        }
        key.setText("Skip");
        key.setOnClickListener(v -> {
            if (listener != null) listener.onSkipAlarm();
        });
        leftAuxContainer = new FrameLayout(context);
        leftAuxContainer.addView(key, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return leftAuxContainer;
    }
}
