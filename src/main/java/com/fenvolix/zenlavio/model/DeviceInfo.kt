/*
 * Device facts sent with requests: the Android id and whether mock locations are enabled.
 */
package com.fenvolix.zenlavio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceInfo(
  @Expose @SerializedName("android_id") var androidId: String?,
  @Expose @SerializedName("is_mock_location_enabled") var hasMockLocationsEnabled: Boolean
)
