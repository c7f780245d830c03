package com.fenvolix.zenlavio.rest.api;

import bg.Body;
import bg.POST;
import bg.Path;

import com.fenvolix.zenlavio.model.Token;
import com.fenvolix.zenlavio.rest.dto.GetTokensByDeviceIdRequest;

import qb.Continuation;

import zf.n0_2;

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
            Continuation<? super n0_2<Token>> continuation);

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
            Continuation<? super n0_2<Token>> continuation);
}
