package app.interceptors

import app.prefs.UserStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token to each request of the authenticated client; without one the
 * request goes as it is.
 */
class AuthInterceptor(private val userStorage: UserStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = userStorage.loadUser().accessToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
    }
}
