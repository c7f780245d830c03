package androidx.lifecycle;

import android.content.SharedPreferences;

import app.base.ScreenViewModel;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.model.DeviceInfo;
import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.ui.splash.SplashFragment;
import app.onboarding.VerifyPhoneViewModel;
import app.profile.PhoneViewModel;
import app.prefs.TimelineStorage;
import app.timeline.TimelineEntry;
import app.timeline.TimelineViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body class covering fourteen variants; i picks the variant, k holds the captured
 * value, and j holds either the argument it was invoked with or a second captured value.
 */
public final class r_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object k;
    public final int i;
    public Object j;

    /**
     * Sets i to 6 itself, so create rebuilds variant 6 through this constructor rather than passing a
     * variant number.
     */
    public r_2(PhoneViewModel phoneViewModel, Object result, Continuation continuation) {
        super(2, continuation);
        this.i = 6;
        this.k = phoneViewModel;
        this.j = result;
    }

    /**
     * Used by variants that capture two values; j and k are both fixed here, and create copies them
     * into each new instance.
     */
    public r_2(Object received, Object captured, Continuation continuation, int variant) {
        super(2, continuation);
        this.i = variant;
        this.j = received;
        this.k = captured;
    }

    /**
     * Used by variants whose j is filled in later by create with the argument of each invocation.
     */
    public r_2(Object captured, Continuation continuation, int variant) {
        super(2, continuation);
        this.i = variant;
        this.k = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch runs a fresh instance from create with Unit. Variant 9 returns what invokeSuspend
        // produced, a Boolean; the rest return Unit.
        switch (this.i) {
            case 8:
                r_2 lambda6 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                lambda6.invokeSuspend(unit6);
                return unit6;
            case 9:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                r_2 lambda9 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                lambda9.invokeSuspend(unit9);
                return unit9;
            default:
                r_2 lambda10 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                lambda10.invokeSuspend(unit10);
                return unit10;
        }
    }

    /**
     * Returns a new instance with the same variant, so state is never shared between runs.
     * Two-value variants ignore obj; the others store it in j.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.i) {
            case 8:
                return new r_2((SplashFragment) this.j, (DeviceInfo) this.k, continuation, 8);
            case 9:
                return new r_2((TimelineViewModel) this.j, (TimelineEntry) this.k, continuation, 9);
            case 12:
                return new r_2((ScreenViewModel) this.j, (Alert) this.k, continuation, 12);
            default:
                // Any variant number not matched above is rebuilt as variant 13.
                return new r_2((VerifyPhoneViewModel) this.j, (User) this.k, continuation, 13);
        }
    }

    /**
     * The argument only reaches throwOnFailure; every variant reads its inputs from j and k instead.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.k;
        switch (this.i) {
            case 8:
                Object suspendedMarker9 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                SplashFragment splashFragment2 = (SplashFragment) this.j;
                // The device info is saved before the saved flag is set to true.
                splashFragment2.getSessionStore().saveDeviceInfo((DeviceInfo) obj2);
                splashFragment2.getSessionStore().saveHasChanged(true);
                return Unit.INSTANCE;
            case 9:
                Object suspendedMarker10 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                TimelineStorage timelineStorage = ((TimelineViewModel) this.j).sessionStore;
                TimelineEntry timelineEntry = (TimelineEntry) obj2;
                timelineStorage.getClass();
                SharedPreferences sharedPreferences = timelineStorage.prefs;
                // A missing entry is treated as an empty set.
                Collection stringSet = sharedPreferences.getStringSet("timeline_entries", null);
                if (stringSet == null) {
                    stringSet = EmptySet.INSTANCE;
                }
                // A new set is written back instead of the one read. SharedPreferences does not
                // allow changing the returned set in place.
                Set<String> entries = new LinkedHashSet<>();
                if (!stringSet.isEmpty()) {
                    entries.addAll(stringSet);
                }
                Gson mapper = timelineStorage.locator;
                StringWriter writer = new StringWriter();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    mapper.toJson(timelineEntry, TimelineEntry.class, mapper.newJsonWriter(writer));
                } catch (IOException e) {
                    // Write failures reach the caller as JsonIoException rather than IOException.
                    throw new JsonIOException(e);
                }
                String json = writer.toString();
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // The set keeps insertion order, and adding JSON identical to an existing entry
                // changes nothing.
                entries.add(json);
                // commit() writes synchronously, so the returned Boolean reports whether the write
                // succeeded.
                return Boolean.valueOf(sharedPreferences.edit().putStringSet("timeline_entries", entries).commit());
            case 12:
                Object suspendedMarker13 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                ((ScreenViewModel) this.j).settings.saveAlert((Alert) obj2);
                return Unit.INSTANCE;
            default:
                Object suspendedMarker14 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                ((VerifyPhoneViewModel) this.j).verifier.saveUser((User) obj2);
                return Unit.INSTANCE;
        }
    }
}
