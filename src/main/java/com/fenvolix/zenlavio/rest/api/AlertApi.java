package com.fenvolix.zenlavio.rest.api;

import bg.Body;
import bg.POST;
import bg.Path;
import bg.p_2;

import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.model.UserLocation;

import java.util.HashMap;

import qb.Continuation;

import zf.n0_2;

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
            Continuation<? super n0_2<Alert>> continuation);

    /**
     * Update an alert.
     */
    @p_2("profiles/{profileId}/alerts/{alertId}")
    Object updateAlert(
            @Path("profileId") String profileId,
            @Path("alertId") String alertId,
            @Body Alert alert,
            Continuation<? super n0_2<Alert>> continuation);

    /**
     * Add an alert location to an alert.
     */
    @POST("profiles/{profileId}/alerts/{alertId}/locations")
    Object addAlertLocation(
            @Path("profileId") String profileId,
            @Path("alertId") String alertId,
            @Body UserLocation userLocation,
            Continuation<? super n0_2<HashMap<String, String>>> continuation);
}
