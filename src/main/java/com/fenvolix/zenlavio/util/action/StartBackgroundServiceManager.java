/*
 * Starts the background service manager for a named activity, using the context given at
 * construction.
 */
package com.fenvolix.zenlavio.util.action;

import V5.Intrinsics;

import android.content.Context;

import com.fenvolix.zenlavio.util.BackgroundServiceManager;

import o5.Consumer;

public final class StartBackgroundServiceManager implements Consumer<String> {
    private final BackgroundServiceManager backgroundService;
    private final Context context;

    public StartBackgroundServiceManager(BackgroundServiceManager backgroundService, Context context) {
        Intrinsics.checkNotNullParameter(backgroundService, "backgroundService");
        Intrinsics.checkNotNullParameter(context, "context");
        this.backgroundService = backgroundService;
        this.context = context;
    }

    @Override
    public void accept(String activityName) {
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        // The activity name is passed straight through. This class only checks that it is
        // non-null.
        backgroundService.start(context, activityName);
    }
}
