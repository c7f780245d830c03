// Stand-in for Google Play services' CurrentLocationRequest (play-services-location): how old a
// cached fix may be. Priority and granularity are kept but the stand-in always uses GPS.
package com.google.android.gms.location;

public final class CurrentLocationRequest {
    final long maxUpdateAgeMillis;

    CurrentLocationRequest(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    public static final class Builder {
        private long maxUpdateAgeMillis = 60_000L;

        public Builder setPriority(int priority) {
            return this;
        }

        public Builder setGranularity(int granularity) {
            return this;
        }

        public Builder setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
            this.maxUpdateAgeMillis = maxUpdateAgeMillis;
            return this;
        }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(maxUpdateAgeMillis);
        }
    }
}
