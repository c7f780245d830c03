package app.dialog

import android.app.Service
import androidx.core.app.ServiceCompat
import app.di.RetrofitProvider
import androidx.navigation.fragment.NavHostFragment
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * One callable whose behaviour is picked by kind. Each branch casts target and p1 to the types it
 * expects, so a mismatched pair fails with ClassCastException.
 */
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            6 -> {
                val app = target as NoonlightApplication
                val koinApplication = p1 as KoinApplication
                // The Android context (as Application and as Context) is declared before the app
                // modules.
                koinApplication.androidContext(app)
                val modules = listOf(RetrofitProvider.primaryPool, RetrofitProvider.secondaryPool, RetrofitProvider.tertiaryPool)
                koinApplication.modules(modules)
                Unit
            }
            10 -> {
                val service: Service = target as LocationUpdatesService
                // True runs the call on the service and then stops it. False leaves it running.
                if (p1 as Boolean) {
                    ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    service.stopSelf()
                }
                Unit
            }
            13 -> {
                val fragment = target as HelpComingFragment
                // Only a null alert navigates home, clearing the stack up to cancel_alarm_graph. A
                // non-null alert changes nothing.
                val alert = p1 as Alert?
                if (alert == null) {
                    NavHostFragment.findNavController(fragment).navigateAndClearStack(
                        R.id.homeFragment,
                        popUpToId = R.id.cancel_alarm_graph
                    )
                }
                Unit
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
