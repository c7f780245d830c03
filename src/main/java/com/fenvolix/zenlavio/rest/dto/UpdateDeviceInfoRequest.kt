/*
 * Request body that wraps a DeviceInfo model and serializes it under the JSON key device_info.
 */
package com.fenvolix.zenlavio.rest.dto

import com.fenvolix.zenlavio.model.DeviceInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateDeviceInfoRequest(@Expose @SerializedName("device_info") private val deviceInfo: DeviceInfo)
