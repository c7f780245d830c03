/*
 * Tests the repositories and APIs as the app's Koin modules build them, against an in-process
 * BackendServer and without any activity. They cover phone verification, profile creation and
 * update, refusal of locations for a cancelled alert, and refreshing an expired access token with
 * one retry. setUp points the base URL at the server before resolving anything, verify and signUp
 * yield a verified user and a stored profile, and tearDown stops Koin, then the server.
 */
package com.fenvolix.zenlavio

import app.di.RetrofitProvider
import app.prefs.UserStorage
import app.zenlavio.repository.AlertRepository
import app.zenlavio.repository.UserRepository
import app.zenlavio.repository.ZenlaVioRepository
import backend.BackendServer
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.DeviceInfo
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.model.UserLocation
import com.fenvolix.zenlavio.rest.api.AlertApi
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.extensions.ThrowableExtensionsKt
import kotlinx.coroutines.runBlocking
import network.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app's repositories and session handling against the in-process backend (J21). */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private lateinit var server: BackendServer
    private lateinit var users: UserStorage
    private lateinit var verification: ZenlaVioRepository
    private lateinit var userRepository: UserRepository
    private lateinit var alertApi: AlertApi
    private lateinit var alertRepository: AlertRepository

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Set before the lookups below, so the clients are built against this server.
        System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, server.baseUrl())
        // The repositories, APIs and clients as the app's Koin modules build them.
        val koin = GlobalContext.get()
        // Each field's declared type picks the definition that Koin resolves.
        users = koin.get()
        verification = koin.get()
        userRepository = koin.get()
        alertApi = koin.get()
        alertRepository = koin.get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun verify(phone: String): User = runBlocking {
        // codeFor reads back the code the server issued for this request, so verification can be
        // completed.
        val requestId = verification.createVerification(CreateVerificationRequest(phone)).getOrThrow().id!!
        verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
    }

    /** Verifies the phone and creates the profile, storing it as the app does. */
    private fun signUp(phone: String): User = runBlocking {
        val verified = verify(phone)
        val user = User(phone = phone, name = "Jo Doe", pin = "1234").apply {
            requestId = verified.requestId
            hasVerifiedPhone = true
        }
        // The stored profile is what later calls read back through loadUser.
        userRepository.createUser(user).getOrThrow().also { users.saveUser(it) }
    }

    @Test
    fun verificationChecksTheIssuedCode() = runBlocking {
        val requestId = verification.createVerification(CreateVerificationRequest("5551234567")).getOrThrow().id!!
        // A code the server did not issue fails with the invalid_code error key.
        val wrong = verification.updateVerification(UpdateVerificationRequest(requestId, "000000x")).exceptionOrNull()
        assertEquals("invalid_code", ThrowableExtensionsKt.errorKey(wrong as ApiException))

        val user = verification.updateVerification(UpdateVerificationRequest(requestId, server.codeFor(requestId))).getOrThrow()
        assertTrue(user.hasVerifiedPhone)
        // A first verification has no profile yet: the id is null and the request id links it to
        // profile creation.
        assertNull(user.id)
        assertEquals(requestId, user.requestId)
    }

    @Test
    fun profileIsCreatedThenUpdated() = runBlocking {
        val created = signUp("5551234567")
        assertNotNull(created.id)
        assertNotNull(created.accessToken)

        // The stored profile, renamed, is sent as an update.
        assertTrue(userRepository.updateUser(users.loadUser().apply { name = "Jo Roe" }).isSuccess)
        // Verifying the phone again answers with the profile the server keeps for it.
        val known = verify("5551234567")
        // The same profile comes back, with the updated name.
        assertEquals(created.id, known.id)
        assertEquals("Jo Roe", known.name)
    }

    @Test
    fun locationOfACancelledAlertGetsAlarmCanceled() = runBlocking {
        signUp("5551234567")
        val location = UserLocation(AlertStatus.ACTIVE, "41.88", "-87.63", 5, 180, 3)
        // The returned alert carries the server's id, which the location calls use.
        val alert = alertRepository.createAlertWithRetry(Alert(AlertStatus.ACTIVE).apply { this.location = location }).getOrThrow()
        val alertId = alert.id!!
        assertTrue(alertRepository.addAlertLocation(alertId, location).isSuccess)

        // The cancel goes straight through the API with the stored user's id, not through the
        // repository.
        assertTrue(alertApi.updateAlert(users.loadUser().id, alertId, Alert(alertId, AlertStatus.CANCELED)).isSuccessful)
        val refused = alertRepository.addAlertLocation(alertId, location).exceptionOrNull() as ApiException
        // The refusal is a 400 carrying the alarm_canceled key.
        assertEquals(400, refused.errorCode)
        assertEquals("alarm_canceled", ThrowableExtensionsKt.errorKey(refused))
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        val created = signUp("5551234567")
        // Only the access token is expired, so the refresh token still works.
        server.expireAccessToken(created.accessToken)

        assertTrue(userRepository.updateDeviceInfo(created.id!!, DeviceInfo("device-1", false)).isSuccess)
        val renewed = users.loadUser()
        // The call succeeded after a refresh, and both stored tokens were replaced.
        assertNotEquals(created.accessToken, renewed.accessToken)
        assertNotEquals(created.refreshToken, renewed.refreshToken)

        // Once neither the refresh token nor this device's phone and PIN get a new pair, the 401 stands.
        server.expireAccessToken(renewed.accessToken)
        // commit writes synchronously, so the old refresh token and a wrong PIN are in place
        // before the call.
        users.prefs.edit().putString("REFRESH_TOKEN", created.refreshToken).putString("PIN", "0000").commit()
        val refused = userRepository.updateDeviceInfo(created.id!!, DeviceInfo("device-1", false)).exceptionOrNull()
        // The refusal surfaces as an ApiException with the 401 code.
        assertEquals(401, (refused as ApiException).errorCode)
    }
}
