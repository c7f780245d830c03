/*
 * Screen-level view model holding a storage object, an alert repository and a location tracker,
 * plus three live-data streams for dialogs, events and loading. Each stream is exposed under two
 * fields that refer to the same object, so a value written through a mutable field is what
 * observers of its partner see.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import app.lifecycle.OwnerAwareLiveData;
import app.location.LocationTracker;
import app.prefs.AlertStorage;
import app.zenlavio.repository.AlertRepository;

import kotlin.Unit;

import kotlinx.coroutines.Job;

public final class ScreenViewModel extends ViewModel {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public Job scope;
    public final LocationTracker preferences;
    public final AlertRepository repository;
    public final AlertStorage settings;
    public final OwnerAwareLiveData<Unit> mutableDialog = new OwnerAwareLiveData<>();
    /**
     * Alias, not a copy: dialog and mutableDialog are the same instance, as are the events and
     * loading pairs.
     */
    public final OwnerAwareLiveData<Unit> dialog = this.mutableDialog;
    public final OwnerAwareLiveData<Unit> mutableEvents = new OwnerAwareLiveData<>();
    public final OwnerAwareLiveData<Unit> events = this.mutableEvents;
    public final OwnerAwareLiveData<Boolean> mutableLoading = new OwnerAwareLiveData<>();
    public final OwnerAwareLiveData<Boolean> loading = this.mutableLoading;

    public ScreenViewModel(AlertStorage alertStorage, AlertRepository alertRepository, LocationTracker locationTracker) {
        this.settings = alertStorage;
        this.repository = alertRepository;
        this.preferences = locationTracker;
    }
}
