/*
 * Declares one Retrofit endpoint that posts a timeline entry under a profile, as a suspend call.
 */
package com.fenvolix.zenlavio.rest.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.fenvolix.zenlavio.rest.dto.TimelineEntryDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * REST API for handling timeline events.
 */
public interface TimelineApi {

    /**
     * Returns the raw Response, so callers check the HTTP status themselves.
     */
    @POST("timeline/v1/profiles/{profileId}/entries")
    Object addTimelineEntry(@Path("profileId") String profileId,
                            @Body TimelineEntryDto timelineEntry,
                            Continuation<? super Response<TimelineEntryDto>> continuation);
}
