/*
 * Collects the form state for a new timeline entry and, on the add action, builds a TimelineEntry
 * and saves it through the timeline service. If an image URI is set, the image is uploaded first
 * and its secure URL is attached. Loading is raised at the start and lowered either after the
 * save, which then signals the added entry, or on upload failure, which signals the error.
 */
package com.fenvolix.zenlavio.model.timeline

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.E_2
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import com.cloudinary.android.k_2
import com.fenvolix.zenlavio.model.DeepLinkMetadata
import kotlinx.coroutines.launch
import service.TimelineService
import R5.G_2
import W3.b_2
import X0.g_2
import java.util.Calendar
import java.util.UUID

class TimelineEntryViewModel(val app: Application, private val timelineService: TimelineService) : AndroidViewModel(app) {

    var deepLinkMetadata: DeepLinkMetadata? = null
    var imageUri: Uri? = null
    var tinderProfileImageUri: Uri? = null
    var moreDetails: String = ""
    var entryType: TimelineEntryType = TimelineEntryType.Other
    var entryDate: Calendar = Calendar.getInstance()

    private val _showLoading = b_2<Boolean>()
    val showLoading: E_2<Boolean>
        get() = _showLoading

    private val _entryAdded = b_2<Boolean>()
    val onEntryAdded: E_2<Boolean>
        get() = _entryAdded

    private val _showError = b_2<Unit>()
    val showError: E_2<Unit>
        get() = _showError

    /**
     * Does nothing when imageUri is null, and neither callback is called, so the add action calls
     * it only when a URI is set.
     */
    private fun uploadPhoto(onSuccess: (Map<Any, Any>?) -> Unit, onError: (W1.a_2?) -> Unit) {
        viewModelScope.launch(G_2.b) {
            imageUri?.apply {
                val request = k_2.c().h(this)
                // Upload callback forwarding the result map and the error to the given handlers
                request.a(g_2(
                        29,
                        { result: Map<Any, Any>? -> onSuccess(result) },
                        { error: W1.a_2? -> onError(error) }
                ))
                request.g(app)
            }
        }
    }

    /**
     * Loading is lowered and the added signal is set only after the service call returns.
     */
    internal fun saveTimelineEntry(entry: TimelineEntry) {
        viewModelScope.launch(G_2.b) {
            timelineService.saveTimelineEntry(entry)
            _showLoading.h(false)
            _entryAdded.h(true)
        }
    }

    fun onAddToTimelineClicked() {
        _showLoading.h(true)
        val entryId = UUID.randomUUID().toString()
        // Copies the form fields so the entry reflects their values at the moment of the click.
        val entryDate = entryDate
        val description = moreDetails
        val entryType = entryType

        val deepLink = deepLinkMetadata
        val otherParty = if (deepLink != null) mapOf(
                "id" to deepLink.otherParty.id,
                "name" to deepLink.otherParty.name,
                "image_url" to deepLink.otherParty.imageUrl
        ) else null

        // A Meeting entry gets its own trigger string, and every other type gets the default one.
        val trigger = if (this.entryType == TimelineEntryType.Meeting) "TINDER" else "NOONLIGHT"
        // With a deep link the title is built from the counterpart's name, otherwise it stays
        // null.
        val entry = TimelineEntry(entryId, entryDate, description, entryType, otherParty, trigger, if (deepLink != null) "Hanging out with ${deepLink.otherParty.name}" else null)

        if (imageUri != null) {
            uploadPhoto(
                    onSuccess = {
                        it?.apply {
                            // The entry is saved whether or not the result holds a secure_url, but
                            // a null result map saves nothing.
                            val value = this["secure_url"]
                            if (value != null) {
                                entry.images = d_2.o(value.toString())
                            }
                            saveTimelineEntry(entry)
                        }
                    },
                    onError = {
                        _showLoading.h(false)
                        _showError.h(Unit)
                    }
            )
        } else {
            saveTimelineEntry(entry)
        }
    }

}
