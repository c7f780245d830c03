package com.fenvolix.zenlavio.rest.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;

import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.model.UserLocation;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * REST API for handling alerts.
 */
public interface AlertApi {

    /**
     * Create an alert.
     */
    @POST("profiles/{profileId}/alerts")
    Object createAlert(
            @Path("profileId") String profileId,
            @Body Alert alert,
            Continuation<? super Response<Alert>> continuation);

    /**
     * Update an alert.
     */
    @PUT("profiles/{profileId}/alerts/{alertId}")
    Object updateAlert(
            @Path("profileId") String profileId,
            @Path("alertId") String alertId,
            @Body Alert alert,
            Continuation<? super Response<Alert>> continuation);

    /**
     * Add an alert location to an alert.
     */
    @POST("profiles/{profileId}/alerts/{alertId}/locations")
    Object addAlertLocation(
            @Path("profileId") String profileId,
            @Path("alertId") String alertId,
            @Body UserLocation userLocation,
            Continuation<? super Response<HashMap<String, String>>> continuation);
}
