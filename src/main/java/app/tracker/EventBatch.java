/*
 * Immutable batch holding a sequence number, a compression flag and a list of event IDs; the
 * constructor rejects a null list.
 */
package app.tracker;

import common.NullChecks;

import java.util.List;

public final class EventBatch {
    public final int sequence;
    public final boolean compressed;

    public final List eventIds;

    public EventBatch(int sequence, List eventIds, boolean compressed) {
        NullChecks.checkParameter(eventIds, "eventIds");
        this.sequence = sequence;
        this.compressed = compressed;

        this.eventIds = eventIds;
    }
}
