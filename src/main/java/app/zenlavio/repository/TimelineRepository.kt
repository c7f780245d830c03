package app.zenlavio.repository

import app.crashreport.HeaderValidator
import app.prefs.TimelineStorage
import app.prefs.UserStorage
import app.timeline.TimelineEntry
import com.fenvolix.zenlavio.rest.api.TimelineApi
import com.fenvolix.zenlavio.rest.dto.TimelineEntryDto
import com.fenvolix.zenlavio.util.extensions.toIsoDateString

class TimelineRepository(
  val timelineApi: TimelineApi,
  val session: UserStorage,
  val config: TimelineStorage
) : HeaderValidator() {

  suspend fun fetchTimeline(activationId: TimelineEntry) = apiInterceptor {
    // The user id is read from session storage on every call rather than passed in.
    timelineApi.addTimelineEntry(session.loadUser().id, activationId.toDto())
  }
}

/**
 * The entry as the timeline API takes it: the date in ISO 8601 and the type's title as category;
 * the id and the entry's own title stay on the device.
 */
@Suppress("UNCHECKED_CAST")
private fun TimelineEntry.toDto() = TimelineEntryDto(
  entryDate = entryDate.toIsoDateString(),
  description = description,
  category = type.title,
  trigger = trigger,
  otherParty = otherParty as Map<String, String>?,
  images = images as List<String>?
)
