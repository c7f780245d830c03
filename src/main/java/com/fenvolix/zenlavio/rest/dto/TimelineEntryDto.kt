package com.fenvolix.zenlavio.rest.dto

import z8.a_2
import z8.c_2

data class TimelineEntryDto (
    @a_2 @c_2("entry_date")
    val entryDate: String,
    @a_2
    var description: String,
    @a_2
    val category: String,
    @a_2
    val trigger: String,
    @a_2 @c_2("other_party")
    val otherParty: Map<String, String>? = null,
    @a_2
    val images: List<String>? = null
)
