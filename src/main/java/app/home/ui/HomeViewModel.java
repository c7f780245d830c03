package app.home.ui;

import androidx.lifecycle.ViewModel;

import app.lifecycle.OwnerAwareLiveData;
import app.zenlavio.repository.UserRepository;

import app.prefs.DeviceInfoStorage;

import kotlin.Unit;

/**
 * Carries the device-info storage and the user repository, and the back press on home
 * (ActionDispatcher 15). It holds no logic of its own.
 */
public final class HomeViewModel extends ViewModel {
    public static final int NO_FLAGS = 0;
    public final DeviceInfoStorage repository;
    public final UserRepository sessionTracker;
    public final OwnerAwareLiveData<Unit> backPressedEvent = new OwnerAwareLiveData<>();

    public HomeViewModel(DeviceInfoStorage repository, UserRepository sessionTracker) {
        this.repository = repository;
        this.sessionTracker = sessionTracker;
    }
}
