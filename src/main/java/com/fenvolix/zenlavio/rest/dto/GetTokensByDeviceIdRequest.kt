package com.fenvolix.zenlavio.rest.dto

import z8.a_2
import z8.c_2

/**
 * Every field is nullable with no default, so each must be passed explicitly.
 */
data class GetTokensByDeviceIdRequest(
    @a_2 @c_2("device_id")
    private val deviceId: String?,
    @a_2
    private val pin: String?,
    @a_2
    private val name: String?,
    @a_2
    private val phone: String?
)
