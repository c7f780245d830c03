package androidx.lifecycle

import android.location.Location
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.UserLocation
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.util.extensions.errorKey
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiException

class s0_2 {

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
