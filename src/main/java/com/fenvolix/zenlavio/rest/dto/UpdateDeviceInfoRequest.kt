package com.fenvolix.zenlavio.rest.dto

import com.fenvolix.zenlavio.model.DeviceInfo
import z8.a_2
import z8.c_2

/**
 * Wraps one non-null DeviceInfo; it is private, so callers cannot read it back.
 */
data class UpdateDeviceInfoRequest(@a_2 @c_2("device_info") private val deviceInfo: DeviceInfo)
