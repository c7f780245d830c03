/*
 * Bundles a cancel screen's root, an animation view, a custom number keyboard and four pin text
 * views, plus an int kind. All are set once by the constructor, so the fragment and its helpers
 * share one set of view references.
 */
package com.fenvolix.zenlavio.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.numberkeyboard.NumberKeyboard;

/** Views of R.layout.cancel_alarm_fragment that CancelAlarmFragment and its helpers use. */
public final class CancelAlarmBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final NumberKeyboard numberKeyboard;
    /**
     * pin1 to pin4 are separate fields, not a list, so any loop over them has to build its own
     * array in this order.
     */
    public final TextView pin1;
    public final TextView pin2;
    public final TextView pin3;
    public final TextView pin4;
    /** The tag the merged binding classes were told apart by. */
    public final int kind;

    public CancelAlarmBinding(ConstraintLayout root, LottieAnimationView animationView, NumberKeyboard numberKeyboard,
            TextView pin1, TextView pin2, TextView pin3, TextView pin4, int kind) {
        this.root = root;
        this.animationView = animationView;
        this.numberKeyboard = numberKeyboard;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.kind = kind;
    }
}
