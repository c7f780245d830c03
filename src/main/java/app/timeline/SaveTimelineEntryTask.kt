/*
 * Saves a timeline entry through the view model's repository and publishes the outcome to the view
 * model's observable fields. It also reports a location for an alert to the alert repository.
 * invoke passes the constructor's view model and entry to saveTimelineEntry, so both must be
 * non-null when the task runs as a coroutine. On success it runs work on the IO dispatcher, tracks
 * a success event, and appends the entry to a copy of the current entries; on failure it tracks a
 * failure event and fires the finish event. cancelAlarm builds a UserLocation from a Location, and
 * on a 400 "alarm_canceled" error it clears the active alert on IO before removing the alarm on
 * Main.
 */
package app.timeline

import android.location.Location
import androidx.lifecycle.r_2
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.UserLocation
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.util.extensions.ThrowableExtensionsKt
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiException

/**
 * Built with a view model and an entry (TimelineViewModel.saveEntry), it is the coroutine that saves
 * that entry; built without, it only lends its functions.
 */
class SaveTimelineEntryTask(
    private val viewModel: TimelineViewModel? = null,
    private val entry: TimelineEntry? = null,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    /**
     * This throws NullPointerException if the task was built without a view model or an entry.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = saveTimelineEntry(viewModel!!, entry!!)

    suspend fun saveTimelineEntry(viewModel: TimelineViewModel, timelineEntry: TimelineEntry) {
        // Waiting for saving timeline entry
        val result = viewModel.repository.fetchTimeline(timelineEntry)

        // The saving flag is cleared before the branch, so it is reset after both success and
        // failure.
        viewModel.mutableSavingEvent.value = false

        if (result.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, r_2(viewModel, timelineEntry, null, 9) as suspend CoroutineScope.() -> Any?)

            Snowplow.getDefaultTracker()?.track(Structured("success", "timeline_entry"))

            val listTimelineEntry: MutableList<TimelineEntry>
            // This is null when no state has been posted yet; an empty list is used then, so the
            // first saved entry gives a one-item list.
            val currentTimelineEntries = viewModel.mutableEntries.value?.entries
            if (currentTimelineEntries != null) {
                // The list is copied, so the previous TimelineState's list is not changed in
                // place; for example, two entries become a new list of three.
                listTimelineEntry = currentTimelineEntries.toMutableList()
            } else {
                listTimelineEntry = mutableListOf()
            }

            listTimelineEntry.add(timelineEntry)
            viewModel.mutableEntries.value = TimelineState(listTimelineEntry, true)
            viewModel.mutableMessageEvent.value = Unit
        } else {
            // If the failed result carries no exception, nothing is tracked and no finish event
            // fires.
            result.exceptionOrNull()?.let { exception ->
                if (exception.message == null) {
                    exception.printStackTrace()
                }
                Snowplow.getDefaultTracker()?.track(Structured("failure", "timeline_entry"))
                viewModel.mutableFinishEvent.value = Unit
            }
        }
    }

    suspend fun cancelAlarm(alert: Alert, location: Location, service: LocationUpdatesService) {
        // Latitude and longitude become strings, and the accuracy and altitude values are rounded
        // to Int; for example, an accuracy of 4.6 becomes 5.
        val userLocation = UserLocation(
            alert.status,
            location.latitude.toString(),
            location.longitude.toString(),
            location.accuracy.roundToInt(),
            location.altitude.roundToInt(),
            location.verticalAccuracyMeters.roundToInt()
        )

        // alert.id must be non-null, or this line throws.
        val response = service.alertRepository.value.addAlertLocation(alert.id!!, userLocation)

        if (response.isSuccess) {
            response.getOrNull()?.let {
                val bodyErrors = it.toString()
            }
        } else {
            response.exceptionOrNull()?.let { exception ->
                val bodyErrors = exception.message
                // Only an ApiException is checked for the cancel case; any other failure just
                // prints its stack trace.
                if (exception !is ApiException) {
                    exception.printStackTrace()
                } else {
                    // A 400 response with the "alarm_canceled" key means the alarm was canceled elsewhere
                    if (exception.errorCode == 400
                        && exception.body != null
                        && ThrowableExtensionsKt.errorKey(exception) == "alarm_canceled"
                    ) {
                        // The active alert is cleared before the alarm is removed on the main
                        // thread.
                        withContext(Dispatchers.IO) {
                            service.clearActiveAlert()
                        }
                        withContext(Dispatchers.Main) {
                            service.removeAlarm()
                        }
                    }
                }
            }
        }
    }

}
