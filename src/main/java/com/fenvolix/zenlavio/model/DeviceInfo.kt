package com.fenvolix.zenlavio.model

import z8.a_2
import z8.c_2

/**
 * The id may be null; the mock-location flag must always be given.
 */
data class DeviceInfo(
  @a_2 @c_2("android_id") var androidId: String?,
  @a_2 @c_2("is_mock_location_enabled") var hasMockLocationsEnabled: Boolean
)
