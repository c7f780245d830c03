/*
 * Holds a timeline day header's root and its date text as a ViewBinding, so the row that heads a
 * day's entries can set the date without a lookup.
 */
package com.fenvolix.zenlavio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.timeline_header_item (the day above its entries). */
public final class TimelineHeaderItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView dateTextView;

    public TimelineHeaderItemBinding(ConstraintLayout rootView, TextView dateTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
