package app.timeline;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.ui.timeline.TinderTimelineEntryFragment;

import core.Unit;

import databinding.TimelineEntryBinding;

import functions.Function0;

import runtime.Intrinsics;

/**
 * The variant value picks which of two actions invoke performs. Both always return Unit.
 */
public final class TinderTimelineEntryAction implements Function0 {
    // 0: removes the picked image, other values: sends the close event
    public final int variant;
    public final TinderTimelineEntryFragment fragment;

    public TinderTimelineEntryAction(TinderTimelineEntryFragment tinderTimelineEntryFragment, int i) {
        this.variant = i;
        this.fragment = tinderTimelineEntryFragment;
    }

    @Override
    public Object invoke() {
        Unit unit;
        int i = this.variant;
        TinderTimelineEntryFragment tinderTimelineEntryFragment = this.fragment;
        switch (i) {
            // Visibility 0 is VISIBLE and 8 is GONE, so the add-image area shows and the preview
            // hides. Clearing imageUri stops a later save from attaching the removed image. This
            // throws if the view binding is gone.
            case 0:
                TimelineEntryBinding binding = tinderTimelineEntryFragment.binding;
                if (binding != null) {
                    ((ConstraintLayout) binding.imagePicker.addImageLayout).setVisibility(0);
                    TimelineEntryBinding binding2 = tinderTimelineEntryFragment.binding;
                    if (binding2 != null) {
                        ((ConstraintLayout) binding2.imagePicker.imagePreviewLayout).setVisibility(8);
                        tinderTimelineEntryFragment.imageUri = null;
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                tinderTimelineEntryFragment.getViewModel().closeEvent.h(Unit.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
