package app.alarmui

import android.location.Location
import app.location.LocationTracker
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Help coming's coroutine bodies, by kind. 1, while the view lives: every fix of the location
 * tracker is shown on the map.
 */
class HelpComingTask(
    private val fragment: HelpComingFragment,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val tracker = (fragment.viewModel as Lazy<*>).value as LocationTracker
                @Suppress("UNCHECKED_CAST")
                (tracker.locationFlow as StateFlow<Location?>).collect { location ->
                    if (location != null) fragment.updateLocation(location)
                }
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
