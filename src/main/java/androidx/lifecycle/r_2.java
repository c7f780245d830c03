/*
 * Bundles several unrelated suspend lambdas into one class and picks one by the variant number in
 * i. The work includes attaching a lifecycle scope as an observer, applying a phone number to the
 * profile screen, starting the profile's collector jobs, checking DataStore migration keys, and
 * saving device info, alerts, users and timeline entries. A caller builds an instance with one of
 * the constructors and then invokes it. invoke asks create for a fresh copy bound to the new
 * continuation, and invokeSuspend on that copy switches on i and reads its inputs from j and k. No
 * branch ever returns the suspension marker, so each one finishes within a single call.
 */
package androidx.lifecycle;

import android.content.SharedPreferences;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.FragmentActivity;

import app.base.ScreenViewModel;
import com.fenvolix.zenlavio.rest.dto.GetChangePhoneUrlResponse;
import com.fenvolix.zenlavio.service.LocationUpdatesService;
import com.fenvolix.zenlavio.ui.profile.ProfileFragment;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;
import databinding.FragmentProfileBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import app.profile.ProfileCollectJob;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

public final class r_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value captured when the lambda was built. Each variant casts it to its own type, for
     * example a Function1 in variant 3 or a Set of key names in variant 7.
     */
    public final Object k;
    /**
     * Selects the variant. create copies it into every new instance, so invoke, create and
     * invokeSuspend all switch on the same value; any unmatched value reaches the default
     * branches.
     */
    public final int i;
    /**
     * Holds a second captured value. In variants 0, 3, 5 and 7 it instead holds the first argument
     * of the current invocation, which create stores here; that is why the field is not final.
     */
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
        // Every branch runs a fresh instance from create with Unit. Variants 7 and 9 return what invokeSuspend
        // produced, a Boolean; the rest return Unit.
        switch (this.i) {
            case 0:
                r_2 lambda = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            case 3:
                r_2 lambda2 = (r_2) create((Preferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
            case 4:
                r_2 lambda3 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                lambda3.invokeSuspend(unit3);
                return unit3;
            case 5:
                r_2 lambda4 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                lambda4.invokeSuspend(unit4);
                return unit4;
            case 6:
                r_2 lambda5 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                lambda5.invokeSuspend(unit5);
                return unit5;
            case 7:
                return ((r_2) create((Preferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                r_2 lambda6 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                lambda6.invokeSuspend(unit6);
                return unit6;
            case 9:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                r_2 lambda8 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                lambda8.invokeSuspend(unit8);
                return unit8;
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
     * Builds the instance that actually runs. Variants 0, 3, 5 and 7 keep k and put obj into j, so
     * the scope or Preferences passed to invoke becomes their input. The other variants ignore obj
     * and copy both j and k.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.i) {
            case 0:
                r_2 lambda = new r_2((LifecycleCoroutineScopeImpl) this.k, continuation, 0);
                lambda.j = obj;
                return lambda;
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
            case 11:
                return new r_2((LocationUpdatesService) this.j, (DeviceInfo) this.k, continuation, 11);
            case 12:
                return new r_2((ScreenViewModel) this.j, (Alert) this.k, continuation, 12);
            // Any variant not listed above is rebuilt as 13, with a VerifyPhoneViewModel taken
            // from j and a User taken from k.
            default:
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
            case 0:
                Object suspendedMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.j;
                LifecycleCoroutineScopeImpl scopeImpl = (LifecycleCoroutineScopeImpl) obj2;
                // Adds the scope as an observer only when the state ranks at or above INITIALIZED.
                // DESTROYED sorts below INITIALIZED in Lifecycle.State, so a destroyed lifecycle
                // takes the else branch and the scope's Job is cancelled instead.
                if (scopeImpl.getLifecycle$lifecycle_common().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    scopeImpl.getLifecycle$lifecycle_common().addObserver(scopeImpl);
                } else {
                    // If the scope's context carries no Job, nothing is cancelled and the branch
                    // simply returns Unit.
                    Job job = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Object suspendedMarker4 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                Preferences prefs = (Preferences) this.j;
                ((Function1) obj2).invoke(prefs);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj2;
                Object suspendedMarker5 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                ProfileFragment profileFragment2 = (ProfileFragment) this.j;
                // Does nothing unless the fragment's view lifecycle is at least RESUMED, so a
                // number that arrives while the view is paused or gone is dropped.
                if (profileFragment2.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // Both paths store the number. A valid number is then reported as a completed
                    // field using the phone input's view id. An invalid one reopens the keyboard
                    // on the input with the cursor at the end, for example after index 5 for a
                    // five-character string.
                    if (StringExtensionsKt.isValidPhoneNumber(str)) {
                        profileFragment2.getViewModel().setPhoneNumber(str);
                        PhoneViewModel viewModel = profileFragment2.getViewModel();
                        FragmentProfileBinding fragmentProfileBinding = profileFragment2.binding;
                        // Reading binding before it has been assigned throws here rather than
                        // yielding null; the same guard repeats before every later use of binding.
                        if (fragmentProfileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        viewModel.onFieldCompleted(fragmentProfileBinding.phoneInput.getId());
                    } else {
                        profileFragment2.getViewModel().setPhoneNumber(str);
                        FragmentActivity requireActivity = profileFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        FragmentProfileBinding fragmentProfileBinding2 = profileFragment2.binding;
                        if (fragmentProfileBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ActivityExtensionsKt.showKeyboard(requireActivity, fragmentProfileBinding2.phoneInput);
                        FragmentProfileBinding fragmentProfileBinding3 = profileFragment2.binding;
                        if (fragmentProfileBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentProfileBinding3.phoneInput.setSelection(str.length());
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.j;
                Object suspendedMarker6 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                ProfileFragment profileFragment3 = (ProfileFragment) obj2;
                // Launches one child coroutine per ProfileCollectJob variant in the given scope.
                // The children run concurrently and are cancelled along with that scope.
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 2));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 3));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 4));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 5));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 6));
                // Outside limited mode, collectors 7 to 10, 0 and 1 are started as well. In
                // limited mode they are skipped and the six optional views are set to GONE (8).
                if (!profileFragment3.getViewModel().limitedMode) {
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 7));
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 8));
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 9));
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 10));
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 0));
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 1));
                } else {
                    FragmentProfileBinding fragmentProfileBinding4 = profileFragment3.binding;
                    if (fragmentProfileBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding4.firstOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding5 = profileFragment3.binding;
                    if (fragmentProfileBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding5.secondOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding6 = profileFragment3.binding;
                    if (fragmentProfileBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding6.thirdOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding7 = profileFragment3.binding;
                    if (fragmentProfileBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding7.fourthOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding8 = profileFragment3.binding;
                    if (fragmentProfileBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding8.fifthOptionalView.setVisibility(8);
                    FragmentProfileBinding fragmentProfileBinding9 = profileFragment3.binding;
                    if (fragmentProfileBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding9.sixthOptionalView.setVisibility(8);
                }
                return Unit.INSTANCE;
            case 6:
                Object suspendedMarker7 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                PhoneViewModel phoneViewModel = (PhoneViewModel) obj2;
                // Clears the loading flag before either outcome is published, so loading ends
                // whichever branch runs.
                phoneViewModel.isLoading.setValue(Boolean.FALSE);
                Object obj3 = this.j;
                // j holds either a Throwable or the response. A Throwable is posted to error;
                // anything else is cast to GetChangePhoneUrlResponse and its URL is posted to
                // changePhoneUrl.
                Throwable th = obj3 instanceof Throwable ? (Throwable) obj3 : null;
                if (th == null) {
                    GetChangePhoneUrlResponse getChangePhoneUrlResponse = (GetChangePhoneUrlResponse) obj3;
                    getChangePhoneUrlResponse.getUrl();
                    phoneViewModel.changePhoneUrl.setValue(getChangePhoneUrlResponse.getUrl());
                } else {
                    th.getMessage();
                    phoneViewModel.error.setValue(th);
                }
                return Unit.INSTANCE;
            case 7:
                Object suspendedMarker8 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                // Collects the name of every key in the stored Preferences. The list is presized
                // from the key set, falling back to 10 when the iterable is not a Collection.
                Iterable keySet = ((Preferences) this.j).asMap().keySet();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Preferences.Key) it.next()).getName());
                }
                Set set = (Set) obj2;
                // Answers whether some requested key is still missing from the stored names. The
                // MIGRATE_ALL_KEYS sentinel, matched by identity, gives true and an empty set
                // gives false; otherwise the first requested name not in the list gives true. For
                // example, requested {a, b} against stored [a] gives true because b is absent.
                if (set == SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()) {
                    return Boolean.TRUE;
                }
                if (set != null && set.isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    if (!arrayList.contains((String) it2.next())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 8:
                Object suspendedMarker9 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                SplashFragment splashFragment2 = (SplashFragment) this.j;
                // Saves the captured device info and then sets the changed flag to true, both
                // through the fragment's session store.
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
                // Reads the strings stored under timeline_entries and treats a missing set as
                // empty.
                Collection stringSet = sharedPreferences.getStringSet("timeline_entries", null);
                if (stringSet == null) {
                    stringSet = EmptySet.INSTANCE;
                }
                // Builds a fresh LinkedHashSet from the stored strings and adds the new entry to
                // that copy. An entry whose JSON equals one already stored adds nothing.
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
                    // Serialises the entry with the storage's Gson instance into the StringWriter;
                    // an IOException raised while writing is rethrown as JsonIOException.
                    mapper.toJson(timelineEntry, TimelineEntry.class, mapper.newJsonWriter(writer));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                String json = writer.toString();
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                entries.add(json);
                // commit writes synchronously, and its success flag becomes this variant's Boolean
                // result, which invoke returns.
                return Boolean.valueOf(sharedPreferences.edit().putStringSet("timeline_entries", entries).commit());
            case 11:
                Object suspendedMarker12 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                LocationUpdatesService locationUpdatesService = (LocationUpdatesService) this.j;
                // Same two steps as variant 8, but through the service's device info storage: save
                // the info, then mark it changed.
                locationUpdatesService.getDeviceInfoStorage().saveDeviceInfo((DeviceInfo) obj2);
                locationUpdatesService.getDeviceInfoStorage().saveHasChanged(true);
                return Unit.INSTANCE;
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
