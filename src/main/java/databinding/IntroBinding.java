/*
 * Holds the timeline entry form's views, with the photo picker as its own nested binding. The
 * constructor only stores what it is given.
 */
package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import imageselector.ImageSelectorBinding;

/** Views of R.layout.timeline_entry_fragment (TimelineEntryFragment builds it). */
public final class IntroBinding {
    public final ConstraintLayout root;
    public final Button addButton;
    public final TextInputEditText detailsText;
    public final TextInputLayout detailsLayout;
    /**
     * The included picker's views are reached through this nested binding, for example
     * imageSelector.selectedImage.
     */
    public final ImageSelectorBinding imageSelector;
    public final Button saveButton;

    /**
     * Assigns fields as given, with no lookup or null check.
     */
    public IntroBinding(ConstraintLayout root, Button addButton, TextInputEditText detailsText, TextInputLayout detailsLayout,
            ImageSelectorBinding imageSelector, Button saveButton) {
        this.root = root;
        this.addButton = addButton;
        this.detailsText = detailsText;
        this.detailsLayout = detailsLayout;
        this.imageSelector = imageSelector;
        this.saveButton = saveButton;
    }
}
