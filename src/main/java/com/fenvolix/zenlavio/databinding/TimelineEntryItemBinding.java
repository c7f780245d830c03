/*
 * Holds one timeline row's views for reuse as a ViewBinding: the time and description texts, and
 * an image inside its photo container. The root is a TableLayout rather than a ConstraintLayout.
 */
package com.fenvolix.zenlavio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.timeline_entry_item (one timeline entry). */
public final class TimelineEntryItemBinding implements ViewBinding {
    public final TableLayout rootView;
    public final TextView descriptionTextView;
    public final ConstraintLayout photoContainer;
    public final ImageView selectedImage;
    public final TextView timeTextView;

    public TimelineEntryItemBinding(TableLayout rootView, TextView descriptionTextView, ConstraintLayout photoContainer,
            ImageView selectedImage, TextView timeTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.photoContainer = photoContainer;
        this.selectedImage = selectedImage;
        this.timeTextView = timeTextView;
    }

    /**
     * Returns the TableLayout as its View supertype, which is all ViewBinding promises.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
