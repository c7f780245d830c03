package androidx.lifecycle;

import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;

import app.base.ScreenViewModel;
import com.fenvolix.zenlavio.rest.dto.GetChangePhoneUrlResponse;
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
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.EmptySet;
import app.profile.ProfileCollectJob;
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
            case 4:
                return new r_2((ProfileFragment) this.j, (String) this.k, continuation, 4);
            case 5:
                r_2 lambda5 = new r_2((ProfileFragment) this.k, continuation, 5);
                lambda5.j = obj;
                return lambda5;
            case 6:
                return new r_2((PhoneViewModel) this.k, this.j, continuation);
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
            case 4:
                String str = (String) obj2;
                Object suspendedMarker5 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                ProfileFragment profileFragment2 = (ProfileFragment) this.j;
                // The phone string is applied only while the view's lifecycle is at least RESUMED;
                // otherwise it is dropped without effect.
                if (profileFragment2.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // A number is stored whether or not it is valid. Only a valid one marks the
                    // field completed; an invalid one reopens the keyboard on the input for
                    // correction.
                    if (StringExtensionsKt.isValidPhoneNumber(str)) {
                        profileFragment2.getViewModel().setPhoneNumber(str);
                        PhoneViewModel viewModel = profileFragment2.getViewModel();
                        FragmentProfileBinding fragmentProfileBinding = profileFragment2.binding;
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
                        // Puts the cursor after the last character; for "12345" the selection
                        // index is 5.
                        fragmentProfileBinding3.phoneInput.setSelection(str.length());
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.j;
                Object suspendedMarker6 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                ProfileFragment profileFragment3 = (ProfileFragment) obj2;
                // These five collectors always start, in limited mode as well.
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 2));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 3));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 4));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 5));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCollectJob(profileFragment3, 6));
                // Limited mode starts none of the six collectors below and hides the six optional
                // views instead.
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
                    // 8 is View.GONE, so hidden views also take up no layout space.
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
                // The loading flag is cleared first, so it is reset on both success and failure.
                phoneViewModel.isLoading.setValue(Boolean.FALSE);
                Object obj3 = this.j;
                // A null exception means the Result holds a value, which is then the response
                // itself.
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
