package com.fenvolix.zenlavio.rest.api

import com.fenvolix.zenlavio.model.Token
import com.fenvolix.zenlavio.rest.dto.GetTokensByDeviceIdRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * REST API for fetching and refreshing tokens.
 */
interface TokenApi {

    /**
     * Fetch tokens from the server.
     *
     * @param id The user id
     * @param body The request body
     */
    @POST("profiles/{id}/tokens")
    suspend fun fetchTokens(
            @Path("id") id: String,
            @Body body: GetTokensByDeviceIdRequest): Response<Token>

    /**
     * Refresh tokens from the server.
     *
     * @param id The user id
     * @param token The current token
     */
    @POST("profiles/{id}/tokens/access")
    suspend fun refreshToken(
            @Path("id") id: String,
            @Body token: Token): Response<Token>
}
