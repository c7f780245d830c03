/*
 * Request body that starts a phone verification.
 */
package com.fenvolix.zenlavio.rest.dto

import com.google.gson.annotations.Expose

data class CreateVerificationRequest(@Expose private val phone: String) {
    /**
     * Fixed value, not a constructor parameter, so callers cannot change it.
     */
    @Expose
    private val type: String = "phone"
}
