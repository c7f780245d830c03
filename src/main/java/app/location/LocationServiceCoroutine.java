/*
 * Suspend lambda bound to a LocationUpdatesService, with two bodies that each reset one piece of
 * stored state. Kind 0 clears the saved alert through the lazily resolved AlertStorage. Any other
 * kind clears the device-info changed flag. invoke builds a fresh instance with create and runs it
 * right away. Neither body suspends, so invokeSuspend returns Unit directly and never the
 * suspended marker.
 */
package app.location;

import app.prefs.AlertStorage;
import app.prefs.DeviceInfoStorage;

import com.fenvolix.zenlavio.service.LocationUpdatesService;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// kind selects which of the two coroutine bodies runs
public final class LocationServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final LocationUpdatesService service;

    public LocationServiceCoroutine(LocationUpdatesService service, Continuation continuation, int kind) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int kind = this.kind;
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        Continuation continuation2 = (Continuation) continuation;
        switch (kind) {
            case 0:
                // Both branches are identical; create keeps the kind, so the new instance runs the
                // same body as this one.
                return ((LocationServiceCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LocationServiceCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new LocationServiceCoroutine(this.service, continuation, 0);
            default:
                return new LocationServiceCoroutine(this.service, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LocationUpdatesService locationUpdatesService = this.service;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value this coroutine resumed with is a failure result, before
                // any storage is touched.
                ResultKt.throwOnFailure(obj);
                int i = LocationUpdatesService.NOTIFICATION_ID;
                // The Lazy resolves AlertStorage on its first getValue and reuses it after that.
                AlertStorage value = (AlertStorage) ((Lazy) locationUpdatesService.alertStorageLazy).getValue();
                // Saving null clears the stored alert.
                value.saveAlert(null);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                int i2 = LocationUpdatesService.NOTIFICATION_ID;
                DeviceInfoStorage deviceInfoStorage = locationUpdatesService.getDeviceInfoStorage();
                // Resets the changed flag to false.
                deviceInfoStorage.saveHasChanged(false);
                return unit;
        }
    }
}
