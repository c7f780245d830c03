package com.fenvolix.zenlavio.rest.api

import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.model.UserLocation
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * REST API for handling alerts.
 */
interface AlertApi {

    /**
     * Create an alert.
     */
    @POST("profiles/{profileId}/alerts")
    suspend fun createAlert(
            @Path("profileId") profileId: String?,
            @Body alert: Alert): Response<Alert>

    /**
     * Update an alert.
     */
    @PUT("profiles/{profileId}/alerts/{alertId}")
    suspend fun updateAlert(
            @Path("profileId") profileId: String?,
            @Path("alertId") alertId: String?,
            @Body alert: Alert): Response<Alert>

    /**
     * Add an alert location to an alert.
     */
    @POST("profiles/{profileId}/alerts/{alertId}/locations")
    suspend fun addAlertLocation(
            @Path("profileId") profileId: String?,
            @Path("alertId") alertId: String?,
            @Body userLocation: UserLocation): Response<HashMap<String, String>>
}
