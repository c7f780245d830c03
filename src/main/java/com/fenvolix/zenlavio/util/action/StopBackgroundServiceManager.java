/*
 * Stops the background service manager with the context given at construction. It has no other
 * state, so each run makes one identical stop call.
 */
package com.fenvolix.zenlavio.util.action;

import V5.Intrinsics;

import android.content.Context;

import com.fenvolix.zenlavio.util.BackgroundServiceManager;

public final class StopBackgroundServiceManager implements Runnable {
    private final BackgroundServiceManager backgroundService;
    private final Context context;

    public StopBackgroundServiceManager(BackgroundServiceManager backgroundService, Context context) {
        Intrinsics.checkNotNullParameter(backgroundService, "backgroundService");
        Intrinsics.checkNotNullParameter(context, "context");
        this.backgroundService = backgroundService;
        this.context = context;
    }

    @Override
    public void run() {
        backgroundService.stop(context);
    }
}
