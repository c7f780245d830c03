package app.prefs

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits until the create-alarm job has stored the alert the server created (loadAlert gives an
 * alert only once it has an id), for at most timeoutMillis. A failed job leaves the retry flag set.
 */
suspend fun AlertStorage.awaitAlertCreation(timeoutMillis: Long = 20_000) {
    withTimeoutOrNull(timeoutMillis) {
        while (loadAlert() == null) {
            delay(250)
        }
    }
}
