package tasks

import app.timeline.TimelineState
import app.timeline.TimelineViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The timeline view model's first load (kind 1, the only one): the entries kept in TimelineStorage
 * become its state, read off the main thread.
 */
class ViewModelTask(
    private val viewModel: TimelineViewModel,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val entries = withContext(Dispatchers.IO) { viewModel.sessionStore.loadTimeline() }
        viewModel.mutableEntries.value = TimelineState(entries, false)
        return Unit
    }
}
