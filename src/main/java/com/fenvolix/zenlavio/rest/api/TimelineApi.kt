package com.fenvolix.zenlavio.rest.api

import com.fenvolix.zenlavio.rest.dto.TimelineEntryDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * REST API for handling timeline events.
 */
interface TimelineApi {

    /**
     * Posts one entry under the given profile's timeline; the reply body is parsed as a
     * TimelineEntryDto.
     */
    @POST("timeline/v1/profiles/{profileId}/entries")
    suspend fun addTimelineEntry(@Path("profileId") profileId: String?,
                            @Body timelineEntry: TimelineEntryDto): Response<TimelineEntryDto>
}
