package com.fenvolix.zenlavio.model.timeline;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import event.LiveEvent;

import kotlin.Unit;

/**
 * ViewModel for managing the selection state of a timeline image.
 * It handles the UI states for whether an image is selected, its URI, and
 * provides methods for selecting or removing a photo.
 */
public final class TimelineImageSelectionViewModel extends AndroidViewModel {

    /**
     * No method here changes hasImage or imageUri. Callers set both through the exposed
     * MutableLiveData and must keep them in agreement.
     */
    private final MutableLiveData hasImage = new MutableLiveData(false);
    private final MutableLiveData imageUri = new MutableLiveData(null);

    private final LiveEvent _onSelectPhoto = new LiveEvent();
    /**
     * The events are exposed as read-only LiveData, so only this class can fire them.
     */
    private final LiveData onSelectPhoto = _onSelectPhoto;

    private final LiveEvent _onRemovePhoto = new LiveEvent();
    private final LiveData onRemovePhoto = _onRemovePhoto;

    /**
     * Constructor for TimelineImageSelectionViewModel.
     *
     * @param application the application context used by the ViewModel
     */
    public TimelineImageSelectionViewModel(Application application) {
        super(application);
    }

    /**
     * Returns a LiveData object that indicates whether an image is currently selected.
     *
     * @return LiveData containing the image selection state.
     */
    public final MutableLiveData getHasImage() {
        return hasImage;
    }

    /**
     * Returns a LiveData object that holds the URI of the selected image.
     *
     * @return LiveData containing the image URI.
     */
    public final MutableLiveData getImageUri() {
        return imageUri;
    }

    /**
     * Returns a LiveData object that notifies when a photo removal action occurs.
     *
     * @return LiveData containing the remove photo event.
     */
    public final LiveData getOnRemovePhoto() {
        return onRemovePhoto;
    }

    /**
     * Returns a LiveData object that notifies when a photo selection action occurs.
     *
     * @return LiveData containing the select photo event.
     */
    public final LiveData getOnSelectPhoto() {
        return onSelectPhoto;
    }

    /**
     * Called when the user clicks to remove an image.
     * Triggers the _onRemovePhoto event.
     */
    public final void onRemovePhotoClicked() {
        // The event carries no data. It does not clear hasImage or imageUri; observers must reset
        // them.
        _onRemovePhoto.i(Unit.INSTANCE);
    }

    /**
     * Called when the user clicks to select an image.
     * Triggers the _onSelectPhoto event.
     */
    public final void onSelectPhotoClicked() {
        // This only signals the request; the chosen image is not handled here.
        _onSelectPhoto.i(Unit.INSTANCE);
    }
}
