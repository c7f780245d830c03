/*
 * Records once, when the class loads, whether the device runs API level 31 or 33 or higher, and
 * exposes both flags through the singleton INSTANCE.
 */
package com.fenvolix.zenlavio.util;

import android.os.Build;

public final class ApiLevels {
    public static final ApiLevels INSTANCE = new ApiLevels();

    private static final boolean isAndroid12OrGreater;
    private static final boolean isAndroid13OrGreater;

    static {
        int SDK_INT = Build.VERSION.SDK_INT;
        isAndroid12OrGreater = SDK_INT >= 31;
        isAndroid13OrGreater = SDK_INT >= 33;
    }

    private ApiLevels() {}

    public boolean isAndroid12OrGreater() {
        return isAndroid12OrGreater;
    }

    public boolean isAndroid13OrGreater() {
        return isAndroid13OrGreater;
    }
}
