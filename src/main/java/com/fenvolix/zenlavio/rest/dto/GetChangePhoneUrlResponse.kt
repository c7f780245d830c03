package com.fenvolix.zenlavio.rest.dto

import z8.a_2

/**
 * url may be null; check it before opening or passing it on.
 */
data class GetChangePhoneUrlResponse(
    @a_2
    val url: String? = null
)
