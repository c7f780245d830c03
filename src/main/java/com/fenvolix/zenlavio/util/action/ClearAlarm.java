/*
 * Clears the alert DAO's current alert, then runs the given callback right away on the calling
 * thread.
 */
package com.fenvolix.zenlavio.util.action;

import V5.Intrinsics;

import o5.Consumer;

import m4.AlertDao;

public final class ClearAlarm implements Consumer<Runnable> {
    private final AlertDao alertDao;

    public ClearAlarm(AlertDao alertDao) {
        Intrinsics.checkNotNullParameter(alertDao, "alertDao");
        this.alertDao = alertDao;
    }

    @Override
    public void accept(Runnable onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // Runs before the callback, so code inside the callback sees no current alert.
        alertDao.setCurrentAlert(null);
        onSuccess.run();
    }
}
