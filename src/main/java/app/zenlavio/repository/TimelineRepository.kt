package app.zenlavio.repository

import app.crashreport.HeaderValidator
import app.prefs.TimelineStorage
import app.prefs.UserStorage
import app.timeline.TimelineEntry
import com.fenvolix.zenlavio.rest.api.TimelineApi

class TimelineRepository(
  val timelineApi: TimelineApi,
  val session: UserStorage,
  val config: TimelineStorage
) : HeaderValidator() {

  suspend fun fetchTimeline(activationId: TimelineEntry) = apiInterceptor {
    // The user id is read from session storage on every call rather than passed in.
    timelineApi.getTimeline(session.loadUser().id, activationId)
  }
}
