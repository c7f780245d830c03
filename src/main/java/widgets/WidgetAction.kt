package widgets

/**
 * What a tap on the home-screen widget does: open the app (an activity) or send an action to
 * NLWidgetProvider (a broadcast). Each has its own request code, so their PendingIntents stay apart.
 */
enum class WidgetAction(val target: IntentTarget, val requestCode: Int) {
    NOOP(IntentTarget.BROADCAST, 0),
    APP_LAUNCH_COLD(IntentTarget.ACTIVITY, 1),
    APP_LAUNCH_WARM(IntentTarget.ACTIVITY, 2),
    LOCK(IntentTarget.BROADCAST, 3),
    UNLOCK(IntentTarget.BROADCAST, 4),
    CREATE_ALERT(IntentTarget.BROADCAST, 5),
    RETRY(IntentTarget.BROADCAST, 6),
    CALL_911(IntentTarget.BROADCAST, 7),
    APP_SETTINGS(IntentTarget.BROADCAST, 8),
    LOCATION_SETTINGS(IntentTarget.BROADCAST, 9),
    REFRESH(IntentTarget.BROADCAST, 10)
}

enum class IntentTarget { ACTIVITY, BROADCAST }
