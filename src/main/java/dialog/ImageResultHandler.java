package dialog;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment;
import com.fenvolix.zenlavio.ui.timeline.TinderTimelineEntryFragment;
import com.fenvolix.zenlavio.util.extensions.ViewExtensionsKt;

import imageselector.ImageSelectorBinding;

/**
 * The gallery's answer to the entry forms (1 the timeline entry, 2 the meeting entry): a picked
 * photo is kept for the save and shown in place of the add area. No pick leaves the form as it is.
 */
public final class ImageResultHandler implements ActivityResultCallback<Uri> {
    public final Object fragment;
    public final int kind;

    public ImageResultHandler(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        ImageSelectorBinding imageSelector;
        if (kind == 1) {
            TimelineEntryFragment entryFragment = (TimelineEntryFragment) fragment;
            entryFragment.imageUri = uri;
            imageSelector = entryFragment.binding.imageSelector;
        } else {
            TinderTimelineEntryFragment tinderFragment = (TinderTimelineEntryFragment) fragment;
            tinderFragment.imageUri = uri;
            imageSelector = tinderFragment.binding.imageSelectorLayout;
        }
        ViewExtensionsKt.setTimelineImageUri(imageSelector.selectedImage, uri);
        imageSelector.addImageLayout.setVisibility(View.GONE);
        imageSelector.selectedImageLayout.setVisibility(View.VISIBLE);
    }
}
