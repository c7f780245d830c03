package com.fenvolix.zenlavio.util

import com.google.gson.annotations.SerializedName

/**
 * The status of an alert. stringValue is the form the server and the prefs (ALERT_STATUS) use.
 */
enum class AlertStatus(val stringValue: String) {
    @SerializedName("trip") TRIP("trip"),
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("active") ACTIVE("active"),
    @SerializedName("canceled") CANCELED("canceled");

    companion object {
        /** Null for a null or unknown value. */
        fun fromString(value: String?): AlertStatus? = entries.firstOrNull { it.stringValue == value }
    }
}
