package app.base;

import androidx.lifecycle.g1_2;

import app.lifecycle.SingleLiveEvent;
import app.location.LocationTracker;
import app.prefs.AlertStorage;
import app.zenlavio.repository.AlertRepository;

import lc.a0_2;

public final class ScreenViewModel extends g1_2 {
    public static final int DEFAULT_FLAGS = 0;
    public a0_2 scope;
    public final LocationTracker preferences;
    public final AlertRepository repository;
    public final AlertStorage settings;
    /**
     * Each public stream is the same object as its mutable twin; the two names only separate
     * posting from observing. BaseFragment's showLoading and hideLoading post to mutableLoading.
     */
    public final SingleLiveEvent mutableDialog = new SingleLiveEvent();
    public final SingleLiveEvent dialog = this.mutableDialog;
    public final SingleLiveEvent mutableEvents = new SingleLiveEvent();
    public final SingleLiveEvent events = this.mutableEvents;
    public final SingleLiveEvent mutableLoading = new SingleLiveEvent();
    public final SingleLiveEvent loading = this.mutableLoading;

    public ScreenViewModel(AlertStorage alertStorage, AlertRepository alertRepository, LocationTracker locationTracker) {
        this.settings = alertStorage;
        this.repository = alertRepository;
        this.preferences = locationTracker;
    }
}
