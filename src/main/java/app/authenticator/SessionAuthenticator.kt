package app.authenticator

import android.content.Context
import app.prefs.AlertStorage
import app.prefs.DeviceInfoStorage
import app.prefs.UserStorage
import app.zenlavio.repository.TokenRepository
import com.fenvolix.zenlavio.rest.dto.GetTokensByDeviceIdRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the authenticated client: gets a new token pair through TokenRepository (by the
 * stored refresh token, else by this device and the profile's phone and PIN), stores it and
 * retries the request once with the new access token.
 */
class SessionAuthenticator(
    context: Context,
    private val userStorage: UserStorage,
    private val tokenRepository: TokenRepository,
    alertStorage: AlertStorage,
    private val deviceInfoStorage: DeviceInfoStorage
) : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // A retried request that is refused again is given up.
        if (response.priorResponse != null) return null
        val user = userStorage.loadUser()
        val userId = user.id ?: return null
        // Another call may have renewed the pair while this one waited.
        if (user.accessToken != null && response.request.header("Authorization") != "Bearer ${user.accessToken}") {
            return response.request.newBuilder().header("Authorization", "Bearer ${user.accessToken}").build()
        }
        val token = runBlocking {
            user.refreshToken?.let { tokenRepository.refreshToken(userId, it).getOrNull() }
                ?: tokenRepository.fetchTokens(
                    userId,
                    GetTokensByDeviceIdRequest(deviceInfoStorage.loadDeviceInfo().androidId, user.pin, user.name, user.phone)
                ).getOrNull()
        }
        val accessToken = token?.accessToken ?: return null
        userStorage.prefs.edit()
            .putString("ACCESS_TOKEN", accessToken)
            .putString("REFRESH_TOKEN", token.refreshToken ?: user.refreshToken)
            .commit()
        return response.request.newBuilder().header("Authorization", "Bearer $accessToken").build()
    }
}
