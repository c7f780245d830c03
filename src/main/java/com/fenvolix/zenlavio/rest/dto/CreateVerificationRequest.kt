package com.fenvolix.zenlavio.rest.dto

import z8.a_2

/**
 * type is declared in the body, so it is always "phone" and equals, hashCode, toString and copy
 * ignore it.
 */
data class CreateVerificationRequest(@a_2 private val phone: String) {
    @a_2
    private val type: String = "phone"
}
