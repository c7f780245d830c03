/*
 * Holds a base layout's root, toolbar and content container; TimelineFragment reads the
 * container's first child as its own screen layout.
 */
package com.fenvolix.zenlavio.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of R.layout.base_fragment. */
public final class BaseFragmentBinding {
    public final ConstraintLayout root;
    public final FrameLayout contentContainer;
    public final Toolbar toolbar;

    public BaseFragmentBinding(ConstraintLayout root, FrameLayout contentContainer, Toolbar toolbar) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }
}
