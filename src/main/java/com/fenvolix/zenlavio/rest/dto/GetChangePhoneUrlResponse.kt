/*
 * Response that holds a single URL, which is null when absent.
 */
package com.fenvolix.zenlavio.rest.dto

import com.google.gson.annotations.Expose

data class GetChangePhoneUrlResponse(
    @Expose
    val url: String? = null
)
