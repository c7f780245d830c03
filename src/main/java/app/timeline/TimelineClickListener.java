package app.timeline;

import adapter.TimelineListAdapter;

import android.os.Bundle;
import android.view.View;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.timeline.TimelineFragment;

import core.NavArgument;
import core.Unit;

import java.util.Arrays;

import navigation.NavController;

import navutil.FragmentExtensionsKt;

/**
 * One listener type serves two buttons, and the action value picks which one it acts for.
 */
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
                // The header count is read before and after clearing the header. This lets the
                // adapter be told the exact range removed and then the range inserted.
                TimelineListAdapter timelineState = fragment.timelineState;
                if (!(timelineState == null || timelineState.header == null)) {
                    int headerCount = timelineState.getHeaderItemCount();
                    timelineState.header = null;
                    int headersAfter = timelineState.getHeaderItemCount();
                    if (headerCount > 0) {
                        timelineState.observers.notifyItemRangeRemoved(timelineState, 0, headerCount);
                    }
                    if (headersAfter > 0) {
                        timelineState.notifyInserted(0, headersAfter);
                    }
                }
                NavController navController = FragmentExtensionsKt.findNavController(fragment);
                // The Bundle is built from an empty argument list, so the entry screen opens with
                // no arguments.
                Bundle bundle = com.bumptech.glide.d_2.f(Arrays.copyOf(new NavArgument[0], 0));
                navController.navigate(R.id.timelineFragment_to_timelineEntry, bundle, null);
                return;
            }
            default:
                // When embedded, closing is signalled through the view model's close event instead
                // of popping this fragment's own navigation.
                if (fragment.embedded) {
                    fragment.getViewModel().closeEvent.h(Unit.INSTANCE);
                } else {
                    FragmentExtensionsKt.findNavController(fragment).navigateUp();
                }
                return;
        }
    }
}
