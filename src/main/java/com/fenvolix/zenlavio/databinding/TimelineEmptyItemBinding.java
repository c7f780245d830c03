/*
 * Wraps the single root view of the timeline's closing row so it meets the ViewBinding contract;
 * getRoot returns that same view.
 */
package com.fenvolix.zenlavio.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.timeline_empty_item (the end of the timeline). */
public final class TimelineEmptyItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public TimelineEmptyItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
