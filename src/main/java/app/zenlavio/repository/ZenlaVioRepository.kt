package app.zenlavio.repository

import app.crashreport.HeaderValidator
import com.fenvolix.zenlavio.rest.api.VerifyApi
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest

/**
 * Phone verification: the server sends a code to the phone, and answers the right code with the
 * profile it knows for that phone, or a new one.
 */
class ZenlaVioRepository(private val verifyApi: VerifyApi) : HeaderValidator() {

  suspend fun createVerification(request: CreateVerificationRequest) = apiInterceptor {
    verifyApi.createVerify(request)
  }

  suspend fun updateVerification(request: UpdateVerificationRequest) = apiInterceptor {
    // The verification id travels in the path only.
    verifyApi.updateVerify(request.id, request)
  }
}
