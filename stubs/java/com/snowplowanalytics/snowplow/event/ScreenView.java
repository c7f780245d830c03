/* Stand-in for the Snowplow tracker's ScreenView event (see Snowplow.java). */
package com.snowplowanalytics.snowplow.event;

import java.util.UUID;

public final class ScreenView implements Event {
    public final String name;
    public final UUID screenId;

    public ScreenView(String name, UUID screenId) {
        this.name = name;
        this.screenId = screenId;
    }
}
