/*
 * Declares Retrofit suspend endpoints for user profiles: create, update through one PUT path with
 * either a full user or device info as the body, and fetching a change-phone URL. Each returns the
 * raw Response.
 */
package com.fenvolix.zenlavio.rest.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PUT;

import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.rest.dto.GetChangePhoneUrlResponse;
import com.fenvolix.zenlavio.rest.dto.UpdateDeviceInfoRequest;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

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
            Continuation<? super Response<User>> continuation);

    /**
     * Update a user.
     */
    @PUT("profiles/{id}")
    Object updateUser(
            @Path("id") String id,
            @Body User user,
            Continuation<? super Response<HashMap<String, String>>> continuation);

    /**
     * Update a user's device info.
     */
    @PUT("profiles/{id}")
    Object updateUser(
            @Path("id") String id,
            @Body UpdateDeviceInfoRequest deviceInfo,
            Continuation<? super Response<HashMap<String, String>>> continuation);

    /**
     * Unlike the other calls, this GET sends the user id and phone number as query parameters
     * rather than in the path or body, so both appear in the request URL.
     */
    @GET("change-phone-url")
    Object getChangePhoneUrl(
            @Query("id") String userId,
            @Query("phone") String phoneNumber,
            Continuation<? super Response<GetChangePhoneUrlResponse>> continuation);
}
