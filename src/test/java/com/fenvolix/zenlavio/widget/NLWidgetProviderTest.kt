/*
 * Tests the widget's send-help flow with the app's Koin beans, LocationUpdatesService and an
 * in-process BackendServer on a loopback port. Button actions are broadcast to NLWidgetProvider,
 * and the widget state it stores in the WidgetDataStorage bean is read back. Each test starts a
 * fresh server, points the app at it and enables the GPS provider, then grants permissions and
 * registers a user as it needs. When the widget starts LocationUpdatesService, runStartedService
 * takes that intent from the shadow application and runs the service as the system would. The
 * helpers run the main looper and poll with a 10 s limit for work finished on other threads.
 */
package com.fenvolix.zenlavio.widget

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.di.DiQualifier
import app.di.RetrofitProvider
import app.location.LocationTracker
import app.prefs.AlertStorage
import app.prefs.UserStorage
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.service.LocationUpdatesService
import datastore.WidgetDataStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.WidgetState

/** J20: the widget's send help through the app's Koin beans, LocationUpdatesService and the in-process backend. */
@RunWith(RobolectricTestRunner::class)
class NLWidgetProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    /**
     * The widget store is bound under the WidgetDataStore qualifier, so it is looked up by that
     * name. A getter, so each read goes through the Koin context running at that moment.
     */
    private val store get() = koin.get<WidgetDataStorage>(named(DiQualifier.WidgetDataStore))
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        // GPS is on at the start of every test. The settings test turns it off itself.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin() // Koin is global; Robolectric starts the Application for every test
    }

    @Test
    fun sendHelpCreatesTheAlertOnTheServerAndShowsTheActiveAlert() {
        grantLocation()
        registerUser()
        // A fix with latitude 40.0 and the current time is handed to the shadow LocationManager
        // before the unlock press.
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = 40.0
        fix.time = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        press("ACTION_UNLOCK") // asks for a fresh fix
        // The unlock press alone moves the widget to SEND_HELP_READY, checked right after the
        // looper has run.
        assertEquals(WidgetState.SEND_HELP_READY, store.widgetState.value.state)
        // Waits until LocationTracker's flow carries the latitude 40.0 fed above, before the
        // create press.
        waitUntil { (koin.get<LocationTracker>().locationFlow.value as Location?)?.latitude == 40.0 }

        press("ACTION_CREATE_ALERT")
        // Right after the press the widget shows loading, before the service it started has run.
        assertEquals(WidgetState.SEND_HELP_LOADING, store.widgetState.value.state)
        runStartedService()
        waitUntil { store.widgetState.value.state == WidgetState.ACTIVE_ALERT }
        // locationsOf gives null for an alert id the server does not know, so a non-null result
        // shows the stored alert was created there.
        assertNotNull(server.locationsOf(koin.get<AlertStorage>().loadAlert()!!.id))
    }

    @Test
    fun withTheServerDownItShowsAlertErrorAndRetryTriesAgain() {
        grantLocation()
        registerUser()
        // The server is stopped before any widget action, so the alert request cannot reach it.
        server.stop()
        press("ACTION_CREATE_ALERT")
        runStartedService()
        waitUntil { store.widgetState.value.state == WidgetState.ALERT_ERROR }
        // No alert is stored after the failed attempt.
        assertNull(koin.get<AlertStorage>().loadAlert())

        press("ACTION_RETRY")
        // Retry returns the widget to SEND_HELP_READY at once. The server is still down, so the
        // second attempt ends in ALERT_ERROR as well.
        assertEquals(WidgetState.SEND_HELP_READY, store.widgetState.value.state)
        press("ACTION_CREATE_ALERT")
        // Takes the intent from this second press, since the first one was already taken by the
        // earlier call.
        runStartedService()
        waitUntil { store.widgetState.value.state == WidgetState.ALERT_ERROR }
    }

    @Test
    fun withoutLocationPermissionItShowsThePermissionsState() {
        registerUser()
        press("ACTION_CREATE_ALERT")
        // No permissions were granted in this test, so the press stops at the permissions state.
        assertEquals(WidgetState.LOCATION_PERMISSIONS, store.widgetState.value.state)
        // nextStartedService is null, so the widget started no service.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withLocationHeldButGpsOffTheSettingsTapLeadsToTheLocationSettingsState() {
        grantLocation()
        registerUser()
        // Permissions are held but GPS is off, so the permissions state's settings button moves
        // the widget to LOCATION_SETTINGS.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        press("ACTION_OPEN_APP_SETTINGS") // the permissions state's button
        assertEquals(WidgetState.LOCATION_SETTINGS, store.widgetState.value.state)
    }

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** A registered user: verified phone, profile and tokens. */
    private fun registerUser() = runBlocking {
        // Same registration path as the service test: a 10-digit phone, the code read back with
        // codeFor, then profile creation. The server allows that only for a verified request with
        // the same phone, and the saved user carries the tokens the alert calls need.
        val verification = koin.get<ZenlaVioRepository>()
        val requestId = verification.createVerification(CreateVerificationRequest("5550100123")).getOrThrow().id!!
        val verified = verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        verified.pin = "1234"
        koin.get<UserStorage>().saveUser(koin.get<UserRepository>().createUser(verified).getOrThrow())
    }

    /** What a tap on the widget's button sends. */
    private fun press(action: String) {
        // An explicit broadcast to NLWidgetProvider with the widget's action prefix, so
        // ACTION_RETRY becomes com.fenvolix.zenlavio.widget.ACTION_RETRY. idle() lets the receiver
        // and what it posts run before the caller asserts.
        app.sendBroadcast(Intent(app, NLWidgetProvider::class.java).setAction("com.fenvolix.zenlavio.widget.$action"))
        idle()
    }

    /** The system's part: runs the service the widget started. */
    private fun runStartedService() {
        // nextStartedService removes the intent it returns, so each call takes the next service
        // the widget started. The action check ensures it is the widget's own start.
        val intent = shadowOf(app).nextStartedService
        assertEquals("com.fenvolix.zenlavio.START_FROM_WIDGET", intent.action)
        // create() and startCommand(flags 0, startId 1) run the service with that intent.
        Robolectric.buildService(LocationUpdatesService::class.java, intent).create().startCommand(0, 1)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The failure message names the widget state reached, to show where the flow stopped.
            assertTrue("timed out in ${store.widgetState.value.state}", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * The main looper runs posted work only when idled here, so broadcasts and widget updates
     * complete before each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
