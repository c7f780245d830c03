/*
 * Drives a home screen widget through a set of WidgetState panels. Clicks on the widget come back
 * as broadcasts to this provider, onReceive maps each action to a new state or a system screen,
 * and updateWidget stores that state and pushes views built for it. The stored state in
 * widgetStateStore is shared between calls, so onUpdate can redraw the last state while it is
 * under 12 hours old instead of recomputing it. resolveDefaultState picks the fallback state from
 * the stored alert, the stored user and location status. Creating an alert shows a loading panel,
 * starts the location service, then waits under goAsync before showing the outcome.
 */
package com.fenvolix.zenlavio.widget

import app.di.DiQualifier
import app.di.ProviderHolder
import app.flow.SuspendTask
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat.startActivity
import androidx.core.content.ContextCompat.startForegroundService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.ui.MainActivity
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.PermissionUtil
import com.fenvolix.zenlavio.util.extensions.toDateDisplayString
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.Structured
import datastore.WidgetDataStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import app.prefs.AlertStorage
import app.prefs.awaitAlertCreation
import prefs.SyncStateStorage
import app.prefs.UserStorage
import widget.WidgetSettings
import widgets.IntentTarget
import widgets.WidgetAction
import widget.WidgetState

/**
 * Provider for the home screen widget.
 */
class NLWidgetProvider : AppWidgetProvider(), KoinComponent {

    /**
     * Access to the stored alert.
     */
    private val alertRepository: AlertStorage by inject()

    /**
     * Widget settings.
     */
    private val widgetSettingsStore: WidgetSettings by inject()

    /**
     * Sync state.
     */
    private val syncStateStore: SyncStateStorage by inject()

    /**
     * Access to the stored user.
     */
    private val userRepository: UserStorage by inject()

    /**
     * Store for widget state.
     */
    private val widgetStateStore: WidgetDataStorage by inject(named(DiQualifier.WidgetDataStore))

    /**
     * Provides the coroutine scope for asynchronous work of the widget.
     */
    private val coroutineScopeProvider: ProviderHolder by inject()

    /**
     * Analytics tracker, if one is registered.
     */
    private val analyticsTracker: TrackerController? by lazy { getKoin().getOrNull(named(DiQualifier.WidgetTracker)) }

    /** The widget's state store, for SuspendTask 3. */
    fun widgetUpdater() = widgetStateStore

    /**
     * The provider handles its own click actions and returns. Only actions it does not match reach
     * super.onReceive: the NOOP click, which the base class ignores, and the system update
     * broadcast, which the base class turns into a call to onUpdate. Because the enabled, disabled
     * and deleted branches return early, the base class never forwards those actions to its own
     * callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The stored user is read on every broadcast so that analytics and crash reports carry the
        // user id before any event below is tracked. When there is no id, neither one is changed.
        val userId = userRepository.loadUser().id
        if (userId != null) {
            analyticsTracker?.subject?.userId = userId
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }

        when (intent.action) {
            "com.fenvolix.zenlavio.widget.ACTION_UNLOCK" -> {
                analyticsTracker?.track(Structured("click", "widget_unlocked"))

                // A fresh location is requested on unlock only when location is ready. In every
                // case the widget then moves to SEND_HELP_READY.
                if (PermissionUtil.isLocationReady(context)) {
                    val now = System.currentTimeMillis()
                    // Worked example: a last send 10,000 ms before now gives 10,000 < 15,000, so
                    // no new request is made. A last send 20,000 ms before now does trigger one.
                    val lastSendTime = widgetStateStore.widgetState.value.lastSendTime
                    // Skip a new location request if the last one is less than 15 seconds old
                    if (lastSendTime != null && now - lastSendTime < 15_000L) {
                        lastSendTime.toDateDisplayString()
                    } else {
                        // runBlocking holds this call until the task finishes, so the task
                        // completes before the asynchronous wait below begins.
                        runBlocking(block = SuspendTask(this, null, 3))

                        // goAsync keeps the broadcast alive after onReceive returns, and finish in
                        // the finally block releases it even if the wait throws or is cancelled.
                        // The panel switch after this block does not wait for the location.
                        goAsync().let { pendingResult ->
                            coroutineScopeProvider.config.launch {
                                try {
                                    widgetStateStore.awaitLocationUpdate()
                                } finally {
                                    pendingResult.finish()
                                }
                            }
                        }
                    }
                }
                updateWidget(context, value = WidgetState.SEND_HELP_READY)
                return
            }

            "com.fenvolix.zenlavio.widget.ACTION_LOCK" -> {
                // Lock goes straight back to the locked panel without rechecking alert, profile or
                // location status.
                updateWidget(context, value = WidgetState.LOCKED)
                return
            }

            "com.fenvolix.zenlavio.widget.ACTION_RETRY" -> {
                // Retry only shows the send panel again; the user must press send to make a new
                // attempt.
                updateWidget(context, WidgetState.SEND_HELP_READY)
                return
            }

            "com.fenvolix.zenlavio.widget.ACTION_CALL_911" -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a receiver
                // context, not an activity.
                val callIntent =
                    Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:911")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(context, callIntent, null)
                return
            }

            "com.fenvolix.zenlavio.widget.ACTION_CREATE_ALERT" -> {
                // Permissions are checked before GPS, so a user with neither sees the permission
                // panel first. Each failing check shows its panel, and nothing is started.
                if (!PermissionUtil.hasLocationPermissions(context)) {
                    updateWidget(context, value = WidgetState.LOCATION_PERMISSIONS)
                    return
                }
                if (!PermissionUtil.isGpsEnabled(context)) {
                    updateWidget(context, value = WidgetState.LOCATION_SETTINGS)
                    return
                }

                // The loading panel is stored and shown before the service starts, so the send
                // button is disabled straight away.
                updateWidget(context, value = WidgetState.SEND_HELP_LOADING)
                // The application context is used here. startForegroundService requires the
                // started service to move itself to the foreground shortly after it starts.
                startForegroundService(
                    context.applicationContext,
                    Intent(context.applicationContext, LocationUpdatesService::class.java).setAction(
                        "com.fenvolix.zenlavio.START_FROM_WIDGET"
                    )
                )

                analyticsTracker?.track(Structured("click", "create_alarm"))
                // The retry flag is cleared before waiting, so a true value read afterwards comes
                // from a write made after this clear.
                alertRepository.saveShouldRetry(false)

                goAsync().also { pendingResult ->
                    coroutineScopeProvider.config.launch {
                        try {
                            alertRepository.awaitAlertCreation()
                        } finally {
                            // This runs in finally so the widget always leaves the loading panel.
                            // It shows ALERT_ERROR if the retry flag was set; otherwise it shows
                            // whatever resolveDefaultState picks, such as ACTIVE_ALERT once the
                            // stored alert is active.
                            val state =
                                if (alertRepository.shouldRetry) WidgetState.ALERT_ERROR else resolveDefaultState(context)
                            updateWidget(context, value = state)
                            pendingResult.finish()
                        }
                    }
                }
                return
            }

            "com.fenvolix.zenlavio.widget.ACTION_OPEN_APP_SETTINGS" -> {
                // If permission has since been granted, the tap just redraws the widget in its
                // default state instead of opening settings.
                if (PermissionUtil.hasLocationPermissions(context)) {
                    updateWidget(context, value = resolveDefaultState(context))
                    return
                }
                // Opens this app's own details page in system settings, where the user can grant
                // location permission.
                startActivity(
                    context,
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", "com.fenvolix.zenlavio", null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    null
                )
                return
            }

            "com.fenvolix.zenlavio.widget.ACTION_OPEN_LOCATION_SETTINGS" -> {
                // Follows the same pattern as app settings: once GPS is on, the tap only refreshes
                // the widget; otherwise the system location settings open.
                if (PermissionUtil.isGpsEnabled(context)) {
                    updateWidget(context, value = resolveDefaultState(context))
                    return
                }
                startActivity(
                    context,
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    null
                )
                return
            }

            "com.fenvolix.zenlavio.ACTION_REFRESH_WIDGET" -> {
                // A value of -1 marks a missing extra. A sender that passes a state value gets
                // that state, while a plain refresh, such as a root click built by
                // createActionIntent, falls back to resolveDefaultState.
                val stateValue = intent.getIntExtra("com.fenvolix.zenlavio.EXTRA_WIDGET_UI_STATE_INT", -1)
                val value = if (stateValue != -1) WidgetState.fromValue(stateValue) else resolveDefaultState(context)
                updateWidget(context, value = value)
                return
            }

            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                analyticsTracker?.track(Structured("app_state", "widget_enabled"))
                // Sync state is cleared and the widget state store is reset to the computed
                // default before the first full draw. A newly enabled widget therefore starts from
                // current conditions, not from an older stored state.
                runBlocking { syncStateStore.clearSyncState() }
                val resolveDefaultState = resolveDefaultState(context)
                val widgetManager = AppWidgetManager.getInstance(context)
                val widgetName = ComponentName(context, NLWidgetProvider::class.java)
                runBlocking { widgetStateStore.resetState(resolveDefaultState) }
                // updateAppWidget sends a full set of views to every instance of this provider,
                // unlike the partial update used by updateWidget.
                widgetManager.updateAppWidget(widgetName, buildRemoteViews(context, resolveDefaultState))
                return
            }

            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                analyticsTracker?.track(
                    Structured("app_state", "widget_disabled").apply { label = "last widget removed" }
                )
                return
            }

            AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                // If the extra is missing, widgetId is INVALID_APPWIDGET_ID, so the event label
                // reads "0".
                val widgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
                )
                analyticsTracker?.track(
                    Structured("app_state", "widget_deleted").apply { label = widgetId.toString() }
                )
                return
            }
        }

        // Reached only for actions not matched above. The system update broadcast is tracked here
        // and then passed on to super.onReceive.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            analyticsTracker?.track(Structured("app_state", "widget_system_update"))
        }

        super.onReceive(context, intent)
    }

    /**
     * appWidgetIds is ignored; every instance of this provider is updated. Worked example: a
     * stored LOCKED state saved 10 hours ago is redrawn as it is. A state saved 13 hours ago, one
     * with no updatedAt, or NOT_INITIALIZED is replaced: resolveDefaultState supplies the new
     * state, the store is reset to it and a full update is sent.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val snapshot = widgetStateStore.widgetState.value
        val cachedState = snapshot.state

        if (cachedState != WidgetState.NOT_INITIALIZED) {
            val timestamp = snapshot.updatedAt
            // Reuse the stored state if it is at most 12 hours old
            if (timestamp != null && timestamp >= System.currentTimeMillis() - 43_200_000L) {
                updateWidget(context, value = cachedState)
                return
            }
        }

        val state = resolveDefaultState(context)
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetName = ComponentName(context, NLWidgetProvider::class.java)
        runBlocking { widgetStateStore.resetState(state) }
        widgetManager.updateAppWidget(widgetName, buildRemoteViews(context, state))
    }

    /**
     * Determines the current UI state of the widget.
     *
     * @param context The context used for querying system status.
     * @return The [WidgetState] representing the current operational status.
     */
    private fun resolveDefaultState(context: Context): WidgetState {
        // Checks run in priority order, so an active alert shows ACTIVE_ALERT even if setup is
        // unfinished or GPS is off. A null alert counts as not active.
        val user = userRepository.loadUser()
        val alert = alertRepository.loadAlert()

        val isAlertActive = alert?.status == AlertStatus.ACTIVE
        // The profile counts as incomplete when the phone is unverified or the user has no id.
        val isProfileIncomplete = !user.hasVerifiedPhone || user.id == null

        return when {
            isAlertActive -> WidgetState.ACTIVE_ALERT
            isProfileIncomplete -> WidgetState.FINISH_SETUP
            // Worked example: permission granted but GPS off gives LOCATION_SETTINGS. With
            // permission missing, this check is skipped; if isLocationReady is then false, the
            // result is LOCATION_PERMISSIONS. Only when isLocationReady passes is the widget
            // LOCKED.
            PermissionUtil.hasLocationPermissions(context) && !PermissionUtil.isGpsEnabled(context) -> WidgetState.LOCATION_SETTINGS
            !PermissionUtil.isLocationReady(context) -> WidgetState.LOCATION_PERMISSIONS
            else -> WidgetState.LOCKED
        }
    }

    /**
     * Updates the widget UI based on a [WidgetState].
     *
     * @param context The context.
     * @param value The [WidgetState] to apply.
     */
    private fun updateWidget(context: Context, value: WidgetState) {
        // The state is saved before the views are pushed, so onUpdate later reads the state that
        // is on screen. runBlocking waits for the save on the calling thread.
        runBlocking { widgetStateStore.saveState(value) }

        val updatedViews = buildRemoteViews(context, value)

        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = widgetManager.getAppWidgetIds(ComponentName(context, NLWidgetProvider::class.java))
        // partiallyUpdateAppWidget merges these views into each instance's current ones. Only one
        // panel still ends up visible, because buildRemoteViews sets every panel's visibility each
        // time. With no placed instances, widgetIds is empty.
        widgetManager.partiallyUpdateAppWidget(widgetIds, updatedViews)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Constructs a [RemoteViews] object based on [WidgetState], updating visibility and actions.
         *
         * @param context The context to access resources.
         * @param value The [WidgetState] state to update.
         * @return A [RemoteViews] object to apply to the app widget.
         */
        private fun buildRemoteViews(context: Context, value: WidgetState): RemoteViews {
            // Every panel is hidden first, then each state shows exactly one panel. Each state
            // also sets the root click to NOOP or REFRESH, and the panel buttons get their own
            // actions.
            val views = RemoteViews(context.packageName, R.layout.widget_main_view)

            // Reset all container states
            views.setViewVisibility(R.id.widget_loading_layout, View.GONE)
            views.setViewVisibility(R.id.finish_setup_view, View.GONE)
            views.setViewVisibility(R.id.location_settings_view, View.GONE)
            views.setViewVisibility(R.id.gps_settings_view, View.GONE)
            views.setViewVisibility(R.id.locked_view, View.GONE)
            views.setViewVisibility(R.id.send_help_view, View.GONE)
            views.setViewVisibility(R.id.cancel_alarm_view, View.GONE)
            views.setViewVisibility(R.id.no_service_view, View.GONE)

            when (value) {
                // The locked panel's only action is unlock, which leads to the send panel.
                WidgetState.LOCKED -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.NOOP))
                    views.setViewVisibility(R.id.locked_view, View.VISIBLE)
                    views.setOnClickPendingIntent(R.id.unlock_button, createActionIntent(context, WidgetAction.UNLOCK))
                }

                WidgetState.ACTIVE_ALERT -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.NOOP))
                    views.setViewVisibility(R.id.cancel_alarm_view, View.VISIBLE)
                    // The cancel button opens the app with a fresh task; cancellation is not
                    // handled inside the widget.
                    views.setOnClickPendingIntent(
                        R.id.cancel_alarm_button,
                        createActionIntent(context, WidgetAction.APP_LAUNCH_COLD)
                    )
                }

                WidgetState.LOCATION_PERMISSIONS -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.REFRESH))
                    views.setViewVisibility(R.id.location_settings_view, View.VISIBLE)
                    views.setOnClickPendingIntent(
                        R.id.location_settings_button,
                        createActionIntent(context, WidgetAction.APP_SETTINGS)
                    )
                }

                WidgetState.LOCATION_SETTINGS -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.REFRESH))
                    views.setViewVisibility(R.id.gps_settings_view, View.VISIBLE)
                    views.setOnClickPendingIntent(
                        R.id.gps_settings_button,
                        createActionIntent(context, WidgetAction.LOCATION_SETTINGS)
                    )
                }

                // Restores the send button from its loading look: the progress is hidden, the
                // button is re-enabled and its text color is set back from transparent.
                WidgetState.SEND_HELP_READY -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.NOOP))
                    views.setViewVisibility(R.id.send_help_view, View.VISIBLE)
                    // Hide progress, enable button
                    views.setOnClickPendingIntent(R.id.close_button, createActionIntent(context, WidgetAction.LOCK))
                    views.setOnClickPendingIntent(
                        R.id.send_help_button,
                        createActionIntent(context, WidgetAction.CREATE_ALERT)
                    )
                    views.setViewVisibility(R.id.send_help_progress, View.GONE)
                    views.setBoolean(R.id.send_help_button, "setEnabled", true)
                    views.setTextColor(R.id.send_help_button, context.getColor(R.color.colorPrimary))
                }

                // The send button is disabled and its text made transparent so only the progress
                // shows. No button click handlers are set in this state.
                WidgetState.SEND_HELP_LOADING -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.NOOP))
                    views.setViewVisibility(R.id.send_help_view, View.VISIBLE)
                    // Show progress, disable button
                    views.setViewVisibility(R.id.send_help_progress, View.VISIBLE)
                    views.setBoolean(R.id.send_help_button, "setEnabled", false)
                    views.setTextColor(R.id.send_help_button, Color.TRANSPARENT)
                }

                // Offers a retry, which returns to SEND_HELP_READY, and a call button that is
                // routed through ACTION_CALL_911 in onReceive.
                WidgetState.ALERT_ERROR -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.NOOP))
                    views.setViewVisibility(R.id.no_service_view, View.VISIBLE)
                    views.setOnClickPendingIntent(R.id.retry_button, createActionIntent(context, WidgetAction.RETRY))
                    views.setOnClickPendingIntent(R.id.phone_button, createActionIntent(context, WidgetAction.CALL_911))
                }

                WidgetState.NOT_INITIALIZED -> {
                    // A tap while loading sends REFRESH, which carries no state extra and so
                    // resolves the default state.
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.REFRESH))
                    views.setViewVisibility(R.id.widget_loading_layout, View.VISIBLE)
                }

                WidgetState.FINISH_SETUP -> {
                    views.setOnClickPendingIntent(R.id.widget_root_view, createActionIntent(context, WidgetAction.REFRESH))
                    views.setViewVisibility(R.id.finish_setup_view, View.VISIBLE)
                    views.setOnClickPendingIntent(
                        R.id.finish_setup_button,
                        createActionIntent(context, WidgetAction.APP_LAUNCH_WARM)
                    )
                }
            }
            return views
        }

        /**
         * Creates a [PendingIntent] for a specific widget action.
         *
         * @param context Context used to build the intent.
         * @param action The [WidgetAction] to be performed.
         * @return A configured [PendingIntent], either a Broadcast or an Activity.
         */
        private fun createActionIntent(context: Context, action: WidgetAction): PendingIntent {
            // Each broadcast intent names this provider explicitly and carries one of the actions
            // onReceive handles. Only the two app launch actions build activity intents.
            val intent: Intent = when (action) {
                WidgetAction.NOOP -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_NOOP")

                WidgetAction.APP_LAUNCH_COLD -> {
                    // CLEAR_TASK combined with NEW_TASK discards any existing task of the app, so
                    // MainActivity starts on an empty stack. The warm launch keeps the existing
                    // task.
                    Intent(context, MainActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }

                WidgetAction.APP_LAUNCH_WARM -> {
                    Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                WidgetAction.LOCK -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_LOCK")

                WidgetAction.UNLOCK -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_UNLOCK")

                WidgetAction.CREATE_ALERT -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_CREATE_ALERT")

                WidgetAction.RETRY -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_RETRY")

                // Dialing is routed through this receiver, which starts the dialer from onReceive.
                WidgetAction.CALL_911 -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_CALL_911")

                WidgetAction.APP_SETTINGS -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_OPEN_APP_SETTINGS")

                WidgetAction.LOCATION_SETTINGS -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.widget.ACTION_OPEN_LOCATION_SETTINGS")

                WidgetAction.REFRESH -> Intent(
                    context,
                    NLWidgetProvider::class.java
                ).setAction("com.fenvolix.zenlavio.ACTION_REFRESH_WIDGET")
            }

            // action.target must agree with the intent built above, or the wrong kind of
            // PendingIntent is created. requestCode gives each action its own PendingIntent, and
            // FLAG_IMMUTABLE stops the host from altering the intent.
            return when (action.target) {
                IntentTarget.ACTIVITY -> PendingIntent.getActivity(
                    context,
                    action.requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                IntentTarget.BROADCAST -> PendingIntent.getBroadcast(
                    context,
                    action.requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }
}
