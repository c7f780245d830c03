package app.collector

import android.location.Location
import androidx.datastore.preferences.core.Preferences
import app.timeline.SaveTimelineEntryTask
import com.fenvolix.zenlavio.service.LocationUpdatesService
import datastore.WidgetDataStorage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the flows that the coroutines in app.flow.SuspendTask collect, chosen by kind.
 * Kind 1 applies each stored change of the widget's DataStore to the widget's state.
 * Kind 2 takes LocationUpdatesService's fixes: each one goes to the stored alert on the server
 * while that alert is known there and still wants locations.
 */
class TargetCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as WidgetDataStorage).applyUpdate(value as Preferences)
            2 -> {
                val service = target as LocationUpdatesService
                val location = value as Location? ?: return
                val alert = service.alertStorageLazy.value.loadAlert()
                if (alert != null && alert.id != null && alert.shouldRunLocationServices()) {
                    SaveTimelineEntryTask().cancelAlarm(alert, location, service)
                }
            }
        }
    }
}
