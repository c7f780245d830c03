package androidx.lifecycle;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.base.ScreenViewModel;
import base.Lazy;
import base.Result;
import base.Unit;
import collections.EmptySet;
import collections.Iterables;
import com.bumptech.glide.c_2;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.model.DeviceInfo;
import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.rest.dto.GetChangePhoneUrlResponse;
import com.fenvolix.zenlavio.service.LocationUpdatesService;
import com.fenvolix.zenlavio.ui.profile.ProfileFragment;
import com.fenvolix.zenlavio.ui.splash.SplashFragment;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;
import com.fenvolix.zenlavio.widget.NLWidgetProvider;
import continuations.Continuation;
import coroutines.ContextKeys;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.Job;
import databinding.FragmentProfileBinding;
import functions.Function1;
import functions.Function2;
import intrinsics.CoroutineMarker;
import json.JsonIoException;
import json.JsonMapper;
import app.location.LocationTracker;
import migration.MigrationKeys;
import app.onboarding.VerifyPhoneViewModel;
import operations.Operation;
import preferences.PreferenceKey;
import preferences.Preferences;
import app.profile.PhoneViewModel;
import app.profile.ProfileCollectJob;
import runtime.Intrinsics;
import app.prefs.TimelineStorage;
import storestate.StoreData;
import storestate.StoreState;
import suspending.SuspendLambda;
import app.timeline.TimelineEntry;
import app.timeline.TimelineViewModel;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One coroutine body class covering fourteen variants; i picks the variant, k holds the captured
 * value, and j holds either the argument it was invoked with or a second captured value.
 */
public final class r_2 extends SuspendLambda implements Function2 {
    public final Object k;
    public final int i;
    public Object j;

    /**
     * Sets i to 6 itself, so l rebuilds variant 6 through this constructor rather than passing a
     * variant number.
     */
    public r_2(PhoneViewModel phoneViewModel, Object result, Continuation continuation) {
        super(2, continuation);
        this.i = 6;
        this.k = phoneViewModel;
        this.j = result;
    }

    /**
     * Used by variants that capture two values; j and k are both fixed here, and l copies them
     * into each new instance.
     */
    public r_2(Object received, Object captured, Continuation continuation, int variant) {
        super(2, continuation);
        this.i = variant;
        this.j = received;
        this.k = captured;
    }

    /**
     * Used by variants whose j is filled in later by l with the argument of each invocation.
     */
    public r_2(Object captured, Continuation continuation, int variant) {
        super(2, continuation);
        this.i = variant;
        this.k = captured;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Every branch runs a fresh instance from l with Unit. Variants 1, 7 and 9 return what n
        // produced, a Boolean; the rest return Unit.
        switch (this.i) {
            case 0:
                r_2 lambda = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.n(unit);
                return unit;
            case 1:
                return ((r_2) l((StoreState) obj, (Continuation) obj2)).n(Unit.INSTANCE);
            case 2:
                ((r_2) l((CoroutineScope) obj, (Continuation) obj2)).n(Unit.INSTANCE);
                // Unreachable in practice, because variant 2's body in n always throws.
                throw null;
            case 3:
                r_2 lambda2 = (r_2) l((Preferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                lambda2.n(unit2);
                return unit2;
            case 4:
                r_2 lambda3 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                lambda3.n(unit3);
                return unit3;
            case 5:
                r_2 lambda4 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                lambda4.n(unit4);
                return unit4;
            case 6:
                r_2 lambda5 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                lambda5.n(unit5);
                return unit5;
            case 7:
                return ((r_2) l((Preferences) obj, (Continuation) obj2)).n(Unit.INSTANCE);
            case 8:
                r_2 lambda6 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                lambda6.n(unit6);
                return unit6;
            case 9:
                return ((r_2) l((CoroutineScope) obj, (Continuation) obj2)).n(Unit.INSTANCE);
            case 10:
                r_2 lambda7 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                lambda7.n(unit7);
                return unit7;
            case 11:
                r_2 lambda8 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                lambda8.n(unit8);
                return unit8;
            case 12:
                r_2 lambda9 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                lambda9.n(unit9);
                return unit9;
            default:
                r_2 lambda10 = (r_2) l((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                lambda10.n(unit10);
                return unit10;
        }
    }

    /**
     * Returns a new instance with the same variant, so state is never shared between runs.
     * Two-value variants ignore obj; the others store it in j.
     */
    @Override
    public final Continuation l(Object obj, Continuation continuation) {
        switch (this.i) {
            case 0:
                r_2 lambda = new r_2((s_2) this.k, continuation, 0);
                lambda.j = obj;
                return lambda;
            case 1:
                r_2 lambda2 = new r_2((StoreState) this.k, continuation, 1);
                lambda2.j = obj;
                return lambda2;
            case 2:
                r_2 lambda3 = new r_2((Operation) this.k, continuation, 2);
                lambda3.j = obj;
                return lambda3;
            case 3:
                r_2 lambda4 = new r_2((Function1) this.k, continuation, 3);
                lambda4.j = obj;
                return lambda4;
            case 4:
                return new r_2((ProfileFragment) this.j, (String) this.k, continuation, 4);
            case 5:
                r_2 lambda5 = new r_2((ProfileFragment) this.k, continuation, 5);
                lambda5.j = obj;
                return lambda5;
            case 6:
                return new r_2((PhoneViewModel) this.k, this.j, continuation);
            case 7:
                r_2 lambda6 = new r_2((Set) this.k, continuation, 7);
                lambda6.j = obj;
                return lambda6;
            case 8:
                return new r_2((SplashFragment) this.j, (DeviceInfo) this.k, continuation, 8);
            case 9:
                return new r_2((TimelineViewModel) this.j, (TimelineEntry) this.k, continuation, 9);
            case 10:
                return new r_2((NLWidgetProvider) this.j, (BroadcastReceiver.PendingResult) this.k, continuation, 10);
            case 11:
                return new r_2((LocationUpdatesService) this.j, (DeviceInfo) this.k, continuation, 11);
            case 12:
                return new r_2((ScreenViewModel) this.j, (Alert) this.k, continuation, 12);
            default:
                // Any variant number not matched above is rebuilt as variant 13.
                return new r_2((VerifyPhoneViewModel) this.j, (User) this.k, continuation, 13);
        }
    }

    /**
     * The argument only reaches c_2.x; every variant reads its inputs from j and k instead.
     */
    @Override
    public final Object n(Object obj) {
        Object obj2 = this.k;
        switch (this.i) {
            case 0:
                CoroutineMarker suspendedMarker = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.j;
                s_2 scopeImpl = (s_2) obj2;
                // If the lifecycle's state has reached INITIALIZED, the scope is passed to e.a.
                // Otherwise the job in this coroutine's context is cancelled, so nothing further
                // runs in it.
                if (((z_2) scopeImpl.e).d.compareTo(p_2.INITIALIZED) >= 0) {
                    scopeImpl.e.a(scopeImpl);
                } else {
                    Job job = (Job) coroutineScope.o().get(ContextKeys.JOB);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineMarker suspendedMarker2 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                StoreState state = (StoreState) this.j;
                // True only for StoreData whose version is not newer than the captured state's;
                // any other state gives false. Received version 3 against captured 5 gives true; 6
                // against 5 gives false.
                return Boolean.valueOf(state instanceof StoreData ? state.version <= ((StoreState) obj2).version : false);
            case 2:
                CoroutineMarker suspendedMarker3 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.j;
                // Variant 2 always ends here with a NullPointerException, since Java throws one
                // for throw null.
                throw null;
            case 3:
                CoroutineMarker suspendedMarker4 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                Preferences prefs = (Preferences) this.j;
                ((Function1) obj2).invoke(prefs);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj2;
                CoroutineMarker suspendedMarker5 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                ProfileFragment profileFragment2 = (ProfileFragment) this.j;
                // The phone string is applied only while the view's lifecycle is at least RESUMED;
                // otherwise it is dropped without effect.
                if (((z_2) profileFragment2.getViewLifecycleOwner().getLifecycle()).d.compareTo(p_2.RESUMED) >= 0) {
                    // A number is stored whether or not it is valid. Only a valid one marks the
                    // field completed; an invalid one reopens the keyboard on the input for
                    // correction.
                    if (StringExtensionsKt.isValidPhoneNumber(str)) {
                        profileFragment2.getViewModel().setPhoneNumber(str);
                        PhoneViewModel viewModel = profileFragment2.getViewModel();
                        FragmentProfileBinding fragmentProfileBinding = profileFragment2.binding;
                        if (fragmentProfileBinding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        viewModel.onFieldCompleted(fragmentProfileBinding.phoneInput.getId());
                    } else {
                        profileFragment2.getViewModel().setPhoneNumber(str);
                        FragmentActivity requireActivity = profileFragment2.requireActivity();
                        Intrinsics.checkValue(requireActivity, "requireActivity(...)");
                        FragmentProfileBinding fragmentProfileBinding2 = profileFragment2.binding;
                        if (fragmentProfileBinding2 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        ActivityExtensionsKt.showKeyboard(requireActivity, fragmentProfileBinding2.phoneInput);
                        FragmentProfileBinding fragmentProfileBinding3 = profileFragment2.binding;
                        if (fragmentProfileBinding3 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        // Puts the cursor after the last character; for "12345" the selection
                        // index is 5.
                        fragmentProfileBinding3.phoneInput.setSelection(str.length());
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.j;
                CoroutineMarker suspendedMarker6 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                ProfileFragment profileFragment3 = (ProfileFragment) obj2;
                // These five collectors always start, in limited mode as well.
                CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 2), 3);
                CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 3), 3);
                CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 4), 3);
                CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 5), 3);
                CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 6), 3);
                // Limited mode starts none of the six collectors below and hides the six optional
                // views instead.
                if (!profileFragment3.getViewModel().limitedMode) {
                    CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 7), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 8), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 9), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 10), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, new ProfileCollectJob(profileFragment3, null, 1), 3);
                } else {
                    FragmentProfileBinding fragmentProfileBinding4 = profileFragment3.binding;
                    if (fragmentProfileBinding4 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // 8 is View.GONE, so hidden views also take up no layout space.
                    fragmentProfileBinding4.firstOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding5 = profileFragment3.binding;
                    if (fragmentProfileBinding5 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentProfileBinding5.secondOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding6 = profileFragment3.binding;
                    if (fragmentProfileBinding6 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentProfileBinding6.thirdOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding7 = profileFragment3.binding;
                    if (fragmentProfileBinding7 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentProfileBinding7.fourthOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding8 = profileFragment3.binding;
                    if (fragmentProfileBinding8 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentProfileBinding8.fifthOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding9 = profileFragment3.binding;
                    if (fragmentProfileBinding9 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentProfileBinding9.sixthOptionalView.setVisibility(8);
                }
                return Unit.INSTANCE;
            case 6:
                CoroutineMarker suspendedMarker7 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                PhoneViewModel phoneViewModel = (PhoneViewModel) obj2;
                // The loading flag is cleared first, so it is reset on both success and failure.
                phoneViewModel.loading.update(Boolean.FALSE);
                Object obj3 = this.j;
                // A null exception means the Result holds a value, which is then the response
                // itself.
                Throwable th = Result.exceptionOrNull(obj3);
                if (th == null) {
                    GetChangePhoneUrlResponse getChangePhoneUrlResponse = (GetChangePhoneUrlResponse) obj3;
                    getChangePhoneUrlResponse.getUrl();
                    phoneViewModel.changePhoneUrl.update(getChangePhoneUrlResponse.getUrl());
                } else {
                    th.getMessage();
                    phoneViewModel.error.update(th);
                }
                return Unit.INSTANCE;
            case 7:
                CoroutineMarker suspendedMarker8 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                // Collects the names of every key currently stored.
                Iterable keySet = ((Preferences) this.j).asMap().keySet();
                ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(keySet, 10));
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    arrayList.add(((PreferenceKey) it.next()).name);
                }
                Set set = (Set) obj2;
                // Identity check: the ALL_KEYS set gives true without looking at the stored keys.
                if (set == MigrationKeys.ALL_KEYS) {
                    return Boolean.TRUE;
                }
                // An empty key set gives false.
                if (set != null && set.isEmpty()) {
                    return Boolean.FALSE;
                }
                // True as soon as one listed key is absent from the stored names. For listed {a,
                // b} and stored {a}, the result is true; with both stored it is false.
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    if (!arrayList.contains((String) it2.next())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 8:
                CoroutineMarker suspendedMarker9 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                SplashFragment splashFragment2 = (SplashFragment) this.j;
                // The device info is saved before the saved flag is set to true.
                splashFragment2.getSessionStore().setDeviceInfo((DeviceInfo) obj2);
                splashFragment2.getSessionStore().setDeviceInfoSaved(true);
                return Unit.INSTANCE;
            case 9:
                CoroutineMarker suspendedMarker10 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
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
                JsonMapper mapper = timelineStorage.locator;
                StringWriter writer = new StringWriter();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    mapper.toJson(timelineEntry, TimelineEntry.class, mapper.newJsonWriter(writer));
                } catch (IOException e) {
                    // Write failures reach the caller as JsonIoException rather than IOException.
                    throw new JsonIoException(e);
                }
                String json = writer.toString();
                Intrinsics.checkValue(json, "toJson(...)");
                // The set keeps insertion order, and adding JSON identical to an existing entry
                // changes nothing.
                entries.add(json);
                // commit() writes synchronously, so the returned Boolean reports whether the write
                // succeeded.
                return Boolean.valueOf(sharedPreferences.edit().putStringSet("timeline_entries", entries).commit());
            case 10:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) obj2;
                CoroutineMarker suspendedMarker11 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                try {
                    int i = NLWidgetProvider.DEFAULT_VALUE;
                    LocationTracker locationTracker = (LocationTracker) ((Lazy) ((NLWidgetProvider) this.j).syncStateStore).getValue();
                    locationTracker.requestCurrentLocation();
                } catch (Throwable th2) {
                    // A failed location request is ignored; the broadcast is still finished below.
                    try {
                        int i = NLWidgetProvider.DEFAULT_VALUE;
                    } catch (Throwable th3) {
                        pendingResult.finish();
                        throw th3;
                    }
                }
                // finish() ends the pending broadcast. It runs once on the normal path and also
                // before the inner rethrow.
                pendingResult.finish();
                return Unit.INSTANCE;
            case 11:
                CoroutineMarker suspendedMarker12 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                LocationUpdatesService locationUpdatesService = (LocationUpdatesService) this.j;
                int i2 = LocationUpdatesService.DEFAULT_VALUE;
                // Same order as the splash flow: the info is stored before the saved flag is set.
                locationUpdatesService.getSessionStore().setDeviceInfo((DeviceInfo) obj2);
                locationUpdatesService.getSessionStore().setDeviceInfoSaved(true);
                return Unit.INSTANCE;
            case 12:
                CoroutineMarker suspendedMarker13 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                ((ScreenViewModel) this.j).repository.saveAlert((Alert) obj2);
                return Unit.INSTANCE;
            default:
                CoroutineMarker suspendedMarker14 = CoroutineMarker.COROUTINE_SUSPENDED;
                c_2.x(obj);
                ((VerifyPhoneViewModel) this.j).verifier.saveUser((User) obj2);
                return Unit.INSTANCE;
        }
    }
}
