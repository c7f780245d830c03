/*
 * Robolectric tests of onboarding against an in-process BackendServer: phone entry and SMS code,
 * field errors, a known phone's profile sheet, how it works and the location permission screens,
 * with GPS and permissions set through shadows. Each test launches MainActivity, skips the intro
 * to the phone entry and then drives views by id. The view helpers wait until a view is shown
 * before using it. waitFor keeps idling the main looper in short steps with real sleeps, so
 * replies handled on the backend's threads are picked up, and fails after ten seconds.
 */
package com.fenvolix.zenlavio

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.RetrofitProvider
import app.prefs.UserStorage
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.ui.MainActivity
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J3–J6: phone number, SMS code, how it works and the location permission screens, against the in-process backend. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Set before launch, so the clients built during start point at this server.
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.close() // ends the activity before Koin and the backend go
        stopKoin()
        server.stop()
    }

    @Test
    fun newPhoneWithTheIssuedCodeGoesThroughLocationToTheProfile() {
        // Typed with punctuation; the phone stored below holds only the digits.
        val verify = enterPhone("(555) 123-0001")
        // The view model's code is the verification request id, as the assertion below shows; the
        // server's issued code for it completes verification.
        enterCode(server.codeFor(verify.viewModel.code))
        waitFor { destination() == R.id.howItWorksFragment }
        // The verified phone is kept with its request for the profile to come.
        val user = users().loadUser()
        assertEquals("5551230001", user.phone)
        assertEquals(verify.viewModel.code, user.requestId)
        // No id yet: the profile is created on a later screen.
        assertNull(user.id)

        click(R.id.next_button)
        waitFor { destination() == R.id.locationPermissionFragment }

        // GPS off: the tap only shows the settings dialog.
        val app = RuntimeEnvironment.getApplication()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        click(R.id.allow_button)
        idle()
        // The latest dialog shows the location-missing header.
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.location_permission_missing_header)))
        ShadowDialog.getLatestDialog().dismiss()

        // GPS on: fine location is asked for and accepted; the screen stays until a second tap.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        click(R.id.allow_button)
        // The fragment's permission request is read back and answered by calling
        // onRequestPermissionsResult directly, after granting it in the shadow so later permission
        // checks agree.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // Granting alone keeps the screen; the second tap moves on.
        assertEquals(R.id.locationPermissionFragment, destination())
        click(R.id.allow_button)
        waitFor { destination() == R.id.additionalPermissionsFragment }

        // Background location granted in the app's settings, the return leads a new user to the profile.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Pausing and resuming brings the activity back as from the settings; on resume background
        // location is now granted.
        controller.pause().resume()
        waitFor { destination() == R.id.profileFragment }
    }

    @Test
    fun wrongCodeShowsTheServersErrorAndStays() {
        enterPhone("5551230002")
        // A code the server never issued; the screen shows the server's own error text.
        enterCode("1234567")
        waitFor { Screens.visibleTexts(activity.window.decorView).contains("The code you entered is not correct") }
        assertEquals(R.id.verifyPhoneFragment, destination())
    }

    @Test
    fun inputErrorsShowOnTheirFieldsUntilEdited() {
        toSignup()
        // Six digits, short of the ten required, so the field shows its length error and the
        // screen stays.
        type(R.id.phone_number_input, "555 123")
        click(R.id.submit_phone_button)
        idle()
        assertEquals("Phone number must be 10 digits", error(R.id.phone_number_input_layout))
        assertEquals(R.id.signupFragment, destination())
        type(R.id.phone_number_input, "5551230004")
        // Editing the field clears its error before any submit.
        assertNull(error(R.id.phone_number_input_layout))

        click(R.id.submit_phone_button)
        waitFor { destination() == R.id.verifyPhoneFragment }
        // Submitting with no code typed shows the empty-code error.
        click(R.id.submit_code_button)
        idle()
        assertEquals("Verification code cannot be empty", error(R.id.verify_input_layout))
    }

    @Test
    fun knownPhoneOffersItsProfileAndThatsMeKeepsIt() {
        val profileId = signUpOnServer("5551230003", "Jo Doe")
        val verify = enterPhone("5551230003")
        enterCode(server.codeFor(verify.viewModel.code))
        // The latest dialog is null until one appears, hence the safe call.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // The title is formatted with only the first word of the name stored on the server.
        assertEquals(activity.getString(R.string.is_that_you_title, "Jo"), sheet.findViewById<TextView>(R.id.title_text_view)!!.text.toString())

        sheet.findViewById<View>(R.id.primary_button)!!.performClick()
        waitFor { destination() == R.id.locationPermissionFragment }
        // Keeping the offered profile stores the server's existing id.
        assertEquals(profileId, users().loadUser().id)
    }

    @Test
    fun readyLocationRoutesARegisteredUserHome() {
        toSignup()
        // A stored user with an id counts as registered.
        users().saveUser(User("profile-1"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // With both permissions granted and GPS on, the permission screen sends a registered user
        // home without a tap.
        navController().navigate(R.id.locationPermissionFragment)
        waitFor { destination() == R.id.homeFragment }
    }

    @Test
    fun deniedLocationGoesOnToAdditionalPermissions() {
        toSignup()
        navController().navigate(R.id.locationPermissionFragment)
        click(R.id.allow_button)
        val request = shadowOf(activity).lastRequestedPermission
        // Only fine location is asked for first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial still moves on to the additional permissions screen.
        waitFor { destination() == R.id.additionalPermissionsFragment }
    }

    /** Launches the app as a new user (the intro), then skips to the phone entry and sends the number. */
    private fun enterPhone(phone: String): VerifyPhoneFragment {
        toSignup()
        type(R.id.phone_number_input, phone)
        click(R.id.submit_phone_button)
        // The destination changes before the fragment transaction has run.
        waitFor { host().childFragmentManager.primaryNavigationFragment is VerifyPhoneFragment }
        // The verify fragment is returned so tests can read its view model.
        return host().childFragmentManager.primaryNavigationFragment as VerifyPhoneFragment
    }

    private fun enterCode(code: String) {
        type(R.id.verify_input, code)
        click(R.id.submit_code_button)
    }

    private fun view(id: Int): View {
        // Waiting until the view is shown keeps lookups from reaching a view of the screen being
        // left.
        waitFor { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById(id)!!
    }

    private fun error(id: Int) = (view(id) as TextInputLayout).error?.toString()

    private fun click(id: Int) = view(id).performClick()

    /**
     * Setting the text runs the field's text watchers as typing would.
     */
    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
    }

    private fun launch() {
        val pkg = RuntimeEnvironment.getApplication().packageName
        val launcher = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage(pkg)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        activity = controller.get()
        // A launch with nothing stored lands on the intro.
        waitFor { destination() == R.id.introFragment }
    }

    private fun toSignup() {
        launch()
        click(R.id.skip_button)
        waitFor { destination() == R.id.signupFragment }
    }

    /** A profile the server keeps for the phone, made as the profile screen makes it. */
    private fun signUpOnServer(phone: String, name: String): String = runBlocking {
        val verification = GlobalContext.get().get<ZenlaVioRepository>()
        val requestId = verification.createVerification(CreateVerificationRequest(phone)).getOrThrow().id!!
        verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        val user = User(phone = phone, name = name, pin = "1234").apply {
            // This verification's request id links the new profile to the verified phone.
            this.requestId = requestId
            hasVerifiedPhone = true
        }
        // Only the server's profile id is returned; nothing is stored on the device.
        GlobalContext.get().get<UserRepository>().createUser(user).getOrThrow().id!!
    }

    private fun users(): UserStorage = GlobalContext.get().get()

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun navController() = host().navController

    private fun destination() = navController().currentDestination?.id

    /**
     * Advances the looper clock 100 ms per step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper while the backend answers on its own threads. */
    private fun waitFor(condition: () -> Boolean) {
        // A real-time limit of ten seconds, measured with the wall clock.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // Checked once more so a timeout fails the test instead of returning silently.
        assertTrue(condition())
    }
}
