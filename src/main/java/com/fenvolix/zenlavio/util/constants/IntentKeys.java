package com.fenvolix.zenlavio.util.constants;

/**
 * Intent Keys
 * Used for intent actions and extras
 */
public final class IntentKeys {

    public static final IntentKeys INSTANCE = new IntentKeys();

    // Make constructor private to prevent instantiation
    private IntentKeys() {
    }

    /**
     * Intent filters match action strings exactly, so a rename must be made everywhere the action
     * is registered or sent.
     */
    public static final String ACTION_START_SERVICE_FOR_ALERT = "com.fenvolix.zenlavio.START_SERVICE_FOR_ALERT";
    public static final String ACTION_START_LOCATION_FROM_WIDGET = "com.fenvolix.zenlavio.START_FROM_WIDGET";
    public static final String ACTION_STOP_LOCATION_FROM_WIDGET = "com.fenvolix.zenlavio.STOP_FROM_WIDGET";

    // Action to force a widget refresh
    public static final String ACTION_REFRESH_WIDGET = "com.fenvolix.zenlavio.ACTION_REFRESH_WIDGET";

    // Widget UI state extra
    public static final String EXTRA_WIDGET_UI_STATE = "com.fenvolix.zenlavio.EXTRA_WIDGET_UI_STATE_INT";

}
