/*
 * Response that carries the identifier of a newly created verification request.
 */
package com.fenvolix.zenlavio.rest.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateVerificationResponse (
    @Expose @SerializedName("request_id")
    val id: String? = null
)
