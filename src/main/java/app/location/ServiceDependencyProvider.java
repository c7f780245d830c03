/*
 * Resolves one dependency from the Koin scope of the given LocationUpdatesService each time it is
 * invoked. kind selects the type: 0 is UserStorage, 1 AlertStorage, 2 DeviceInfoStorage, 3
 * AlertRepository, 4 UserRepository, and any other value LocationTracker. No qualifier or
 * parameters are passed, so the unqualified definition of each type is returned.
 */
package app.location;

import app.prefs.AlertStorage;
import app.prefs.DeviceInfoStorage;
import app.prefs.UserStorage;
import app.zenlavio.repository.AlertRepository;
import app.zenlavio.repository.UserRepository;

import com.fenvolix.zenlavio.service.LocationUpdatesService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceDependencyProvider implements Function0 {
    public final int kind;
    public final LocationUpdatesService service;

    public ServiceDependencyProvider(LocationUpdatesService locationUpdatesService, int i) {
        this.kind = i;
        this.service = locationUpdatesService;
    }

    @Override
    public final Object invoke() {
        // Each invoke performs a new Koin lookup; nothing is cached in this object.
        switch (this.kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(UserStorage.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(AlertStorage.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(DeviceInfoStorage.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(AlertRepository.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
            default:
                // Any kind outside 0–4, for example 5 or -1, resolves LocationTracker.
                return AndroidKoinScopeExtKt.getKoinScope(this.service).get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null);
        }
    }
}
