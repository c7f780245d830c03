package com.fenvolix.zenlavio.util.constants;

/**
 * SharedPrefs Keys
 */
public final class SharedPrefsKeys {

    public static final SharedPrefsKeys INSTANCE = new SharedPrefsKeys();

    // Make constructor private to prevent instantiation
    private SharedPrefsKeys() {
    }

    /**
     * Renaming the key leaves values saved under the old name unread.
     */
    public static final String IS_PIN_HIDDEN = "pref_is_pin_hidden";
}
