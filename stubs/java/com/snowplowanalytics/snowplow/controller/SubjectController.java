/* Stand-in for the Snowplow tracker's SubjectController (see Snowplow.java): it keeps the user id. */
package com.snowplowanalytics.snowplow.controller;

public final class SubjectController {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
