package androidx.lifecycle;

import app.profile.PhoneViewModel;
import com.fenvolix.zenlavio.model.DeviceInfo;
import com.fenvolix.zenlavio.ui.splash.SplashFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body class covering several variants; i picks the variant, k holds the captured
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
    public final Object invoke(Object obj, Object obj2) {
        // Every branch runs a fresh instance from create with Unit.
        switch (this.i) {
            case 8:
                r_2 lambda6 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                lambda6.invokeSuspend(unit6);
                return unit6;
            default:
                throw new IllegalStateException("variant " + this.i);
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
            default:
                throw new IllegalStateException("variant " + this.i);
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
            default:
                throw new IllegalStateException("variant " + this.i);
        }
    }
}
