/* Stand-in for the Snowplow tracker's Structured event (see Snowplow.java): category, action and their details. */
package com.snowplowanalytics.snowplow.event;

public final class Structured implements Event {
    public final String category;
    public final String action;
    public String label;
    public String property;
    public Double value;

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }
}
