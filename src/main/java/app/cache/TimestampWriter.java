/*
 * A Function1 that passes its fixed timestamp, under RecentKeys.TIMESTAMP, to the argument's e
 * method and returns null.
 */
package app.cache;

import kotlin.jvm.functions.Function1;

public final class TimestampWriter implements Function1 {
    public final long timestamp;

    public TimestampWriter(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object object) {
        ((f1.b_2) object).e(RecentKeys.TIMESTAMP, this.timestamp);
        return null;
    }
}
