/*
 * Holds one timeline record and converts it into its transfer object, formatting the date as an
 * ISO string.
 */
package com.fenvolix.zenlavio.model.timeline

import com.fenvolix.zenlavio.dto.TimelineEntryDto
import com.fenvolix.zenlavio.util.extensions.toIsoDateString
import java.util.Calendar

data class TimelineEntry(val id: String, val entryDate: Calendar, val description: String, val type: TimelineEntryType, val otherParty: Map<String, String>? = null, val trigger: String? = null, val title: String? = null, var images: List<String>? = null) {
    fun toDto(): TimelineEntryDto {
        // The DTO title is taken from the type, not the title field, and a null trigger gets a
        // fixed default.
        return TimelineEntryDto(
            entryDate = entryDate.toIsoDateString(),
            description = description,
            title = this.type.title,
            otherParty = otherParty,
            trigger = trigger ?: "NOONLIGHT",
            images = images
        )
    }
}
