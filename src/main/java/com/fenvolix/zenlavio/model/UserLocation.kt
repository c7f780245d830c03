/*
 * Holds one location report with its alert status for Gson, keeping lat and lon as strings and
 * mapping vertical_accuracy to verticalAccuracy.
 */
package com.fenvolix.zenlavio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fenvolix.zenlavio.util.AlertStatus

data class UserLocation(
    @Expose
    val status: AlertStatus?,
    @Expose
    val lat: String,
    @Expose
    val lon: String,
    @Expose
    val accuracy: Int,
    @Expose
    val altitude: Int,
    @Expose
    @SerializedName("vertical_accuracy")
    val verticalAccuracy: Int
)
