/*
 * Maps a single timeline item to JSON, with snake_case keys for the date and the other party.
 */
package com.fenvolix.zenlavio.rest.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimelineEntryDto (
    @Expose @SerializedName("entry_date")
    val entryDate: String,
    @Expose
    var description: String,
    @Expose
    val category: String,
    @Expose
    val trigger: String,
    @Expose @SerializedName("other_party")
    val otherParty: Map<String, String>? = null,
    @Expose
    val images: List<String>? = null
)
