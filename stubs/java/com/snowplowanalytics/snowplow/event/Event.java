/* Stand-in for the Snowplow tracker's event type (see Snowplow.java). */
package com.snowplowanalytics.snowplow.event;

public interface Event {
}
