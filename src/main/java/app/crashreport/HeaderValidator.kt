package app.crashreport

import network.ApiException
import retrofit2.Response

/**
 * Base of the repositories: runs one API call and hands its outcome on as a Result.
 */
abstract class HeaderValidator {

    /**
     * A 2xx reply succeeds with its body (null for an empty one); any other status fails with an
     * ApiException, and a thrown error fails with that error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> apiInterceptor(call: suspend () -> Response<T>): Result<T> = try {
        val response = call()
        if (response.isSuccessful) Result.success(response.body() as T) else Result.failure(ApiException(response))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
