/*
 * Sends a create-alert request to the alert API, then passes the result or error to the given
 * callbacks on the main thread. Building the object already sets a PENDING current alert. Each
 * accept call stores a retry flag in shared preferences. It then chains the request with a mapping
 * step and a retry-based error handler, runs the chain on the IO scheduler, and moves delivery to
 * the main thread.
 */
package com.fenvolix.zenlavio.util.action;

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
import t4.RetryOnError;
import t4.RetryOnErrorWrapper;

import t5.Deferred;
import t5.SingleChain;
import t5.SingleWrap;

import C4.Mapper;

import w5.SingleTask;

public final class CreateAlarm {
    private final AlertService alertService;
    private final AlertDao alertDao;

    public CreateAlarm(AlertService alertService, AlertDao alertDao) {
        Intrinsics.checkNotNullParameter(alertService, "alertService");
        Intrinsics.checkNotNullParameter(alertDao, "alertDao");
        this.alertService = alertService;
        this.alertDao = alertDao;

        // This runs in the constructor, so the current alert is PENDING before any request has
        // been sent.
        alertDao.setCurrentAlert(new Alert(AlertStatus.PENDING));
    }

    /**
     * Untyped overload: both arguments must be Consumer instances, or the casts throw
     * ClassCastException.
     */
    public void accept(Object onSuccess, Object onError) {
        accept((Consumer) onSuccess, (Consumer) onError);
    }

    @SuppressLint("CheckResult")
    public void accept(Consumer onSuccess, Consumer onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Flag the alert for retry
        SharedPreferences.Editor editor = alertDao.preferences.edit();
        editor.putBoolean("ALERT_SHOULD_RETRY", true);
        // commit writes synchronously, so the retry flag is stored before the request below
        // starts.
        editor.commit();
        AlertService alertService = this.alertService;
        Alert alert = new Alert();
        // Needs a stored user, since the id is read straight from getUser().
        String userId = alertService.userDao.getUser().getId();
        Single<Alert> request = alertService.api.createAlert(userId, alert);
        // The callback gets the same locally created Alert that is sent in the request body.
        AlertCallback callback = new AlertCallback(alert, alertService);
        Mapper mapper = new Mapper(10, callback);
        SingleTask mapped = new SingleTask(request, mapper, 2);
        // Error handling wraps a RetryOnError built with the alert service and is attached to the
        // chain after the mapping step.
        RetryOnError retry = new RetryOnError(alertService, 0);
        RetryOnErrorWrapper errorHandler = new RetryOnErrorWrapper(0, retry);
        SingleWrap wrapped = new SingleWrap(mapped, 2);
        SingleChain chain = new SingleChain(wrapped, errorHandler);
        // Deferred wraps the chain, and subscribeOn moves that work onto the IO scheduler.
        SingleTask subscribed = new Deferred(chain).subscribeOn(Schedulers.IO);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Deliver the result on the main thread
        new SingleTask(subscribed, mainThread, 0).subscribe(onSuccess, onError);
    }
}
