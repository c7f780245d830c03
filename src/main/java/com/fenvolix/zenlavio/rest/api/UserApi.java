package com.fenvolix.zenlavio.rest.api;

import bg.Body;
import bg.GET;
import bg.POST;
import bg.Path;
import bg.Query;
import bg.p_2;

import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.rest.dto.GetChangePhoneUrlResponse;
import com.fenvolix.zenlavio.rest.dto.UpdateDeviceInfoRequest;

import java.util.HashMap;

import qb.Continuation;

import zf.n0_2;

/**
 * REST API for handling creation and updating of a user's profile.
 */
public interface UserApi {

    /**
     * Create a user.
     */
    @POST("profiles")
    Object createUser(
            @Body User user,
            Continuation<? super n0_2<User>> continuation);

    /**
     * Update a user.
     */
    @p_2("profiles/{id}")
    Object updateUser(
            @Path("id") String id,
            @Body User user,
            Continuation<? super n0_2<HashMap<String, String>>> continuation);

    /**
     * Update a user's device info.
     */
    @p_2("profiles/{id}")
    Object updateUser(
            @Path("id") String id,
            @Body UpdateDeviceInfoRequest deviceInfo,
            Continuation<? super n0_2<HashMap<String, String>>> continuation);

    /**
     * Sends the user id and phone number as query parameters, so both appear in the request URL.
     * Unlike the other calls here, this path has no profiles prefix. The reply is parsed as a
     * GetChangePhoneUrlResponse.
     */
    @GET("change-phone-url")
    Object getChangePhoneUrl(
            @Query("id") String userId,
            @Query("phone") String phoneNumber,
            Continuation<? super n0_2<GetChangePhoneUrlResponse>> continuation);
}
