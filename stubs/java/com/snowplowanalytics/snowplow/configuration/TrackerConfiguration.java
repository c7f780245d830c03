/* Stand-in for the Snowplow tracker's TrackerConfiguration (see Snowplow.java): it only keeps its values. */
package com.snowplowanalytics.snowplow.configuration;

public final class TrackerConfiguration implements Configuration {
    public final String appId;
    public boolean base64encoding;
    public boolean applicationContext;
    public boolean screenContext;
    public boolean sessionContext;
    public boolean platformContext;
    public boolean geoLocationContext;
    public boolean lifecycleAutotracking;
    public boolean screenViewAutotracking;
    public boolean exceptionAutotracking;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }
}
