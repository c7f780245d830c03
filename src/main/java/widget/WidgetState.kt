package widget

/**
 * What the home-screen widget shows. Its ordinal is what Context.refreshWidget broadcasts.
 */
enum class WidgetState {
    NOT_INITIALIZED,
    LOCKED,
    SEND_HELP_READY,
    SEND_HELP_LOADING,
    ACTIVE_ALERT,
    ALERT_ERROR,
    LOCATION_PERMISSIONS,
    LOCATION_SETTINGS,
    FINISH_SETUP,
}
