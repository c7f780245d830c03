package com.fenvolix.zenlavio

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.di.RetrofitProvider
import app.prefs.TimelineStorage
import app.prefs.UserStorage
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.model.timeline.TimelineEntryType
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.ui.MainActivity
import com.fenvolix.zenlavio.util.extensions.toDateTimeString
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.bouncycastle.util.encoders.Hex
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J18, J19: timeline links, the timeline with its entry form, and the meeting entry from an encrypted link. */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private lateinit var server: BackendServer
    /**
     * This is set by registered() and gives the server id whose timeline is checked and which keys
     * the encrypted link.
     */
    private lateinit var user: User
    /**
     * It stays uninitialised until a test launches the activity, which is why tearDown checks it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
    }

    /** A phone verified by its code, stored as the code screen leaves it. */
    private fun verifiedPhone(phone: String): User = runBlocking {
        val verification = GlobalContext.get().get<ZenlaVioRepository>()
        val requestId = verification.createVerification(CreateVerificationRequest(phone)).getOrThrow().id!!
        verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
            .also { users().saveUser(it) }
    }

    /** A registered user, stored as the app stores it after the profile is saved. */
    private fun registered() = runBlocking {
        val verified = verifiedPhone("5550100142")
        // The requestId and hasVerifiedPhone tie the new profile to the verification just
        // confirmed.
        val newUser = User(phone = "5550100142", name = "Jo Doe", pin = "1234").apply {
            requestId = verified.requestId
            hasVerifiedPhone = true
        }
        // The server's answer carries the id, and it is kept both in the field and in storage.
        user = GlobalContext.get().get<UserRepository>().createUser(newUser).getOrThrow().also { users().saveUser(it) }
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.close() // ends the activity before Koin and the backend go
        NoonlightApplication.deepLinkDetails = null // a static the app keeps across tests
        stopKoin()
        server.stop()
    }

    @Test
    fun timelineLinkOpensTheTimelineWhereAnAddedEntryShowsUnderItsDay() {
        registered()
        controller = Robolectric.buildActivity(MainActivity::class.java, link("timeline")).setup()
        waitFor { destination() == R.id.timelineFragment }
        assertTrue(texts().contains(activity().getString(R.string.timeline_empty_title)))

        click(R.id.add_entry_button)
        waitFor { destination() == R.id.timelineEntryFragment }
        view<TextView>(R.id.details_text).text = "Walking home with Alex"
        // Saving shows the progress until the server has answered; then the form goes back.
        val loading = mutableListOf<Boolean>()
        // observeForever records every value loading emits for the rest of the test.
        screen().screenViewModel.loading.observeForever { loading += it }
        click(R.id.add_to_timeline_btn)
        waitFor { destination() == R.id.timelineFragment && texts().contains("Walking home with Alex") }
        // Exactly one true followed by one false means the progress was shown once and hidden
        // after the answer.
        assertEquals(listOf(true, false), loading)

        val texts = texts()
        // The day header uses the "MMMM d, yyyy" pattern, for example "April 2, 1990".
        val day = Calendar.getInstance().toDateTimeString("MMMM d, yyyy")
        // The header must come before the entry in layout order, and the message prints the texts
        // if it does not.
        assertTrue(texts.toString(), texts.indexOf(day) in 0 until texts.indexOf("Walking home with Alex"))
        assertTrue(texts.contains(activity().getString(R.string.timeline_got_it)))
        assertEquals(View.GONE, view<View>(R.id.progress_overlay).visibility)
        // single() fails unless the server holds exactly one entry.
        val posted = server.timelineOf(user.id!!).single().asJsonObject
        assertEquals("Walking home with Alex", posted["description"].asString)
        // These are the category and trigger that an entry from the plain form carries.
        assertEquals("Other", posted["category"].asString)
        assertEquals("NOONLIGHT", posted["trigger"].asString)
        assertEquals("Walking home with Alex", GlobalContext.get().get<TimelineStorage>().loadTimeline().single().description)
    }

    @Test
    fun entryLinkWithEncryptedMetadataOpensThePrefilledMeetingAndSavesIt() {
        registered()
        controller = Robolectric.buildActivity(MainActivity::class.java, link("timeline")).setup()
        waitFor { destination() == R.id.timelineFragment }

        // A link arriving while the app runs: the metadata is encrypted for this user.
        val metadata = """{"trigger":"TINDER","entry_type":"Meeting","other_party":{"id":"p-7","name":"Sam","image_url":"https://img.example/sam.jpg"}}"""
        // newIntent hands the link to the running activity. The backslash keeps Kotlin from
        // reading $deeplink_path as a template.
        controller.newIntent(link("timeline/entry", encrypt(user.id!!, metadata, 1000) + ("\$deeplink_path" to "view/timeline/entry")))
        waitFor { destination() == R.id.tinderTimelineEntryFragment }
        // The title is built from other_party's name in the decrypted metadata.
        assertEquals("Hanging out with Sam", view<TextView>(R.id.hanging_with).text.toString())
        assertEquals("Hanging out with Sam", view<TextView>(R.id.details_text).text.toString())

        // The meeting's day comes from the date picker (a later day, as the picker allows no earlier one).
        val meetingDay = pickDayAhead(3)
        // The form shows the picked day with the "MMM dd" pattern.
        assertEquals(meetingDay.toDateTimeString("MMM dd"), view<TextView>(R.id.date_text_view).text.toString())

        click(R.id.add_to_timeline_btn)
        waitFor { destination() == R.id.timelineFragment && texts().contains("Hanging out with Sam") }
        assertTrue(texts().contains(meetingDay.toDateTimeString("MMMM d, yyyy")))
        val posted = server.timelineOf(user.id!!).single().asJsonObject
        assertEquals("Meeting", posted["category"].asString)
        // The category, trigger and other party come from the decrypted metadata, not from the
        // form.
        assertEquals("TINDER", posted["trigger"].asString)
        assertEquals("Sam", posted["other_party"].asJsonObject["name"].asString)
        val stored = GlobalContext.get().get<TimelineStorage>().loadTimeline().single()
        assertEquals(TimelineEntryType.Meeting, stored.type)
        assertEquals("Hanging out with Sam", stored.title)
    }

    @Test
    fun entryLinkWithoutMetadataNamesNoOneAndItsFormKeepsThePickedDay() {
        registered()
        controller = Robolectric.buildActivity(MainActivity::class.java, link("timeline")).setup()
        waitFor { destination() == R.id.timelineFragment }
        controller.newIntent(link("timeline/entry", mapOf("\$deeplink_path" to "view/timeline/entry")))
        waitFor { destination() == R.id.tinderTimelineEntryFragment }
        // With no metadata the name part is empty, which leaves a trailing space.
        assertEquals("Hanging out with ", view<TextView>(R.id.hanging_with).text.toString())

        val meetingDay = pickDayAhead(3)
        // Away and back: the form's view is made again for the same entry.
        val navController = (activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.navigate(R.id.timelineFragment)
        waitFor { destination() == R.id.timelineFragment }
        navController.popBackStack()
        // This waits until the form's view is made again after the pop.
        waitFor { activity().findViewById<View>(R.id.date_text_view) != null }
        assertEquals(meetingDay.toDateTimeString("MMM dd"), view<TextView>(R.id.date_text_view).text.toString())
    }

    @Test
    fun linkArrivingBeforeTheProfileIsActedOnOnceTheProfileIsSaved() {
        // The EULA is accepted ahead of time, so done saves without the agree dialog.
        verifiedPhone("5550100143").also { it.hasAcceptedEula = true; users().saveUser(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, link("timeline")).setup()
        waitFor { destination() == R.id.profileFragment }

        view<TextView>(R.id.name_text).text = "Jo Doe"
        click(R.id.change_pin_text)
        waitFor { destination() == R.id.pinEntryFragment }
        view<TextView>(R.id.pin_input).text = "1234"
        click(R.id.submit_button)
        waitFor { destination() == R.id.profileFragment }
        click(R.id.done_button)
        waitFor { destination() == R.id.timelineFragment }
        // An id in storage shows the profile was created before the link was acted on.
        assertTrue(users().loadUser().id != null)
    }

    private fun users() = GlobalContext.get().get<UserStorage>()

    /** Picks the day [days] ahead in the entry form's date picker. */
    private fun pickDayAhead(days: Int): Calendar {
        click(R.id.date_container)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return day
    }

    /** The metadata as the link carries it: AES-GCM under a PBKDF2-HMAC-SHA512 key of the user id, the iv doubling as salt. */
    private fun encrypt(userId: String, json: String, rounds: Int): Map<String, String> {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(PBEKeySpec(userId.toCharArray(), iv, rounds, 256)).encoded
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        // The output is the ciphertext followed by the tag, so an n-byte JSON gives n + 16 bytes.
        val sealed = cipher.doFinal(json.toByteArray())
        return mapOf(
            "iv" to Hex.toHexString(iv),
            "encrypted" to Hex.toHexString(sealed.copyOf(sealed.size - 16)),
            "tag" to Hex.toHexString(sealed.copyOfRange(sealed.size - 16, sealed.size)),
            "rounds" to rounds.toString(),
        )
    }

    private fun link(path: String, query: Map<String, String> = emptyMap()): Intent {
        val uri = Uri.Builder().scheme("noonlight").authority("view").path(path)
        query.forEach { (name, value) -> uri.appendQueryParameter(name, value) }
        return Intent(Intent.ACTION_VIEW, uri.build())
    }

    private fun activity() = controller.get()

    private fun <T : View> view(id: Int): T = activity().findViewById<T>(id)!!

    private fun destination(): Int? {
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    /**
     * The primary navigation fragment of the host is the screen currently shown, and the cast
     * fails for a screen that is not a BaseFragment.
     */
    private fun screen(): BaseFragment {
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as BaseFragment
    }

    private fun texts(): List<String> = Screens.visibleTexts(activity().window.decorView)

    private fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) = Screens.waitFor(condition, ::texts)
}
