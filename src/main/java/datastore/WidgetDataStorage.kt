package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.flow.SuspendTask
import app.location.LocationTracker
import com.fenvolix.zenlavio.util.constants.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import widget.WidgetState

/**
 * The home-screen widget's stored state (the state it shows, when that was saved, when a location
 * was last requested), kept in its DataStore. widgetState mirrors what is stored, so the widget reads
 * it without waiting; it is NOT_INITIALIZED until the store has been read.
 */
class WidgetDataStorage(val context: Context, private val locationTracker: LocationTracker, scope: CoroutineScope) {

    class Snapshot(val state: WidgetState, val updatedAt: Long?, val lastSendTime: Long?)

    val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(AppConstants.WIDGET_DATA_STORE_NAME) }

    /** What is stored, each time it changes. */
    val updates: Flow<Preferences> = dataStore.data

    val widgetState = MutableStateFlow(Snapshot(WidgetState.NOT_INITIALIZED, null, null))

    init {
        // Each stored change is applied to widgetState (SuspendTask 4 with TargetCollector 1).
        scope.launch { SuspendTask(this@WidgetDataStorage, null, 4).invokeSuspend() }
    }

    fun applyUpdate(preferences: Preferences) {
        widgetState.value = Snapshot(
            WidgetState.fromValue(preferences[STATE] ?: WidgetState.NOT_INITIALIZED.ordinal),
            preferences[UPDATED_AT],
            preferences[LAST_SEND_TIME]
        )
    }

    /** Stores the state shown, stamped with the time. */
    suspend fun saveState(state: WidgetState) = edit {
        it[STATE] = state.ordinal
        it[UPDATED_AT] = System.currentTimeMillis()
    }

    /** Starts over from this state: the last send time is dropped. */
    suspend fun resetState(state: WidgetState) = edit {
        it.clear()
        it[STATE] = state.ordinal
        it[UPDATED_AT] = System.currentTimeMillis()
    }

    suspend fun saveLastSendTime(time: Long) = edit { it[LAST_SEND_TIME] = time }

    /** Asks the location tracker for a fresh fix and waits (at most 30 s) until it has one. */
    suspend fun awaitLocationUpdate() {
        val previous = locationTracker.locationFlow.value
        locationTracker.requestCurrentLocation()
        withTimeoutOrNull(30_000) { locationTracker.locationFlow.first { it != null && it !== previous } }
    }

    // The edited values are applied at once too, so a read right after a save sees them.
    private suspend fun edit(change: (MutablePreferences) -> Unit) = applyUpdate(dataStore.edit { change(it) })

    companion object {
        private val STATE = intPreferencesKey("widget_state")
        private val UPDATED_AT = longPreferencesKey("widget_state_updated_at")
        private val LAST_SEND_TIME = longPreferencesKey("widget_last_send_time")
    }
}
