package androidx.lifecycle

import android.location.Location
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.UserLocation
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.util.extensions.errorKey
import events.AnalyticsEvent
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import network.ApiException
import app.timeline.TimelineEntry
import app.timeline.TimelineState
import app.timeline.TimelineViewModel
import app.tracking.Analytics

class s0_2 {

    suspend fun repeatOnLifecycle(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // A destroyed lifecycle never moves to another state, so suspending here would never end.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val ref = Ref.ObjectRef<Job>()
        val observerRef = Ref.ObjectRef<LifecycleEventObserver>()
        try {
            // Suspends until this coroutine is cancelled or cont is resumed from the observer; the
            // finally block runs on either path.
            suspendCancellableCoroutine<Unit> { cont ->
                observerRef.element = r0_2(Lifecycle.Event.ON_START, ref, scope, Lifecycle.Event.ON_STOP, cont, Mutex(), block)
                lifecycle.addObserver(observerRef.element)
            }
        } finally {
            // Cancels any job still running and detaches the observer so it outlives neither a
            // cancellation nor a normal return. Either ref may still be null if suspension ended
            // before it was set.
            ref.element?.cancel()
            observerRef.element?.let { lifecycle.removeObserver(it) }
        }
    }

    suspend fun saveTimelineEntry(viewModel: TimelineViewModel, timelineEntry: TimelineEntry) {
        // Waiting for saving timeline entry
        val xx = viewModel.repository.fetchTimeline(timelineEntry)

        // The saving flag is reset before branching, so it is cleared on both success and failure.
        viewModel.mutableSavingEvent.value = false

        if (xx.isSuccess) {
            withContext(Dispatchers.IO) {
                viewModel.storeEntry(timelineEntry)
            }

            Analytics.getDefaultTracker()?.trackEvent(AnalyticsEvent("success", "timeline_entry"))

            val listTimelineEntry: MutableList<TimelineEntry>
            val currentTimelineEntries = viewModel.mutableEntries.value?.entries
            if (currentTimelineEntries != null) {
                // toMutableList makes a new list, so a fresh TimelineState replaces the old one
                // instead of changing it in place.
                listTimelineEntry = currentTimelineEntries.toMutableList()
            } else {
                listTimelineEntry = mutableListOf()
            }

            listTimelineEntry.add(timelineEntry)
            viewModel.mutableEntries.value = TimelineState(listTimelineEntry, true)
            viewModel.mutableMessageEvent.value = Unit
        } else {
            xx.exceptionOrNull()?.let { exception ->
                if (exception.message == null) {
                    exception.printStackTrace()
                }
                Analytics.getDefaultTracker()?.trackEvent(AnalyticsEvent("failure", "timeline_entry"))
                viewModel.mutableFinishEvent.value = Unit
            }
        }
    }

    /**
     * Only a 400 reply keyed "alarm_canceled" tears down the local alarm. Any other ApiException
     * is ignored, and other failures are only printed.
     */
    suspend fun cancelAlarm(alert: Alert, location: Location, service: LocationUpdatesService) {
        val userLocation = UserLocation(
            alert.status,
            location.latitude.toString(),
            location.longitude.toString(),
            location.accuracy.roundToInt(),
            location.altitude.roundToInt(),
            location.verticalAccuracyMeters.roundToInt()
        )

        val response = service.alertRepository.value.addAlertLocation(alert.id!!, userLocation)

        if (response.isSuccess) {
            response.getOrNull()?.let {
                val bodyErrors = it.toString()
            }
        } else {
            response.exceptionOrNull()?.let { exception ->
                val bodyErrors = exception.message
                if (exception !is ApiException) {
                    exception.printStackTrace()
                } else {
                    // A 400 response with the "alarm_canceled" key means the alarm was canceled elsewhere
                    if (exception.errorCode == 400
                        && exception.body != null
                        && exception.errorKey() == "alarm_canceled"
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
