/*
 * Robolectric tests that drive MainActivity against an in-process BackendServer, with a user
 * already registered by setUp through the repositories Koin builds. They cover holding the home
 * button to raise an alert, wrong and right PINs on the countdown screen, the countdown ending
 * with help coming or with the server down, and a stored alert opening help coming. tearDown
 * closes the activity, then stops Koin, then the server. Helpers read the current navigation
 * destination, send touches and keypad presses, and idle the main looper. waitFor hands each
 * condition and a visible-text reader to Screens.waitFor.
 */
package com.fenvolix.zenlavio

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.RetrofitProvider
import app.location.LocationTracker
import app.prefs.AlertStorage
import app.prefs.DeviceInfoStorage
import app.prefs.UserStorage
import app.zenlavio.repository.AlertRepository
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.model.UserLocation
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.ui.MainActivity
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.extensions.ThrowableExtensionsKt
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import network.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** J13-J16: home, holding the button, the countdown and PIN, help coming and after cancel. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter that asks the global Koin context on every read, so it always reaches the container
     * started for the current test.
     */
    private val alerts get() = GlobalContext.get().get<AlertStorage>()

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start(0)
        // The base URL property is set before anything is resolved from Koin below, so the clients
        // built afterwards see this server's address.
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        // A registered user with PIN 1234, stored as the app stores it after the profile is saved.
        val koin = GlobalContext.get()
        val verification = koin.get<ZenlaVioRepository>()
        // A verification is created and then completed with the code the server issued for it; the
        // verified result carries the request id that profile creation needs.
        val requestId = verification.createVerification(CreateVerificationRequest("5550100143")).getOrThrow().id!!
        val verified = verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        val user = User(phone = "5550100143", name = "Jo Doe", pin = "1234").apply {
            this.requestId = verified.requestId
            hasVerifiedPhone = true
        }
        // The server's answer to createUser is what gets saved, not the user built above.
        koin.get<UserRepository>().createUser(user).getOrThrow().also { koin.get<UserStorage>().saveUser(it) }
        // Ending on Unit makes setUp return Unit, which JUnit sees as void as a @Before method
        // requires; without it the method would return the saved User.
        Unit
    }

    @After
    fun tearDown() {
        // The check covers tests that fail before start assigned the controller.
        if (::controller.isInitialized) controller.close() // ends the activity before Koin and the backend go
        stopKoin()
        server.stop()
    }

    @Test
    fun holdingTheButtonRaisesAnAlertThatTheRightPinCancels() {
        val deviceInfo = GlobalContext.get().get<DeviceInfoStorage>()
        // Marks device info as changed so home has something to send; the wait below watches this
        // flag go false.
        deviceInfo.saveHasChanged(true)
        // The service is only created here; its start command and bind come later, once the alert
        // exists.
        val service = locationService()
        start()
        assertEquals(R.id.homeFragment, destination())
        // Home sends the changed device info to the server, then clears the flag.
        waitFor { !deviceInfo.prefs.getBoolean("DEVICE_INFO_HAS_CHANGED", true) }
        assertEquals("Jo Doe", view<TextView>(R.id.profile_name).text.toString())

        holdAndRelease()
        assertEquals(R.id.cancelAlarmFragment, destination())
        // Delivers the start command and bind for home's requests; afterwards exactly one GPS
        // listener must be registered.
        service.startCommand(0, 1).bind()
        val locations = shadowOf(activity().getSystemService(LocationManager::class.java))
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        // The alert stored by holdAndRelease; while it is active, posting a location for it must
        // succeed.
        val alertId = alerts.loadAlert()!!.id!!
        assertTrue(postLocation(alertId).isSuccess)

        // A wrong PIN is cleared and the countdown goes on.
        enterPin("9999")
        assertEquals(R.id.cancelAlarmFragment, destination())
        // The same stored id shows the wrong PIN neither cancelled nor replaced the alert.
        assertEquals(alertId, alerts.loadAlert()?.id)

        enterPin("1234")
        waitFor { destination() == R.id.postCancelAlarmFragment }
        // After the right PIN the stored alert is removed, and the server refuses further
        // locations for it with the alarm_canceled key.
        assertNull(alerts.loadAlert())
        assertEquals("alarm_canceled", ThrowableExtensionsKt.errorKey(postLocation(alertId).exceptionOrNull() as ApiException))
        // The countdown let go of the location service; with no client left it stops, and its updates with it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections.isNotEmpty())
        // The test's own bind is released too, so no client is left and the service can stop
        // itself once the looper runs.
        service.unbind()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // Stopping the service leaves no notification posted and no GPS listener registered.
        assertTrue(shadowOf(activity().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())

        click(R.id.done_button)
        // Done on the post-cancel screen returns home.
        waitFor { destination() == R.id.homeFragment }
    }

    @Test
    fun theCountdownsEndSendsHelpAndHelpComingGoesBackToTheCancelScreen() {
        start()
        holdAndRelease()
        // Advances the main looper's clock by 11 seconds so the countdown runs out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitFor { destination() == R.id.helpComingFragment }
        // The stored alert is now active and the help-coming screen shows its message.
        assertEquals(AlertStatus.ACTIVE, alerts.loadAlert()?.status)
        assertTrue(texts().contains(activity().getString(R.string.help_on_the_way)))

        click(R.id.cancel_alarm_button)
        assertEquals(R.id.cancelAlarmFragment, destination())
        // Back on the cancel screen the round button is invisible.
        assertEquals(View.INVISIBLE, view<View>(R.id.animation_view).visibility)
    }

    @Test
    fun theCountdownsEndWithTheServerDownOffersToCall911() {
        start()
        // With the server stopped before the hold, alert creation cannot succeed, so
        // holdAndRelease must not wait for a stored alert.
        server.stop()
        holdAndRelease(waitForAlert = false)
        // Twelve one-second steps, each followed by a short real sleep, let the failing network
        // calls on other threads finish while the clock moves on.
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(Screens.visibleTexts(dialog.window!!.decorView).contains("Connection Error"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains activities started earlier, so the next one read is the one started by the
        // dialog's positive button.
        while (app.nextStartedActivity != null) continue
        (dialog as androidx.appcompat.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dial = app.nextStartedActivity
        // The intent opens the dialer with the number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:911"), dial.data)
    }

    @Test
    fun aStoredActiveAlertOpensHelpComingWithTheBeaconAtTheLatestFix() {
        // An active alert stored before launch makes the start route to help coming instead of
        // home.
        alerts.saveAlert(Alert("alert-1", AlertStatus.ACTIVE))
        start()
        assertEquals(R.id.helpComingFragment, destination())

        val fix = Location("gps").apply { latitude = 41.88; longitude = -87.63; accuracy = 10f }
        @Suppress("UNCHECKED_CAST")
        (GlobalContext.get().get<LocationTracker>().locationFlow as MutableStateFlow<Location?>).value = fix
        // translationX leaving zero shows the beacon has been placed for the fix.
        waitFor { view<View>(R.id.beacon_layout).translationX != 0f }
        val map = view<View>(R.id.map_fragment)
        val beacon = view<View>(R.id.beacon_layout)
        // The beacon's horizontal centre matches the map's within one pixel.
        assertEquals(map.width / 2f, beacon.translationX + beacon.width / 2f, 1f)
        click(R.id.zoom_in_btn)
        // After zooming in, its vertical centre matches the map's too.
        assertEquals(map.height / 2f, beacon.translationY + beacon.height / 2f, 1f)

        // The alert gone (cancelled elsewhere), help coming goes home.
        alerts.saveAlert(null)
        // With the stored alert cleared, help coming navigates home on its own.
        waitFor { destination() == R.id.homeFragment }
    }

    @Test
    fun cancellingAStoredAlertGoesHomeWithNothingBeneathIt() {
        // The alert is created on the server first, so cancelling it has a real alert to update;
        // storing it makes the launch open help coming.
        val alert = runBlocking { GlobalContext.get().get<AlertRepository>().createAlertWithRetry(Alert(AlertStatus.ACTIVE)).getOrThrow() }
        alerts.saveAlert(alert)
        start()
        click(R.id.cancel_alarm_button)
        enterPin("1234")
        waitFor { destination() == R.id.postCancelAlarmFragment }
        click(R.id.done_button)
        waitFor { destination() == R.id.homeFragment }
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // No previous entry means home is the root of the back stack, with no alert screens
        // beneath it.
        assertNull(host.navController.previousBackStackEntry)
    }

    /** The location service as the system runs it for home's start and bind (the app's calls are what is tested). */
    private fun locationService(): ServiceController<LocationUpdatesService> {
        // Built with the alert start action and only created; start and bind are left to the test.
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationUpdatesService::class.java).setAction("com.fenvolix.zenlavio.START_SERVICE_FOR_ALERT")
        return Robolectric.buildService(LocationUpdatesService::class.java, intent).create()
    }

    private fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Launched with the package's launch intent, as the launcher would; setup runs the
        // activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Waits past the splash, which routes to the first real screen.
        waitFor { destination() != R.id.splashFragment }
    }

    /** Holds the round button (until the server has created the alert) and lets go. */
    private fun holdAndRelease(waitForAlert: Boolean = true) {
        val button = view<View>(R.id.animation_view)
        // Both events share one down time; the up is stamped 100 ms later.
        val now = SystemClock.uptimeMillis()
        val centre = button.width / 2f
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre, centre, 0))
        // With waitForAlert the finger stays down until the server's alert is stored, so the
        // release comes only after it exists.
        if (waitForAlert) waitFor { alerts.loadAlert() != null }
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, centre, centre, 0))
        // Idling lets the release's navigation and posted work run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enterPin(pin: String) {
        val keyboard = view<View>(R.id.number_keyboard)
        for (digit in pin) {
            val keys = ArrayList<View>()
            // Finds keys by their text within the keyboard only; single fails unless exactly one
            // key shows the digit.
            keyboard.findViewsWithText(keys, digit.toString(), View.FIND_VIEWS_WITH_TEXT)
            keys.single().performClick()
            // Each press is handled before the next digit goes in.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun postLocation(alertId: String) = runBlocking {
        // Posts one location through the repository and returns its Result, so callers check
        // success or the error it carries.
        GlobalContext.get().get<AlertRepository>().addAlertLocation(alertId, UserLocation(AlertStatus.ACTIVE, "41.88", "-87.63", 5, 180, 3))
    }

    private fun activity() = controller.get()

    /**
     * The non-null assertion turns a missing view into an immediate failure.
     */
    private fun <T : View> view(id: Int): T = activity().findViewById<T>(id)!!

    /**
     * Null when the nav controller has no current destination.
     */
    private fun destination(): Int? {
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    private fun texts(): List<String> = Screens.visibleTexts(activity().window.decorView)

    private fun click(id: Int) {
        view<View>(id).performClick()
        // Idling lets the click's navigation and posted work finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Passes the condition and the visible-text reader on to Screens.waitFor.
     */
    private fun waitFor(condition: () -> Boolean) = Screens.waitFor(condition, ::texts)
}
