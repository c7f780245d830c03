package com.fenvolix.zenlavio.util.constants;

/**
 * Constants
 *
 * @property ALERT_TRIGGER_WIDGET Used when an alert was triggered using the widget
 */
public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    // Make constructor private to prevent instantiation
    private AppConstants() {
    }

    /**
     * Renaming this string changes the trigger value any stored or compared alert carries.
     */
    public static final String ALERT_TRIGGER_WIDGET = "WIDGET";
    /**
     * Renaming the data store name leaves data saved under the old name unread.
     */
    public static final String WIDGET_DATA_STORE_NAME = "com.fenvolix.zenlavio.widget.datastore_name";
}
