/*
 * Handles a click on the timeline screen in one of two ways, chosen by action. For 0 it first
 * drops the header from the fragment's header section and tells the adapter which rows changed,
 * then navigates to the entry screen with an empty argument bundle. For any other value it either
 * posts an event through the fragment's view model, when the fragment is embedded, or pops the
 * navigation stack.
 */
package app.timeline;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.timeline.TimelineFragment;
import com.xwray.groupie.Section;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;

public final class TimelineClickListener implements View.OnClickListener {
    // 0: opens a new timeline entry, other values: closes the timeline
    public final int action;
    public final TimelineFragment fragment;

    public TimelineClickListener(TimelineFragment timelineFragment, int action) {
        this.action = action;
        this.fragment = timelineFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Section timelineState = fragment.headerSection;
                if (!(timelineState == null || timelineState.header == null)) {
                    // Counts are taken before and after clearing the header so the removal and any
                    // remaining rows are both reported; for a one-row header whose count then
                    // drops to 0, only a removal of range (0, 1) is sent.
                    int headerCount = timelineState.getHeaderItemCount();
                    timelineState.header = null;
                    int headersAfter = timelineState.getHeaderItemCount();
                    if (headerCount > 0) {
                        timelineState.notifyItemRangeRemoved(0, headerCount);
                    }
                    if (headersAfter > 0) {
                        timelineState.notifyItemRangeInserted(0, headersAfter);
                    }
                }
                NavController navController = FragmentKt.findNavController(fragment);
                Bundle bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(new Pair[0], 0));
                navController.navigate(R.id.timelineFragment_to_timelineEntry, bundle, null);
                return;
            }
            default:
                if (fragment.embedded) {
                    fragment.getViewModel().mutableEvents.setValue(Unit.INSTANCE);
                } else {
                    FragmentKt.findNavController(fragment).navigateUp();
                }
                return;
        }
    }
}
