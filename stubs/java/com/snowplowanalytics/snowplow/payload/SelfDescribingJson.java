/* Stand-in for the Snowplow tracker's SelfDescribingJson (see Snowplow.java): a schema and its data. */
package com.snowplowanalytics.snowplow.payload;

public final class SelfDescribingJson {
    public final String schema;
    public final Object data;

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }
}
