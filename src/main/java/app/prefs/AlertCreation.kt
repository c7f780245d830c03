package app.prefs

import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.constants.AppConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits until the create-alarm job has stored the alert the server created (loadAlert gives an
 * alert only once it has an id), or has failed and set the retry flag, for at most timeoutMillis.
 */
suspend fun AlertStorage.awaitAlertCreation(timeoutMillis: Long = 20_000) {
    withTimeoutOrNull(timeoutMillis) {
        while (loadAlert() == null && !shouldRetry) {
            delay(250)
        }
    }
}

/**
 * The widget's send help (the service started with START_FROM_WIDGET): unless an alert is stored,
 * creates an active one with the newest usable fix and stores it. The widget cleared the retry
 * flag, so there is one attempt; a failure sets the flag, which the widget shows as ALERT_ERROR.
 */
fun LocationUpdatesService.createWidgetAlert() {
    val storage = alertStorageLazy.value
    if (storage.loadAlert() != null) return
    serviceScope.launch {
        val alert = Alert(AlertStatus.ACTIVE)
        alert.location = locationTrackerLazy.value.userLocation
        alert.trigger = AppConstants.ALERT_TRIGGER_WIDGET
        alertRepository.value.createAlertWithRetry(alert)
            .onSuccess { storage.saveAlert(it) }
            .onFailure { storage.saveShouldRetry(true) }
    }
}
