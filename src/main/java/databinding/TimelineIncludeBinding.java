/*
 * Holds the empty-timeline layout's root and its three date and time texts, found by bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.R;

/** Views of R.layout.timeline_include (the empty timeline). */
public final class TimelineIncludeBinding {
    public final ConstraintLayout root;
    public final TextView todayDateText;
    public final TextView todayTimeText;
    public final TextView earlierDateText;

    private TimelineIncludeBinding(ConstraintLayout root, TextView todayDateText, TextView todayTimeText, TextView earlierDateText) {
        this.root = root;
        this.todayDateText = todayDateText;
        this.todayTimeText = todayTimeText;
        this.earlierDateText = earlierDateText;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws. Each text lookup searches under view
     * and gives null for an id it cannot find.
     */
    public static TimelineIncludeBinding bind(View view) {
        return new TimelineIncludeBinding((ConstraintLayout) view, view.findViewById(R.id.today_date_text),
                view.findViewById(R.id.today_time_text), view.findViewById(R.id.earlier_date_text));
    }
}
