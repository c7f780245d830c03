/*
 * No-argument callback for the entry fragment whose behaviour depends on variant; it always
 * returns Unit. One path resets the image picker to its empty state, the other emits an event
 * through the fragment's view model.
 */
package app.timeline;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.ui.timeline.TinderTimelineEntryFragment;

import databinding.TinderTimelineEntryFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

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
            case 0:
                TinderTimelineEntryFragmentBinding binding = tinderTimelineEntryFragment.binding;
                // setVisibility(0) is View.VISIBLE and 8 is View.GONE, so the add-image layout is
                // shown and the selected-image layout hidden before imageUri is cleared.
                if (binding != null) {
                    ((ConstraintLayout) binding.imageSelectorLayout.addImageLayout).setVisibility(0);
                    TinderTimelineEntryFragmentBinding binding2 = tinderTimelineEntryFragment.binding;
                    if (binding2 != null) {
                        ((ConstraintLayout) binding2.imageSelectorLayout.selectedImageLayout).setVisibility(8);
                        tinderTimelineEntryFragment.imageUri = null;
                    } else {
                        // Reached when binding is null; the helper throws
                        // UninitializedPropertyAccessException, so the following throw never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                tinderTimelineEntryFragment.getViewModel().mutableEvents.setValue(Unit.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
