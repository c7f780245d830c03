/*
 * Holds a refresh and access token pair, which Gson maps from snake_case JSON keys.
 */
package com.fenvolix.zenlavio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so a JSON object missing either key leaves that field null.
 */
data class Token(
    @Expose @SerializedName("refresh_token") val refreshToken: String? = null,
    @Expose @SerializedName("access_token") val accessToken: String? = null
)
