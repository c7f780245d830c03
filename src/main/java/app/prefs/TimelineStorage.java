package app.prefs;

import android.content.SharedPreferences;

import app.data.Locator;
import app.timeline.TimelineEntry;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public final class TimelineStorage {
    public final SharedPreferences prefs;
    public final Locator locator;

    public TimelineStorage(SharedPreferences prefs, Locator locator) {
        this.prefs = prefs;
        this.locator = locator;
    }

    /**
     * Each stored string is an id resolved through locator. A missing set yields an empty list,
     * and the order follows set iteration.
     */
    public ArrayList<TimelineEntry> loadTimeline() {
        Iterable strings = this.prefs.getStringSet("timeline_entries", null);
        if (strings == null) {
            strings = EmptySet.INSTANCE;
        }
        ArrayList<TimelineEntry> list = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(strings, 10));
        for (Object obj : strings) {
            String uuid = (String) obj;
            list.add((TimelineEntry) this.locator.get(TimelineEntry.class, uuid));
        }
        return list;
    }

}
