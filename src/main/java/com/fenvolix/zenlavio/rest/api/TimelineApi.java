package com.fenvolix.zenlavio.rest.api;

import bg.Body;
import bg.POST;
import bg.Path;

import com.fenvolix.zenlavio.rest.dto.TimelineEntryDto;

import qb.Continuation;

import zf.n0_2;

/**
 * REST API for handling timeline events.
 */
public interface TimelineApi {

    /**
     * Posts one entry under the given profile's timeline; the reply body is parsed as a
     * TimelineEntryDto.
     */
    @POST("timeline/v1/profiles/{profileId}/entries")
    Object addTimelineEntry(@Path("profileId") String profileId,
                            @Body TimelineEntryDto timelineEntry,
                            Continuation<? super n0_2<TimelineEntryDto>> continuation);
}
