package prefs

import androidx.datastore.preferences.core.edit
import datastore.WidgetDataStorage

/**
 * The widget's synced state: what its DataStore holds.
 */
class SyncStateStorage(private val storage: WidgetDataStorage) {

    /** Forgets all the widget has stored; widgetState follows through its mirror. */
    suspend fun clearSyncState() {
        storage.dataStore.edit { it.clear() }
    }
}
