/*
 * Holds the meeting-entry form's views, with the photo picker as a nested binding. Its constructor
 * stores views the caller has found and does no lookup of its own. Its root field is named
 * rootView, unlike the root field of the other bindings.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import imageselector.ImageSelectorBinding;

/** Views of R.layout.tinder_timeline_entry_fragment (TinderTimelineEntryFragment builds it). */
public final class TinderTimelineEntryFragmentBinding {
    /**
     * The form's top view. Code written against other bindings' root field will not find it under
     * that name.
     */
    public final ConstraintLayout rootView;
    public final Button addToTimelineBtn;
    public final ConstraintLayout dateContainer;
    public final TextView dateTextView;
    public final TextInputEditText detailsText;
    public final TextInputLayout detailsTextLayout;
    public final TextView hangingWith;
    /**
     * The included photo picker. Its add area and preview are reached through this binding's own
     * fields.
     */
    public final ImageSelectorBinding imageSelectorLayout;
    public final ImageView profileImageView;
    public final Button saveButton;
    /**
     * dateContainer and timeContainer each hold the matching dateTextView or timeTextView shown
     * beside them.
     */
    public final ConstraintLayout timeContainer;
    public final TextView timeTextView;

    /**
     * Plain assignment with no checks, so any null passed in stays null in the field.
     */
    public TinderTimelineEntryFragmentBinding(ConstraintLayout rootView, Button addToTimelineBtn, ConstraintLayout dateContainer,
            TextView dateTextView, TextInputEditText detailsText, TextInputLayout detailsTextLayout, TextView hangingWith,
            ImageSelectorBinding imageSelectorLayout, ImageView profileImageView, Button saveButton, ConstraintLayout timeContainer,
            TextView timeTextView) {
        this.rootView = rootView;
        this.addToTimelineBtn = addToTimelineBtn;
        this.dateContainer = dateContainer;
        this.dateTextView = dateTextView;
        this.detailsText = detailsText;
        this.detailsTextLayout = detailsTextLayout;
        this.hangingWith = hangingWith;
        this.imageSelectorLayout = imageSelectorLayout;
        this.profileImageView = profileImageView;
        this.saveButton = saveButton;
        this.timeContainer = timeContainer;
        this.timeTextView = timeTextView;
    }
}
