/*
 * Slides a layout up into place, starting one full height below where it rests. Kind 0 takes 1000
 * ms and any other kind 500 ms, both eased with FastOutSlowInInterpolator.
 */
package app.alarmui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class SlideUpRunnable implements Runnable {
    public final int kind;
    public final ConstraintLayout layout;

    public SlideUpRunnable(View view, ConstraintLayout constraintLayout, int number) {
        this.kind = number;
        this.layout = constraintLayout;
    }

    public final void run() {
        long duration = 500L;
        switch (this.kind) {
            case 0:
                // This needs a measured layout. If the height is still 0, the start offset is 0
                // and no slide is visible.
                this.layout.setTranslationY((float) this.layout.getHeight());
                // Animating translationY to 0 brings the layout back to the position set by the
                // layout pass.
                this.layout.animate().translationY(0).setDuration(1000L).setInterpolator(new FastOutSlowInInterpolator()).start();
                return;
            default:
                this.layout.setTranslationY((float) this.layout.getHeight());
                this.layout.animate().translationY(0).setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).start();
                return;
        }
    }
}
