/*
 * Value object for one timeline entry, compared, hashed and printed field by field, images
 * included.
 */
package app.timeline;

import com.fenvolix.zenlavio.model.timeline.TimelineEntryType;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineEntry {
    public final Calendar entryDate;
    public final String id;
    public final String description;
    public final TimelineEntryType type;
    public final Object otherParty;
    public final String trigger;
    public final String title;
    /**
     * images starts as null and is the only field that can be reassigned; since equals and
     * hashCode include it, changing it on an entry used as a hash key breaks lookups.
     */
    public List images;

    public TimelineEntry(String id, Calendar entryDate, String description, TimelineEntryType type, Map otherParty, String trigger, String title) {
        this.id = id;
        this.entryDate = entryDate;
        this.description = description;
        this.type = type;
        this.otherParty = otherParty;
        this.trigger = trigger;
        this.title = title;
        this.images = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineEntry)) return false;
        TimelineEntry entry = (TimelineEntry) o;
        // description and trigger are dereferenced directly, so both must be non-null here and in
        // hashCode or a NullPointerException is thrown; the other fields compare null-safely.
        return Intrinsics.areEqual(id, entry.id) &&
            Intrinsics.areEqual(entryDate, entry.entryDate) &&
            description.equals(entry.description) &&
            type == entry.type &&
            Intrinsics.areEqual(otherParty, entry.otherParty) &&
            trigger.equals(entry.trigger) &&
            Intrinsics.areEqual(title, entry.title) &&
            Intrinsics.areEqual(images, entry.images);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, a null field adding 0, so
        // entries equal under equals get the same hash.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = ((result + (entryDate == null ? 0 : entryDate.hashCode())) * 31 + description.hashCode()) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = ((result + (otherParty == null ? 0 : otherParty.hashCode())) * 31 + trigger.hashCode()) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        return result + (images != null ? images.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TimelineEntry(id=" + id + ", entryDate=" + entryDate + ", description=" + description + ", type=" + type + ", otherParty=" + otherParty + ", trigger=" + trigger + ", title=" + title + ", images=" + images + ")";
    }
}
