/*
 * Immutable pair of the entry list and a justAdded flag, compared and hashed by both.
 */
package app.timeline;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineState {
    public final List<TimelineEntry> entries;
    public final boolean justAdded;

    public TimelineState(List<TimelineEntry> list, boolean z) {
        Intrinsics.checkNotNullParameter(list, "entries");
        this.entries = list;
        this.justAdded = z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineState)) return false;
        TimelineState that = (TimelineState) o;
        return entries.equals(that.entries) && justAdded == that.justAdded;
    }

    @Override
    public int hashCode() {
        // Example: an empty list hashes to 1, giving 31, plus 1231 for true makes 1262; the same
        // list with false gives 1268.
        int result = entries.hashCode() * 31;
        return Boolean.hashCode(justAdded) + result;
    }

    @Override
    public String toString() {
        return "TimelineState(entries=" + entries + ", justAdded=" + justAdded + ")";
    }
}
