package app.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.timeline.TimelineEntry;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public final class TimelineStorage {
    public final SharedPreferences prefs;
    public final Gson locator;

    public TimelineStorage(SharedPreferences prefs, Gson locator) {
        this.prefs = prefs;
        this.locator = locator;
    }

    /**
     * Each stored string is an entry's JSON, read through locator. A missing set yields an empty
     * list, and the order follows set iteration.
     */
    public ArrayList<TimelineEntry> loadTimeline() {
        Iterable strings = this.prefs.getStringSet("timeline_entries", null);
        if (strings == null) {
            strings = EmptySet.INSTANCE;
        }
        ArrayList<TimelineEntry> list = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(strings, 10));
        for (Object obj : strings) {
            String json = (String) obj;
            list.add(this.locator.fromJson(json, TimelineEntry.class));
        }
        return list;
    }

}
