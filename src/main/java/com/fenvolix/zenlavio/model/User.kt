/*
 * Describes a user account exchanged with the API through Gson, where the @Expose flags decide
 * which properties are written, read, or both. Date of birth is kept in seconds in its backing
 * field but handed to Kotlin callers in milliseconds, and every read or write of it also refreshes
 * dateOfBirthValue. The secondary constructors call the all-defaults primary constructor and then
 * assign properties, so the full one routes the birth date through the converting setter.
 */
package com.fenvolix.zenlavio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fenvolix.zenlavio.util.extensions.toCalendar

/**
 * Data class representing a User model for the API
 */

data class User(
    @Expose
    var phone: String? = null,
    @Expose
    var name: String? = null,
    @Expose
    var pin: String? = null,
    @Expose
    @SerializedName("other_info")
    var otherInfo: String? = null,
    @Expose
    @SerializedName("email_address")
    var email: String? = null,
    @Expose
    @SerializedName("home_address_line_1")
    var addressLine1: String? = null,
    @Expose
    @SerializedName("home_address_line_2")
    var addressLine2: String? = null,
    @Expose
    @SerializedName("home_address_line_3")
    var addressLine3: String? = null,
    @Expose
    @SerializedName("emergency_contact_name")
    var emergencyContactName: String? = null,
    @Expose
    @SerializedName("emergency_contact_phone")
    var emergencyContactPhone: String? = null,
    @Expose
    @SerializedName("profile_picture_url")
    var profilePictureUrl: String? = null,
    var dateOfBirthValue: String? = null
) {
    // Stored in seconds; exposed in milliseconds. Non-numeric values are parsed as dates.
    @Expose
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
        get() {
            // Gson reads and writes the backing field directly, so JSON carries the stored seconds
            // while this getter returns milliseconds, e.g. stored "1000" reads as "1000000".
            field?.let {
                if (it.isNotEmpty()) {
                    var result: String? = null
                    try {
                        val seconds = it.toLong()
                        // Every read also overwrites dateOfBirthValue, here with the stored
                        // seconds and in the fallback below with the parsed milliseconds.
                        dateOfBirthValue = it
                        result = (seconds * 1000).toString()
                    } catch (exception: Exception) {
                        // Text that is not a whole number, such as "12.5" or a timestamp, is
                        // parsed with this pattern; if parsing fails, both the result and
                        // dateOfBirthValue are null.
                        result = it.toCalendar("yyyy-MM-dd'T'HH:mm:ss")?.timeInMillis?.toString()
                        dateOfBirthValue = result
                    }
                    return result
                }
            }
            // A null or empty stored value clears dateOfBirthValue and reads as null.
            dateOfBirthValue = null
            return null
        }
        set(value) {
            value?.let {
                if (it.isNotEmpty()) {
                    try {
                        // Input is milliseconds, and integer division drops the remainder, so
                        // "1500" stores "1" and reads back as "1000".
                        field = (it.toLong() / 1000).toString()
                        dateOfBirthValue = it
                    } catch (exception: Exception) {
                        // Date text is parsed to milliseconds, then stored in seconds like a number.
                        field = it.toCalendar("yyyy-MM-dd'T'HH:mm:ss")?.timeInMillis?.toString()
                        dateOfBirthValue = field
                        // If the date text failed to parse, field stays null and so does
                        // dateOfBirthValue.
                        field = field?.let { millis -> (millis.toLong() / 1000).toString() }
                    }
                    return
                }
            }

            // A null or empty value clears both the stored seconds and dateOfBirthValue.
            dateOfBirthValue = null
            field = null
        }

    /**
     * Never read from JSON, so every instance sends "Android" whatever the server returns.
     */
    @Expose(deserialize = false)
    val device = "Android"

    @Expose
    @SerializedName("has_verified_phone")
    var hasVerifiedPhone = false
    @Expose
    @SerializedName("has_accepted_eula")
    var hasAcceptedEula = false

    var hasEnabledLocation: Boolean = false
    var hasEnabledLocationPermission: Boolean = false

    /**
     * Fields marked serialize = false are filled from server responses but left out of requests.
     */
    @Expose(serialize = false)
    @SerializedName("_id")
    var id: String? = null
    @Expose(serialize = false)
    @SerializedName("affiliate_id")
    var affiliateId: String? = null
    @Expose(serialize = false)
    @SerializedName("affiliate_price")
    var affiliatePrice: String? = null
    @Expose(serialize = false)
    @SerializedName("refresh_token")
    var refreshToken: String? = null
    @Expose(serialize = false)
    @SerializedName("access_token")
    var accessToken: String? = null
    /**
     * Reading accepts any of the three names, while writing uses phone_verification_request_id.
     */
    @Expose
    @SerializedName(value = "phone_verification_request_id", alternate = ["request_id", "requestId"])
    var requestId: String? = null

    /**
     * Leaves every other property at its default.
     */
    constructor(id: String?) : this() {
        this.id = id
    }

    constructor(
        id: String?, phone: String?, name: String?, pin: String?,
        hasVerifiedPhone: Boolean, otherInfo: String?, affiliateId: String?,
        affiliatePrice: String?, hasAcceptedEula: Boolean, refreshToken: String?,
        accessToken: String?, requestId: String?, email: String?, addressLine1: String?,
        addressLine2: String?, addressLine3: String?,
        emergencyContactName: String?, emergencyContactPhone: String?,
        dateOfBirth: String?, profilePictureUrl: String?
    ) : this() {
        this.id = id
        this.phone = phone
        this.name = name
        this.pin = pin
        this.hasVerifiedPhone = hasVerifiedPhone
        this.otherInfo = otherInfo
        this.affiliateId = affiliateId
        this.affiliatePrice = affiliatePrice
        this.hasAcceptedEula = hasAcceptedEula
        this.refreshToken = refreshToken
        this.accessToken = accessToken
        this.requestId = requestId
        this.email = email
        this.addressLine1 = addressLine1
        this.addressLine2 = addressLine2
        this.addressLine3 = addressLine3
        this.emergencyContactName = emergencyContactName
        this.emergencyContactPhone = emergencyContactPhone
        // Goes through the setter, so the argument must be milliseconds or date text, and it is
        // stored as seconds.
        this.dateOfBirth = dateOfBirth
        this.profilePictureUrl = profilePictureUrl
    }

}
