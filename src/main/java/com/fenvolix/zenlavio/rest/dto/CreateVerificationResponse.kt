package com.fenvolix.zenlavio.rest.dto

import z8.a_2
import z8.c_2

/**
 * id is nullable with a null default, so callers must check it.
 */
data class CreateVerificationResponse (
    @a_2 @c_2("request_id")
    val id: String? = null
)
