/* Stand-in for the Snowplow tracker's SelfDescribing event (see Snowplow.java): an event given by its JSON. */
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public final class SelfDescribing implements Event {
    public final SelfDescribingJson eventData;

    public SelfDescribing(SelfDescribingJson eventData) {
        this.eventData = eventData;
    }
}
