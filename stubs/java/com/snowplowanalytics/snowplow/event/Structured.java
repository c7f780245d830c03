/* Stand-in for the Snowplow tracker's Structured event (see Snowplow.java): category, action and their details. */
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;

public final class Structured implements Event {
    public final String category;
    public final String action;
    public String label;
    public String property;
    public Double value;
    public final List<SelfDescribingJson> entities = new ArrayList<>();

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }

    /** Adds context entities to the event. */
    public Structured entities(List<SelfDescribingJson> entities) {
        this.entities.addAll(entities);
        return this;
    }
}
