/*
 * Holds string names for analytics events and the field keys of an application error entry, plus
 * integer length limits for those error fields. Every member is a static constant, so callers read
 * the values directly and the INSTANCE singleton carries no state.
 */
package com.fenvolix.zenlavio.util.constants;

public final class SnowplowConstants {

    /**
     * The private constructor runs only here, and the instance holds nothing of its own, since
     * every value below is static.
     */
    public static final SnowplowConstants INSTANCE = new SnowplowConstants();

    // Make constructor private to prevent instantiation

    private SnowplowConstants() {
    }

    /**
     * The string values are the identifiers callers pass on; renaming a field leaves them
     * unchanged, but editing a value changes the identifier itself.
     */
    public static final String START_LOCATION_UPDATES = "start_location_updates";
    public static final String STOP_LOCATION_UPDATES = "stop_location_updates";

    public static final String WIDGET_DELETED = "widget_deleted";
    public static final String WIDGET_ENABLED = "widget_enabled";
    public static final String WIDGET_DISABLED = "widget_disabled";

    /**
     * Field and value names differ here: WIDGET_STATE_REPO_UPDATE holds widget_state_update, not
     * widget_state_repo_update.
     */
    public static final String WIDGET_STATE_REPO_UPDATE = "widget_state_update";
    public static final String WIDGET_SYSTEM_UPDATE = "widget_system_update";
    public static final String WIDGET_UNLOCKED = "widget_unlocked";

    public static final String CLICK = "click";
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";

    public static final String APP_STATE = "app_state";

    public static final String CHANGE_PHONE = "change_phone";

    public static final String CREATE_ALARM = "create_alarm";

    public static final String MAP_ZOOM_IN = "map_zoom_in";
    public static final String MAP_ZOOM_OUT = "map_zoom_out";

    // For App Errors
    public static final String ERROR_SCHEMA = "iglu:com.snowplowanalytics.snowplow/application_error/jsonschema/1-0-0";
    /**
     * These keys use camelCase, unlike the snake_case event names above, so they cannot be derived
     * from the event-name style.
     */
    public static final String APP_ERROR_MESSAGE = "message";
    public static final String APP_ERROR_EXCEPTION_NAME = "exceptionName";
    public static final String APP_ERROR_STACK = "stackTrace";
    public static final String APP_ERROR_LINE = "lineNumber";
    public static final String APP_ERROR_CLASS_NAME = "className";
    public static final String APP_ERROR_LANG = "programmingLanguage";
    public static final String APP_ERROR_THREAD_ID = "threadId";
    public static final String APP_ERROR_THREAD_NAME = "threadName";
    public static final String APP_ERROR_FATAL = "isFatal";

    // App Error Max Field Lengths
    public static final int MAX_CLASS_NAME_LENGTH = 1024;
    /**
     * Limits are character counts; the message allows twice the class or exception name length,
     * and the stack trace has the largest limit at 8096.
     */
    public static final int MAX_EXCEPTION_NAME_LENGTH = 1024;
    public static final int MAX_MESSAGE_LENGTH = 2048;
    public static final int MAX_STACK_LENGTH = 8096;
}
