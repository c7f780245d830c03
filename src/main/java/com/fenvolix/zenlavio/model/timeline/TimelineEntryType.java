/*
 * Defines the four kinds of timeline entry, each with a display title equal to its constant's
 * name. The constants are also exposed as a cached Kotlin EnumEntries list.
 */
package com.fenvolix.zenlavio.model.timeline;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimelineEntryType {
    Meeting("Meeting"),
    Medical("Medical"),
    Witness("Witness"),
    Other("Other");

    /**
     * This is built once from values(), so getEntries avoids the fresh array copy that values()
     * returns on each call.
     */
    private static final EnumEntries ENTRIES =
            EnumEntriesKt.enumEntries(values());

    private final String title;

    private TimelineEntryType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
