package app.alarmui

import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.util.AlertStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The cancel screen's alert jobs, by kind. 0, the countdown's end or skip: the stored alert is made
 * active on the server, which sends help; countdown tells whether it was sent (true: help is
 * coming, false: not sent), and the active alert is stored. 1, the right PIN: the stored alert is
 * cancelled on the server and forgotten here, and alertState tells the screen.
 */
class ActiveAlertFetchJob(
    private val viewModel: CancelAlarmViewModel,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val alertId = viewModel.alertStorage.loadAlert()?.id
        val status = if (kind == 0) AlertStatus.ACTIVE else AlertStatus.CANCELED
        val result = repository.apiInterceptor {
            repository.alertApi.updateAlert(repository.session.loadUser().id, alertId, Alert(alertId, status))
        }
        when (kind) {
            0 -> {
                // Published before the alert is stored: the screen moves on to help coming first.
                viewModel.mutableCountdown.value = result.isSuccess
                if (result.isSuccess) viewModel.alertStorage.saveAlert(Alert(alertId, status))
            }
            else -> if (result.isSuccess) {
                viewModel.alertStorage.saveAlert(null)
                viewModel.mutableAlertState.value = Unit
            }
        }
    }
}
