package com.fenvolix.zenlavio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.di.RetrofitProvider
import app.prefs.UserStorage
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.ui.MainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J7-J12: the profile form, PIN entry, notes, photo, change phone and the terms, against the in-process backend. */
// The cropper asks OpenGL for the largest texture; instrumented, its native calls answer nothing and
// the cropper takes its default size.
@Config(instrumentedPackages = ["javax.microedition.khronos.egl"], shadows = [ShadowEGLImpl::class])
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start(0)
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        // A verified phone without a profile yet, as the code screen leaves it.
        val verification = GlobalContext.get().get<ZenlaVioRepository>()
        val requestId = verification.createVerification(CreateVerificationRequest("5550100177")).getOrThrow().id!!
        val verified = verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        GlobalContext.get().get<UserStorage>().saveUser(verified)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { destination() == R.id.profileFragment }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun badEmailOrEmptyNameShowsItsErrorAndSavesNothing() {
        assertTrue(texts().contains("(555) 010-0177"))
        click(R.id.done_button)
        assertEquals(color(R.color.salmonRed), view<TextView>(R.id.name_text).currentTextColor)
        type(R.id.name_text, "Jo Doe")
        type(R.id.email_text, "jo@")
        click(R.id.done_button)
        assertEquals(color(R.color.salmonRed), view<TextView>(R.id.email_text).currentTextColor)
        assertTrue(view<View>(R.id.email_text).hasFocus())
        assertEquals(R.id.profileFragment, destination())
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
        assertEquals(activity().getString(R.string.edit_notes), view<TextView>(R.id.add_notes_text).text.toString())
        click(R.id.other_info_text)
        waitFor { destination() == R.id.otherInfoFragment }
        assertEquals("Allergic to penicillin", view<TextView>(R.id.notes_text).text.toString())
    }

    @Test
    fun aPickedAndCroppedPhotoShowsOnTheProfile() {
        val file = java.io.File(activity().cacheDir, "picked.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        click(R.id.change_photo_button)
        val pick = shadowOf(activity()).nextStartedActivityForResult
        shadowOf(activity()).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        waitFor { destination() == R.id.imageCropperFragment }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.done_button)
        waitFor { destination() == R.id.profileFragment }
        assertEquals(View.VISIBLE, view<View>(R.id.profile_image).visibility)
    }

    private fun users() = GlobalContext.get().get<UserStorage>()

    private fun color(id: Int) = ContextCompat.getColor(activity(), id)

    private fun activity() = controller.get()

    private fun <T : View> view(id: Int): T = activity().findViewById<T>(id)!!

    private fun destination(): Int? {
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    private fun texts(): List<String> = Screens.visibleTexts(activity().window.decorView)

    private fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and lets the server and IO threads answer) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out; on screen: ${texts()}")
    }
}
