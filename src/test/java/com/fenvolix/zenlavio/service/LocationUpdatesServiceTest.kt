/*
 * Tests LocationUpdatesService against the app's Koin beans and an in-process BackendServer on a
 * loopback port, with Robolectric playing the system's part. Each test starts a fresh server,
 * points the app at it and grants location permissions, and tearDown stops the server and Koin.
 * The first test registers a user on the server and stores an active alert. It then starts and
 * binds the service, feeds GPS fixes through the shadow LocationManager and reads the posted
 * locations back from the server. The second test sends the widget's stop action while an alert is
 * stored. The helpers run the main looper so posted callbacks happen, and poll with a 10 s limit
 * for work done on other threads.
 */
package com.fenvolix.zenlavio.service

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.di.RetrofitProvider
import app.prefs.AlertStorage
import app.prefs.UserStorage
import app.zenlavio.repository.AlertRepository
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.rest.api.AlertApi
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.BackgroundServiceManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** J17: location during an alert, through the app's Koin beans, the service and the in-process backend. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdatesServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use looks up the Koin context that is running at that moment.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl() reports the one it chose.
        server = BackendServer.start(0)
        // Sends the app's requests to this test's server, whose recorded locations the assertions
        // read.
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        // Grants fine and background location on the shadow application before any test starts the
        // service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin() // Koin is global; Robolectric starts the Application for every test
    }

    @Test
    fun eachFixReachesTheAlertUntilTheServerSaysAlarmCanceled() {
        val alert = storeUserWithActiveAlert()
        val service = startAndBindForAlert()

        // First fix: 40.0, -75.0 at an elapsed time of 100 s. waitUntil then polls until the
        // server holds exactly one location for the alert.
        feed(40.0, -75.0, seconds = 100)
        waitUntil { server.locationsOf(alert.id).size() == 1 }
        // locationsOf returns a copy of the alert's locations array, so reading it leaves the
        // server's state alone. asString compares the numbers as text, so 40.0 must arrive as
        // "40.0" and -75.0 as "-75.0".
        val posted = server.locationsOf(alert.id)[0].asJsonObject
        assertEquals("40.0", posted["lat"].asString)
        assertEquals("-75.0", posted["lon"].asString)

        val user = koin.get<UserStorage>().loadUser()
        // Cancels the alert on the server only, through AlertApi. The test can then check that the
        // service reacts to the server's answer to the next fix.
        runBlocking { koin.get<AlertApi>().updateAlert(user.id, alert.id, Alert(alert.id, AlertStatus.CANCELED)) }
        // A second fix 10 s later in elapsed time (110 s). The test expects it to be refused, the
        // stored alert cleared and the service stopped by itself, while the server still holds one
        // location.
        feed(40.001, -75.0, seconds = 110)
        waitUntil { shadowOf(service.get()).isStoppedBySelf }
        assertNull(koin.get<AlertStorage>().loadAlert())
        assertEquals(1, server.locationsOf(alert.id).size())
    }

    @Test
    fun aWidgetStopWaitsForTheAlertToEnd() {
        // An ACTIVE alert is stored first, so the widget's stop request arrives while an alert is
        // still running.
        koin.get<AlertStorage>().saveAlert(Alert("alert-1", AlertStatus.ACTIVE))
        val stop = Intent(app, LocationUpdatesService::class.java).setAction("com.fenvolix.zenlavio.STOP_FROM_WIDGET")
        // create() then startCommand(flags 0, startId 1) delivers the stop intent as the system
        // would.
        val service = Robolectric.buildService(LocationUpdatesService::class.java, stop).create().startCommand(0, 1)
        idle()
        // The service is expected to keep running while an alert is stored.
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        koin.get<AlertStorage>().saveAlert(null)
        // Once the alert is cleared, a second start command (startId 2) re-delivers the same stop
        // intent, and this time the service must end itself.
        service.startCommand(0, 2)
        idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    /** A registered user (verified phone, profile, tokens) with an alert active on the server. */
    private fun storeUserWithActiveAlert(): Alert = runBlocking {
        val verification = koin.get<ZenlaVioRepository>()
        // The server accepts only a 10-digit phone. codeFor reads back the six-digit code the
        // server made for this request.
        val requestId = verification.createVerification(CreateVerificationRequest("5550100123")).getOrThrow().id!!
        val verified = verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        verified.pin = "1234"
        // The server creates a profile only for a verified request with the same phone. The saved
        // user carries the tokens that the server's alert endpoints check.
        koin.get<UserStorage>().saveUser(koin.get<UserRepository>().createUser(verified).getOrThrow())
        // The server assigns the alert's id, which the test later uses to read the alert's
        // locations. The same alert is kept in AlertStorage.
        val alert = koin.get<AlertRepository>().createAlertWithRetry(Alert(AlertStatus.ACTIVE)).getOrThrow()
        koin.get<AlertStorage>().saveAlert(alert)
        alert
    }

    /** As the home screen's alarm button does it (BackgroundServiceManager.startForAlert), with the system's part played here. */
    private fun startAndBindForAlert(): ServiceController<LocationUpdatesService> {
        val intent = Intent(app, LocationUpdatesService::class.java).setAction("com.fenvolix.zenlavio.START_SERVICE_FOR_ALERT")
        val service = Robolectric.buildService(LocationUpdatesService::class.java, intent).create().startCommand(0, 1)
        // Robolectric has no system to answer a bindService call. This registers the binder of the
        // service created above for the same intent, so the manager's bind is answered with that
        // instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, LocationUpdatesService::class.java), service.get().onBind(intent))
        koin.get<BackgroundServiceManager>().startForAlert()
        // Runs the connection callback that Robolectric posts to the main looper.
        idle()
        return service
    }

    private fun feed(latitude: Double, longitude: Double, seconds: Long) {
        // Builds a GPS fix with 5 m accuracy, the current wall-clock time and an elapsed time in
        // nanoseconds taken from seconds (100 gives 100,000,000,000 ns). The shadow
        // LocationManager then delivers it to registered listeners.
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = latitude
        fix.longitude = longitude
        fix.accuracy = 5f
        fix.time = System.currentTimeMillis()
        fix.elapsedRealtimeNanos = TimeUnit.SECONDS.toNanos(seconds)
        shadowOf(app.getSystemService(LocationManager::class.java)!!).simulateLocation(fix)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 10,000 ms. Each round runs pending main-looper work, then sleeps 20 ms
        // so the network threads can progress. The assert fails with "timed out" once the deadline
        // has passed.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * The main looper runs posted work only when idled here, so each step that hands work to the
     * main thread calls this before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
