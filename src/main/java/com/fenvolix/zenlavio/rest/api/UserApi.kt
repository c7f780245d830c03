package com.fenvolix.zenlavio.rest.api

import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.dto.GetChangePhoneUrlResponse
import com.fenvolix.zenlavio.rest.dto.UpdateDeviceInfoRequest
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST API for handling creation and updating of a user's profile.
 */
interface UserApi {

    /**
     * Create a user.
     */
    @POST("profiles")
    suspend fun createUser(
            @Body user: User): Response<User>

    /**
     * Update a user.
     */
    @PUT("profiles/{id}")
    suspend fun updateUser(
            @Path("id") id: String?,
            @Body user: User): Response<HashMap<String, String>>

    /**
     * Update a user's device info.
     */
    @PUT("profiles/{id}")
    suspend fun updateUser(
            @Path("id") id: String?,
            @Body deviceInfo: UpdateDeviceInfoRequest): Response<HashMap<String, String>>

    /**
     * Sends the user id and phone number as query parameters, so both appear in the request URL.
     * Unlike the other calls here, this path has no profiles prefix. The reply is parsed as a
     * GetChangePhoneUrlResponse.
     */
    @GET("change-phone-url")
    suspend fun getChangePhoneUrl(
            @Query("id") userId: String?,
            @Query("phone") phoneNumber: String?): Response<GetChangePhoneUrlResponse>
}
