package app.alarmui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import app.lifecycle.OwnerAwareLiveData;

import app.zenlavio.repository.AlertRepository;

import app.location.LocationTracker;

import app.prefs.AlertStorage;

public final class CancelAlarmViewModel extends ViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final AlertRepository repository;
    public final AlertStorage session;
    public final LocationTracker settings;
    public final Application application;
    public final OwnerAwareLiveData mutableCountdown;
    public final OwnerAwareLiveData countdown;
    public final OwnerAwareLiveData mutableAlertState;
    public final OwnerAwareLiveData alertState;
    public final WidgetRefreshObserver observer;

    public CancelAlarmViewModel(AlertRepository repository, AlertStorage session, LocationTracker settings, Application application) {
        this.repository = repository;
        this.session = session;
        this.settings = settings;
        this.application = application;
        this.mutableCountdown = new OwnerAwareLiveData();
        // The read-only fields are the same objects as the mutable ones, so publishing to
        // mutableCountdown reaches countdown observers.
        this.countdown = this.mutableCountdown;
        this.mutableAlertState = new OwnerAwareLiveData();
        this.alertState = this.mutableAlertState;
        this.observer = new WidgetRefreshObserver(this);
        // observeForever has no lifecycle owner, so the observer stays until onCleared removes it.
        this.countdown.observeForever(this.observer);
    }

    @Override
    public final void onCleared() {
        this.countdown.removeObserver(this.observer);
    }

    public final void checkActiveAlert() {
        // With no stored alert, false is published at once; no fetch runs and the widget is not
        // refreshed.
        if (this.session.loadAlert() == null) {
            this.mutableCountdown.publish(Boolean.FALSE);
            return;
        }
        // The fetch runs in viewModelScope, so it is cancelled when the model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ActiveAlertFetchJob(this, null, 0), 3);
    }
}
