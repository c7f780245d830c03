package widget

/**
 * The home-screen widget's states. Context.refreshWidget broadcasts only the ordinal, and
 * NLWidgetProvider decodes it with fromValue, so the order is the contract between the two.
 */
enum class WidgetState {
    NOT_INITIALIZED, LOCKED, SEND_HELP_READY, SEND_HELP_LOADING, ACTIVE_ALERT, ALERT_ERROR,
    LOCATION_PERMISSIONS, LOCATION_SETTINGS, FINISH_SETUP;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): WidgetState = entries.getOrElse(value) { NOT_INITIALIZED }
    }
}
