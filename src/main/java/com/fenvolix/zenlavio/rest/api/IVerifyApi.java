/*
 * Declares the verification calls: one creates a verification from a request object, and the other
 * updates the verification with the given id and yields a User.
 */
package com.fenvolix.zenlavio.rest.api;

import N4.j_2;

import V6.d_2;

import Y6.a_2;
import Y6.o_2;
import Y6.p_2;
import Y6.s_2;

import com.fenvolix.zenlavio.dto.CreateVerificationRequest;
import com.fenvolix.zenlavio.dto.CreateVerificationResponse;
import com.fenvolix.zenlavio.dto.UpdateVerificationRequest;
import com.fenvolix.zenlavio.model.User;

public interface IVerifyApi {
    @o_2("verify")
    j_2<CreateVerificationResponse> createVerify(
            @a_2 CreateVerificationRequest createVerificationRequest
    );

    /**
     * Unlike the other calls shown, this one returns d_2 rather than j_2.
     */
    @p_2("verify/{id}")
    d_2<User> updateVerify(
            @s_2("id") String id,
            @a_2 UpdateVerificationRequest updateVerificationRequest
    );
}
