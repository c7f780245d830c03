/*
 * Request body that trades device details for tokens, and any of its fields may be null.
 */
package com.fenvolix.zenlavio.rest.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTokensByDeviceIdRequest(
    @Expose @SerializedName("device_id")
    private val deviceId: String?,
    @Expose
    private val pin: String?,
    @Expose
    private val name: String?,
    @Expose
    private val phone: String?
)
