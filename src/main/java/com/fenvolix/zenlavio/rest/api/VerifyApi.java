/*
 * Declares the verification calls as Retrofit suspend endpoints: a POST starts a verification, and
 * a PUT on its id submits the result.
 */
package com.fenvolix.zenlavio.rest.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;

import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest;
import com.fenvolix.zenlavio.rest.dto.CreateVerificationResponse;
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * REST API for handling user verification.
 */
public interface VerifyApi {

    /**
     * Starts a verification; the raw Response is returned so callers check the HTTP status.
     */
    @POST("verify")
    Object createVerify(@Body CreateVerificationRequest createVerificationRequest,
                        Continuation<? super Response<CreateVerificationResponse>> continuation);

    /**
     * Submits the verification for the id in the path; on success the body is the User.
     */
    @PUT("verify/{id}")
    Object updateVerify(@Path("id") String id,
                        @Body UpdateVerificationRequest updateVerificationRequest,
                        Continuation<? super Response<User>> continuation);
}
