/*
 * Robolectric tests drive MainActivity's profile screen against a BackendServer that runs in the
 * same process, and take the repositories and UserStorage from Koin's GlobalContext. setUp creates
 * and confirms a phone verification through the repository, using the code the server issued, and
 * stores that verified user. It then launches the activity and waits until navigation reaches the
 * profile. Each test types and clicks through helpers that idle the main looper, and polls
 * navigation destinations with Screens.waitFor. It then checks the profile the server holds and
 * the user kept in UserStorage. tearDown closes the activity, clears the static deep link, stops
 * Koin and stops the server, in that order.
 */
package com.fenvolix.zenlavio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.di.RetrofitProvider
import app.prefs.UserStorage
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageView
import com.cloudinary.android.MediaManager
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.DeepLinkDetails
import com.fenvolix.zenlavio.model.NoonlightScreen
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.ui.MainActivity
import com.fenvolix.zenlavio.util.extensions.toCalendar
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/** J7-J12: the profile form, PIN entry, notes, photo, change phone and the terms, against the in-process backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() = runBlocking {
        // Port 0 lets the system pick a free port, so the tests never collide on a fixed one.
        server = BackendServer.start(0)
        // This points the app's REST client at this server, and it happens before any repository
        // is fetched or the activity is built.
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        // A verified phone without a profile yet, as the code screen leaves it.
        val verification = GlobalContext.get().get<ZenlaVioRepository>()
        // The !! fails setup outright if the server answers the creation without an id.
        val requestId = verification.createVerification(CreateVerificationRequest("5550100177")).getOrThrow().id!!
        // codeFor reads back the code the server issued for this request, so the confirmation
        // succeeds without any message being delivered.
        val verified = verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        // The stored user has a verified phone but no profile id yet, which is why the validation
        // test can expect a null id.
        GlobalContext.get().get<UserStorage>().saveUser(verified)
        // setup() takes the activity through create, start and resume before the first wait.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // waitFor polls up to 300 times with 10 ms sleeps between them, so this gives the start-up
        // navigation roughly three seconds.
        waitFor { destination() == R.id.profileFragment }
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.close() // ends the activity before Koin and the backend go
        NoonlightApplication.deepLinkDetails = null // a static the app keeps across tests
        // This clears the global Koin context so that the next test begins without it.
        stopKoin()
        server.stop()
    }

    @Test
    fun aFilledFormSavedAsANewUserCreatesTheProfileAndLandsHome() {
        type(R.id.name_text, "Jo Doe")
        type(R.id.email_text, "jo@example.com")
        type(R.id.address1_text, "12 Main St")
        type(R.id.contact_name_text, "Sam Doe")
        type(R.id.contact_phone_text, "5550100199")
        // The date of birth is typed in month/day/year form.
        type(R.id.dob_text, "04/02/1990")
        enterPin("1234")
        // Agreeing in the terms dialog saves at once.
        click(R.id.done_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!.performClick()
        waitFor { destination() == R.id.homeFragment }
        // The id exists only once the server has created the profile, and it is read back from
        // local storage.
        val profile = server.profileOf(users().loadUser().id!!)
        assertEquals("jo@example.com", profile["email_address"].asString)
        assertEquals("12 Main St", profile["home_address_line_1"].asString)
        assertEquals("Sam Doe", profile["emergency_contact_name"].asString)
        assertEquals("5550100199", profile["emergency_contact_phone"].asString)
        assertTrue(profile["has_accepted_eula"].asBoolean)
        assertEquals("Jo Doe", users().loadUser().name)
    }

    @Test
    fun aDateOfBirthGivenAsDateTextReadsBackInMilliseconds() {
        val user = User().apply { dateOfBirth = "1990-04-02T00:00:00" }
        // The expected value goes through the same toCalendar pattern, so the check holds in any
        // default time zone.
        assertEquals("1990-04-02T00:00:00".toCalendar("yyyy-MM-dd'T'HH:mm:ss")!!.timeInMillis.toString(), user.dateOfBirth)
    }

    @Test
    fun badEmailOrEmptyNameShowsItsErrorAndSavesNothing() {
        // The stored digits 5550100177 are shown in the form formatted as (555) 010-0177.
        assertTrue(texts().contains("(555) 010-0177"))
        // The name is still empty on this first done.
        click(R.id.done_button)
        // An invalid field is marked by turning its text salmonRed.
        assertEquals(color(R.color.salmonRed), view<TextView>(R.id.name_text).currentTextColor)
        type(R.id.name_text, "Jo Doe")
        type(R.id.email_text, "jo@")
        click(R.id.done_button)
        assertEquals(color(R.color.salmonRed), view<TextView>(R.id.email_text).currentTextColor)
        // The invalid email field takes the focus.
        assertTrue(view<View>(R.id.email_text).hasFocus())
        assertEquals(R.id.profileFragment, destination())
        // The profile stays on screen and no id was stored, so nothing reached the server.
        assertEquals(null, users().loadUser().id)
    }

    @Test
    fun notesRoundTripThroughTheirScreen() {
        click(R.id.add_notes_text)
        waitFor { destination() == R.id.otherInfoFragment }
        type(R.id.notes_text, "Allergic to penicillin")
        click(R.id.done_button)
        waitFor { destination() == R.id.profileFragment }
        assertEquals("Allergic to penicillin", view<TextView>(R.id.other_info_text).text.toString())
        // Once notes exist, the add link changes its text to edit_notes.
        assertEquals(activity().getString(R.string.edit_notes), view<TextView>(R.id.add_notes_text).text.toString())
        // Tapping the shown notes reopens the notes form with the saved text in it.
        click(R.id.other_info_text)
        waitFor { destination() == R.id.otherInfoFragment }
        assertEquals("Allergic to penicillin", view<TextView>(R.id.notes_text).text.toString())
    }

    @Test
    fun theChangePhoneRedirectStoresTheNewNumber() {
        // The profile as the server keeps it, with its id and tokens stored, while the form is open.
        users().saveUser(runBlocking { GlobalContext.get().get<UserRepository>().createUser(users().loadUser().apply { name = "Jo Doe"; pin = "1234" }).getOrThrow() })
        click(R.id.change_phone_button)
        waitFor { destination() == R.id.changePhoneFragment }
        val webView = view<WebView>(R.id.webview)
        // The WebView loads a page under the server's change-phone/ path.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(server.baseUrl() + "change-phone/"))
        // The page, filled in and sent, answers with the app link that carries the new number.
        val form = URL(server.baseUrl() + "change-phone").openConnection() as HttpURLConnection
        // The redirect is not followed, so its Location header, the app link, can be read.
        form.instanceFollowRedirects = false
        form.doOutput = true
        // Writing to the output stream with doOutput set sends this request as a POST.
        form.outputStream.use { it.write("id=${users().loadUser().id}&phone=5550100188".toByteArray()) }
        val redirect = Uri.parse(form.getHeaderField("Location"))
        // The redirect is handed to the WebView's client the way the WebView would hand it over,
        // so the app handles the new number.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitFor { destination() == R.id.changePhoneSuccessFragment }
        assertEquals("5550100188", users().loadUser().phone)
        click(R.id.back_button)
        waitFor { destination() == R.id.profileFragment }
        // The profile form shows the new number formatted.
        assertTrue(texts().contains("(555) 010-0188"))
    }

    @Test
    fun thePinSetInPinEntryAndTheAgreedTermsAreWhatTheSaveSends() {
        // A timeline link came before the profile: the save then goes on to the timeline.
        NoonlightApplication.deepLinkDetails = DeepLinkDetails().apply { deepLinkDestination = NoonlightScreen.Timeline }
        type(R.id.name_text, "Jo Doe")
        enterPin("4321")
        // pin_text fills the your_pin_is string with the PIN that was entered.
        assertEquals(activity().getString(R.string.your_pin_is, "4321"), view<TextView>(R.id.pin_text).text.toString())
        // Without an accepted EULA, done asks to agree; "Read" opens the terms, whose agree records it.
        click(R.id.done_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!.performClick()
        waitFor { destination() == R.id.termsOfUseFragment }
        click(R.id.agree_button)
        waitFor { destination() == R.id.profileFragment }
        click(R.id.done_button)
        // Because the stored deep link points at the timeline, the save ends on the timeline and
        // not on home.
        waitFor { destination() == R.id.timelineFragment }
        val profile = server.profileOf(users().loadUser().id!!)
        assertEquals("Jo Doe", profile["name"].asString)
        assertEquals("4321", profile["pin"].asString)
        assertTrue(profile["has_accepted_eula"].asBoolean)
        assertEquals("4321", users().loadUser().pin)
    }

    @Test
    fun aPickedAndCroppedPhotoEndsAsTheProfilesPictureUrl() {
        // Uploads go to the in-process server; OpenGL has no native side here, so the cropper is
        // given the texture size a device's GPU would report.
        MediaManager.init(activity(), mapOf("cloud_name" to "test", "api_key" to "key", "upload_prefix" to server.baseUrl()))
        // The field is static, which is why the receiver is null.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val file = File(activity().cacheDir, "picked.png")
        // A small 40 by 40 PNG in the cache directory serves as the picked image.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(R.id.change_photo_button)
        // This answers the picker intent the activity started with a RESULT_OK that carries the
        // file's URI.
        shadowOf(activity()).receiveResult(shadowOf(activity()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { destination() == R.id.imageCropperFragment }
        // The crop view has a wholeImageRect only after it has loaded the image, so done is
        // pressed only after that.
        waitFor { (view<CropImageView>(R.id.crop_image_view)).wholeImageRect != null }
        click(R.id.done_button)
        waitFor { destination() == R.id.profileFragment }
        assertEquals(View.VISIBLE, view<View>(R.id.profile_image).visibility)
        // The EULA is marked accepted in storage, so done saves at once without the dialog.
        users().saveUser(users().loadUser().apply { hasAcceptedEula = true })
        NoonlightApplication.deepLinkDetails = DeepLinkDetails().apply { deepLinkDestination = NoonlightScreen.Timeline }
        type(R.id.name_text, "Jo Doe")
        enterPin("4321")
        click(R.id.done_button)
        waitFor { destination() == R.id.timelineFragment }
        val url = server.profileOf(users().loadUser().id!!)["profile_picture_url"].asString
        // The picture URL points at the server's uploads/ path, which shows the upload went
        // through MediaManager's upload_prefix.
        assertTrue(url.startsWith(server.baseUrl() + "uploads/"))
        assertEquals(url, users().loadUser().profilePictureUrl)
    }

    private fun users() = GlobalContext.get().get<UserStorage>()

    private fun color(id: Int) = ContextCompat.getColor(activity(), id)

    private fun activity() = controller.get()

    /**
     * The !! fails the test when the id is not in the current layout.
     */
    private fun <T : View> view(id: Int): T = activity().findViewById<T>(id)!!

    private fun destination(): Int? {
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // This is null until the navigation graph has a current destination.
        return host.navController.currentDestination?.id
    }

    private fun texts(): List<String> = Screens.visibleTexts(activity().window.decorView)

    /** Sets the PIN on its own screen and comes back to the profile. */
    private fun enterPin(pin: String) {
        click(R.id.change_pin_text)
        waitFor { destination() == R.id.pinEntryFragment }
        type(R.id.pin_input, pin)
        click(R.id.submit_button)
        waitFor { destination() == R.id.profileFragment }
    }

    /**
     * Idling after setting the text runs whatever the text change posted to the main thread before
     * the next step.
     */
    private fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * It passes the visible texts so that a timeout message lists what was on screen.
     */
    private fun waitFor(condition: () -> Boolean) = Screens.waitFor(condition, ::texts)
}
