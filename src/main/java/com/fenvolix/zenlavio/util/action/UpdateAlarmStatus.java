/*
 * Sets a new status on the current alert and sends it to the alert API as an update. The result or
 * error goes to the given callbacks on the main thread. Like alarm creation, it first stores a
 * retry flag. Any failure while the request is being built becomes an error Single, so every
 * failure reaches onError instead of being thrown to the caller.
 */
package com.fenvolix.zenlavio.util.action;

import D1.ErrorSource;

import E5.Schedulers;

import V5.Intrinsics;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.util.AlertStatus;

import k5.Single;

import l5.AndroidSchedulers;
import l5.Scheduler;

import m4.AlertDao;

import o5.Consumer;

import t4.AlertCallback;
import t4.AlertService;

import C4.Mapper;

import v5.SingleError;

import w5.SingleTask;

public final class UpdateAlarmStatus {
    private final AlertService alertService;
    private final AlertDao alertDao;

    public UpdateAlarmStatus(AlertService alertService, AlertDao alertDao) {
        Intrinsics.checkNotNullParameter(alertService, "alertService");
        Intrinsics.checkNotNullParameter(alertDao, "alertDao");
        this.alertService = alertService;
        this.alertDao = alertDao;
    }

    @SuppressLint("CheckResult")
    public final void accept(AlertStatus status, Consumer onSuccess, Consumer onError) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Flag the alert for retry
        SharedPreferences.Editor editor = alertDao.preferences.edit();
        editor.putBoolean("ALERT_SHOULD_RETRY", true);
        // commit writes synchronously, so the flag is stored even if building the request fails
        // below.
        editor.commit();
        AlertService alertService = this.alertService;
        Single single;
        try {
            // The alert is read through the service's own alertDao, not through this class's
            // field.
            Alert alert = alertService.alertDao.getCurrentAlert();
            if (alert != null) {
                // The status is changed on the returned object before the request is sent.
                alert.setStatus(status);
                Single<Alert> request = alertService.api.updateAlert(alertService.userDao.getUser().getId(), alert.getId(), alert);
                AlertCallback callback = new AlertCallback(alertService, alert);
                Mapper mapper = new Mapper(11, callback);
                single = new SingleTask(request, mapper, 2);
            } else {
                // A missing current alert is not thrown. It becomes an error Single, so onError
                // receives this exception on the main thread.
                Exception e = new Exception("currentAlert was null, alert status was not updated.");
                ErrorSource source = new ErrorSource(e, 1);
                single = new SingleError(source, 2);
            }
        } catch (Exception e) {
            ErrorSource source = new ErrorSource(e, 1);
            single = new SingleError(source, 2);
        }
        // Only the network work runs on the IO scheduler. Building the request above happens on
        // the calling thread.
        SingleTask subscribed = single.subscribeOn(Schedulers.IO);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Deliver the result on the main thread
        new SingleTask(subscribed, mainThread, 0).subscribe(onSuccess, onError);
    }
}
