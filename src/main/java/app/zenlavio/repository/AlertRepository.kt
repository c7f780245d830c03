/*
 * Posts alerts and alert locations to the alert API under the id of the user loaded from session
 * storage. createAlertWithRetry and dispatchAlert both call createAlert. The first may retry and
 * returns the caller's alert carrying the server id. The second tries once and returns the
 * response body.
 */
package app.zenlavio.repository

import app.crashreport.HeaderValidator
import app.prefs.AlertStorage
import app.prefs.UserStorage
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.UserLocation
import com.fenvolix.zenlavio.rest.api.AlertApi
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class AlertRepository(
  val session: UserStorage,
  val preferences: AlertStorage,
  val alertApi: AlertApi
) : HeaderValidator() {

  // Up to four retries, each waiting one second longer, while the retry preference is enabled.
  suspend fun createAlertWithRetry(alert: Alert): Result<Alert> {
    // Counts the retries made and is also the wait in seconds, so waits run 0, 1, 2 and 3 s over
    // at most five attempts.
    var retry: Long = 0

    do {
      try {
        val response = alertApi.createAlert(session.loadUser().id, alert)

        if (response.isSuccessful) {
          val body = response.body()
            ?: return Result.failure(IllegalStateException("Empty response body"))
          // Keeps the caller's fields and takes only the id from the server.
          return Result.success(alert.copy(id = body.id))
        }
        response.errorBody()?.close()

        // The preference is read again after every failure, so a change takes effect on the next
        // attempt.
        if (preferences.prefs.getBoolean("ALERT_SHOULD_RETRY", false) && retry < 4) {
          val backOff = TimeUnit.SECONDS.toMillis(retry)
          delay(backOff)
          retry++
          continue
        }
        return Result.failure(HttpException(response))
      } catch (e: Throwable) {
        if (preferences.prefs.getBoolean("ALERT_SHOULD_RETRY", false) && retry < 4) {
          val backOff = TimeUnit.SECONDS.toMillis(retry)
          delay(backOff)
          retry++
          continue
        }
        return Result.failure(e)
      }
    } while (true)
  }

  suspend fun addAlertLocation(alertId: String, location: UserLocation) = apiInterceptor {
    alertApi.addAlertLocation(session.loadUser().id, alertId, location)
  }

  suspend fun dispatchAlert(alert: Alert) = runCatching {
    val response = alertApi.createAlert(session.loadUser().id, alert)
    if (response.isSuccessful) {
      response.body() ?: throw IllegalStateException("Empty response body")
    } else {
      response.errorBody()?.close()
      throw HttpException(response)
    }
  }
}
