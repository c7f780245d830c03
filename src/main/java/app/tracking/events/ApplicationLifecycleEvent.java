/*
 * Builds a self-describing tracking event under the application_lifecycle schema, whose data is a
 * one-entry map holding the isVisible flag.
 */
package app.tracking.events;

import java.util.HashMap;

import tracker.SelfDescribingEvent;

public final class ApplicationLifecycleEvent extends SelfDescribingEvent {
    public final HashMap<String, Object> payload = new HashMap<>();

    public ApplicationLifecycleEvent(boolean isVisible) {
        super("iglu:com.snowplowanalytics.mobile/application_lifecycle/jsonschema/1-0-0");
        payload.put("isVisible", Boolean.valueOf(isVisible));
        setData(payload);
    }
}
