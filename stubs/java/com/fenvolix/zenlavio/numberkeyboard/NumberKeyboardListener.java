// Replacement for the number keyboard library the app vendored under its own package (not served):
// what NumberKeyboard tells the cancel-alarm screen. Only the members the app calls.
package com.fenvolix.zenlavio.numberkeyboard;

public interface NumberKeyboardListener {
    /** A digit key (0-9) was pressed. */
    void onDigitEntered(int digit);

    /** The right auxiliary key (delete) was pressed. */
    void onDeleteDigit();

    /** The left auxiliary key (skip the countdown) was pressed. */
    void onSkipAlarm();
}
