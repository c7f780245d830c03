package com.fenvolix.zenlavio.rest.api;

import bg.Body;
import bg.POST;
import bg.Path;
import bg.p_2;

import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest;
import com.fenvolix.zenlavio.rest.dto.CreateVerificationResponse;
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest;

import qb.Continuation;

import zf.n0_2;

/**
 * REST API for handling user verification.
 */
public interface VerifyApi {

    /**
     * Starts a verification; everything travels in the body and no id appears in the path.
     */
    @POST("verify")
    Object createVerify(@Body CreateVerificationRequest createVerificationRequest,
                        Continuation<? super n0_2<CreateVerificationResponse>> continuation);

    /**
     * Completes the verification named by id; the reply is parsed as a User.
     */
    @p_2("verify/{id}")
    Object updateVerify(@Path("id") String id,
                        @Body UpdateVerificationRequest updateVerificationRequest,
                        Continuation<? super n0_2<User>> continuation);
}
