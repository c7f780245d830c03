/*
 * Holds a layout's root and six child views typed only as View, with an int tag, all set once by
 * the constructor; callers must cast before using widget methods.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.image_cropper_fragment (tag 3): change button, close button, crop view, done
 * button, rotate left, rotate right.
 */
public final class CancelAlarmBinding {
    public final ConstraintLayout root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final int tag;

    /**
     * Arguments are positional, so the caller's order alone decides which view ends up in each of
     * first to sixth.
     */
    public CancelAlarmBinding(ConstraintLayout root, View first, View second, View third, View fourth, View fifth, View sixth, int tag) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.tag = tag;
    }
}
