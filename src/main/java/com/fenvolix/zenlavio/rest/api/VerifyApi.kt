package com.fenvolix.zenlavio.rest.api

import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.rest.dto.CreateVerificationResponse
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * REST API for handling user verification.
 */
interface VerifyApi {

    /**
     * Starts a verification; everything travels in the body and no id appears in the path.
     */
    @POST("verify")
    suspend fun createVerify(@Body createVerificationRequest: CreateVerificationRequest): Response<CreateVerificationResponse>

    /**
     * Completes the verification named by id; the reply is parsed as a User.
     */
    @PUT("verify/{id}")
    suspend fun updateVerify(@Path("id") id: String,
                        @Body updateVerificationRequest: UpdateVerificationRequest): Response<User>
}
