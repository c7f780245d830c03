/* Stand-in for the Snowplow tracker's network configuration (see Snowplow.java): it only keeps its values. */
package com.snowplowanalytics.snowplow.configuration;

public final class NetworkConfiguration implements Configuration {
    public String endpoint;
    public int poolSize;
}
