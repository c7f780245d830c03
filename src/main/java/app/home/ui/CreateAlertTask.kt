package app.home.ui

import androidx.lifecycle.r_2
import app.base.ScreenViewModel
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.util.AlertStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The screen view model's coroutine bodies, by kind. 18, the home screen's alarm button: a pending
 * alert is stored at once (the location service runs for it), the alert is created on the server
 * with the latest fix, and the server's alert is stored (r_2 12) with the retry flag cleared. A
 * failed creation leaves no alert and the retry flag set, so the countdown's end reports it.
 */
class CreateAlertTask(private val target: Any, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            18 -> {
                val viewModel = target as ScreenViewModel
                viewModel.settings.saveAlert(Alert(AlertStatus.PENDING))
                viewModel.settings.saveShouldRetry(true)
                val alert = Alert().apply { location = viewModel.preferences.userLocation }
                viewModel.repository.createAlertWithRetry(alert).onSuccess { created ->
                    withContext(Dispatchers.IO, r_2(viewModel, created, null, 12) as suspend CoroutineScope.() -> Any?)
                    viewModel.settings.saveShouldRetry(false)
                }
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
