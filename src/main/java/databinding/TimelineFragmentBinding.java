/*
 * Holds the timeline screen's views, including a nested binding for the included empty-timeline
 * layout. bind finds all of them from the inflated root in one pass.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.zenlavio.R;

/** Views of R.layout.timeline_fragment. */
public final class TimelineFragmentBinding {
    public final ConstraintLayout root;
    public final Button addEntryButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView timelineList;
    public final TimelineIncludeBinding timelineInclude;

    private TimelineFragmentBinding(ConstraintLayout root, Button addEntryButton, ConstraintLayout contentLayout,
            RecyclerView timelineList, TimelineIncludeBinding timelineInclude) {
        this.root = root;
        this.addEntryButton = addEntryButton;
        this.contentLayout = contentLayout;
        this.timelineList = timelineList;
        this.timelineInclude = timelineInclude;
    }

    /**
     * Casts the root to ConstraintLayout. If the include id is absent, a null reaches
     * TimelineIncludeBinding.bind; its cast accepts null, but its findViewById call on null then
     * throws NullPointerException.
     */
    public static TimelineFragmentBinding bind(View view) {
        return new TimelineFragmentBinding((ConstraintLayout) view, view.findViewById(R.id.add_entry_button),
                view.findViewById(R.id.content_layout), view.findViewById(R.id.timeline_list),
                TimelineIncludeBinding.bind(view.findViewById(R.id.timeline_include)));
    }
}
