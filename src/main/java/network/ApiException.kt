package network

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * A reply outside 2xx, as the repositories' apiInterceptor hands it on: errorCode is its status
 * and body its error body (which errorKey reads).
 */
class ApiException(response: Response<*>) : HttpException(response) {
    val errorCode: Int = response.code()
    val body: ResponseBody? = response.errorBody()
}
