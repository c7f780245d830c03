/*
 * Stand-in for Firebase Crashlytics (crash reporting): it keeps the user id and the logged messages it is
 * given; nothing is reported anywhere.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private final List<String> logs = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }
}
