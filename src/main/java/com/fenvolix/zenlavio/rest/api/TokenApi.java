package com.fenvolix.zenlavio.rest.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.fenvolix.zenlavio.model.Token;
import com.fenvolix.zenlavio.rest.dto.GetTokensByDeviceIdRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * REST API for fetching and refreshing tokens.
 */
public interface TokenApi {

    /**
     * Fetch tokens from the server.
     *
     * @param id The user id
     * @param body The request body
     */
    @POST("profiles/{id}/tokens")
    Object fetchTokens(
            @Path("id") String id,
            @Body GetTokensByDeviceIdRequest body,
            Continuation<? super Response<Token>> continuation);

    /**
     * Refresh tokens from the server.
     *
     * @param id The user id
     * @param token The current token
     */
    @POST("profiles/{id}/tokens/access")
    Object refreshToken(
            @Path("id") String id,
            @Body Token token,
            Continuation<? super Response<Token>> continuation);
}
