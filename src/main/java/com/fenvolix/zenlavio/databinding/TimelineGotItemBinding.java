package com.fenvolix.zenlavio.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.timeline_got_it_item (the note shown after an entry was added). */
public final class TimelineGotItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public TimelineGotItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
