/*
 * Builds a payload from either one event with one timestamp or a batch of events with their
 * timestamps. Both paths take the user agent from an event's "ua" value, but only when it is a
 * String. The batch path wraps every event's value map in a schema-tagged list and merges the
 * result into a new event.
 */
package app.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import payload.EventData;
import payload.SchemaJson;

public final class Payload {
    public final ArrayList timestamps;

    public final EventData event;
    public final String userAgent;
    public final boolean enabled;

    public Payload(EventData event, long timestamp, boolean enabled) {
        ArrayList list = new ArrayList();
        // A single timestamp is still stored as a list, so both constructors expose the same
        // shape.
        list.add(Long.valueOf(timestamp));
        this.timestamps = list;

        this.event = event;
        this.enabled = enabled;
        Object userAgentValue = null;
        // A null event throws NullPointerException here.
        Map values = event.values;
        Map checkedValues = values == null ? null : values;
        Object uaValue;
        // A missing or non-String "ua" leaves the user agent null.
        if (checkedValues != null && (uaValue = checkedValues.get("ua")) != null) {
            if (uaValue instanceof String) {
                userAgentValue = uaValue;
            }
        }
        this.userAgent = (String) userAgentValue;
    }

    public Payload(ArrayList events, ArrayList timestamps) {
        ArrayList dataList = new ArrayList();
        // Keeps the user agent of the last event only
        Object lastUserAgent = null;

        for (Iterator iterator = events.iterator(); iterator.hasNext(); ) {
            Map checkedValues;
            Object uaValue;
            EventData event = (EventData) iterator.next();
            // A null value map is still added, so the list keeps one entry per event.
            dataList.add(event.values);
            Object userAgentValue = null;
            Map values = event.values;
            checkedValues = values == null ? null : values;
            if (checkedValues != null && (uaValue = checkedValues.get("ua")) != null) {
                if (uaValue instanceof String) {
                    userAgentValue = uaValue;
                }
            }
            // Example: if the first event has "ua" "A" and the last has none, the result is null,
            // not "A".
            lastUserAgent = userAgentValue;
        }
        this.event = new EventData();
        SchemaJson schemaJson = new SchemaJson("iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4", dataList);
        HashMap jsonMap = schemaJson.map;
        HashMap checkedMap = jsonMap == null ? null : jsonMap;
        // If the schema produces no map, the batch event stays empty.
        if (checkedMap != null) {
            this.event.addMap(checkedMap);
        }
        // The list is stored as given, and its size is not matched against the number of events.
        this.timestamps = timestamps;

        this.userAgent = (String) lastUserAgent;
        // Batch payloads are always disabled.
        this.enabled = false;
    }
}
