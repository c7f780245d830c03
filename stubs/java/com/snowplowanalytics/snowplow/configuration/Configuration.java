/* Stand-in for the Snowplow tracker's configuration marker type (see Snowplow.java). */
package com.snowplowanalytics.snowplow.configuration;

public interface Configuration {
}
