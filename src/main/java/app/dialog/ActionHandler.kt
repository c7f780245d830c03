package app.dialog

import android.app.Service
import androidx.core.app.ServiceCompat
import com.fenvolix.zenlavio.service.LocationUpdatesService

/**
 * One callable whose behaviour is picked by kind. Each branch casts target and p1 to the types it
 * expects, so a mismatched pair fails with ClassCastException.
 */
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            10 -> {
                val service: Service = target as LocationUpdatesService
                // True runs the call on the service and then stops it. False leaves it running.
                if (p1 as Boolean) {
                    ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    service.stopSelf()
                }
                Unit
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
