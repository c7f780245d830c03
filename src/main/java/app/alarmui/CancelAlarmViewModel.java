/*
 * Holds the cancel-alarm screen's state as live data and starts alert work in viewModelScope.
 * countdown and alertState refer to the same objects as their mutable fields. A
 * WidgetRefreshObserver watches countdown for the whole life of the model and refreshes the widget
 * when the value turns true. checkActiveAlert either posts false at once or launches
 * ActiveAlertFetchJob kind 0. submitAlert runs kind 1 inside the caller's coroutine.
 */
package app.alarmui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.lifecycle.OwnerAwareLiveData;

import app.zenlavio.repository.AlertRepository;

import app.location.LocationTracker;

import app.prefs.AlertStorage;

public final class CancelAlarmViewModel extends ViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final AlertRepository repository;
    public final AlertStorage alertStorage;
    public final LocationTracker settings;
    public final Application application;
    public final OwnerAwareLiveData mutableCountdown;
    public final OwnerAwareLiveData<Boolean> countdown;
    public final OwnerAwareLiveData mutableAlertState;
    public final OwnerAwareLiveData<Unit> alertState;
    /** The right PIN while the stored alert has just gone. */
    public final OwnerAwareLiveData<Unit> alertMissing = new OwnerAwareLiveData<>();
    public final WidgetRefreshObserver observer;

    public CancelAlarmViewModel(AlertRepository repository, AlertStorage alertStorage, LocationTracker settings, Application application) {
        this.repository = repository;
        this.alertStorage = alertStorage;
        this.settings = settings;
        this.application = application;
        this.mutableCountdown = new OwnerAwareLiveData();
        this.countdown = this.mutableCountdown;
        this.mutableAlertState = new OwnerAwareLiveData();
        this.alertState = this.mutableAlertState;
        this.observer = new WidgetRefreshObserver(this);
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        this.countdown.observeForever(this.observer);
    }

    @Override
    public final void onCleared() {
        this.countdown.removeObserver(this.observer);
    }

    public final void checkActiveAlert() {
        // With no stored alert, countdown is set to false directly, and the widget observer
        // ignores false.
        if (this.alertStorage.loadAlert() == null) {
            this.mutableCountdown.setValue(Boolean.FALSE);
            return;
        }
        // Launched on viewModelScope, so the job is cancelled when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ActiveAlertFetchJob(this, null, 0));
    }

    /** Skip: help is sent at once, as at the countdown's end. */
    public final void processAlert() {
        checkActiveAlert();
    }

    /** The right PIN: the stored alert is cancelled on the server (ActiveAlertFetchJob 1). */
    public final Object submitAlert(Continuation<? super Unit> continuation) {
        // Invoked directly with the caller's continuation, so it suspends the caller instead of
        // starting a separate coroutine.
        return ((Function2) new ActiveAlertFetchJob(this, null, 1)).invoke(null, continuation);
    }
}
