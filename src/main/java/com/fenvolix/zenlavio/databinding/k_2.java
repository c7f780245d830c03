package com.fenvolix.zenlavio.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.other_info_fragment (tag 6): f the root, g the done button, h the notes
 * layout, i_2 the notes text, j the save button.
 */
public final class k_2 {
    public final ConstraintLayout f;
    public final View g;
    public final View h;
    public final View i_2;
    public final View j;
    public final int tag;

    public k_2(ConstraintLayout f, View g, View h, View i_2, View j, int tag) {
        this.f = f;
        this.g = g;
        this.h = h;
        this.i_2 = i_2;
        this.j = j;
        this.tag = tag;
    }
}
