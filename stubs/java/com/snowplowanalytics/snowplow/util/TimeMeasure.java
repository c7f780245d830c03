/* Stand-in for the Snowplow tracker's TimeMeasure (see Snowplow.java). */
package com.snowplowanalytics.snowplow.util;

import java.util.concurrent.TimeUnit;

public final class TimeMeasure {
    public final long value;
    public final TimeUnit unit;

    public TimeMeasure(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
