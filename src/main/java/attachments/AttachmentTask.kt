package attachments

import android.net.Uri
import app.timeline.SaveTimelineEntryTask
import app.timeline.TimelineEntry
import app.timeline.TimelineViewModel
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Saving an entry with a picked image (kind 1, the only one): the image is uploaded first, its
 * secure_url becomes the entry's image, then the entry is saved. A failed upload ends the saving
 * and reports the failure, as a failed save does.
 */
class AttachmentTask(
    private val uri: Uri,
    private val owner: TimelineViewModel,
    continuation: Continuation<*>?,
    private val viewModel: TimelineViewModel,
    private val entry: TimelineEntry,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = suspendCancellableCoroutine<Map<*, *>?> { cont ->
            MediaManager.get().upload(uri).callback(object : UploadCallback {
                override fun onStart(requestId: String) {}
                override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}
                override fun onSuccess(requestId: String, resultData: Map<*, *>?) = cont.resume(resultData)
                override fun onError(requestId: String, error: ErrorInfo) = cont.resume(null)
                override fun onReschedule(requestId: String, error: ErrorInfo) = cont.resume(null)
            }).dispatch(owner.getApplication())
        }
        if (result == null) {
            viewModel.mutableSavingEvent.value = false
            viewModel.mutableFinishEvent.value = Unit
            return Unit
        }
        // Without secure_url the entry is still saved, just with no images.
        result["secure_url"]?.let { entry.images = listOf(it.toString()) }
        SaveTimelineEntryTask().saveTimelineEntry(viewModel, entry)
        return Unit
    }
}
