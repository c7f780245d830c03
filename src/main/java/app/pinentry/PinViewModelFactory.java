package app.pinentry;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.ScreenViewModel;
import app.onboarding.PhoneEntryViewModel;
import app.onboarding.VerifyPhoneViewModel;

import com.fenvolix.zenlavio.util.DeepLinkHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * The Koin look-ups behind the screens' lazies; kind picks the body. owner is the screen asking,
 * producer gives the view-model store owner (a view model) or the parameters (a factory).
 */
public final class PinViewModelFactory<T> implements Function0<T> {
    public final int kind;
    public final Object owner;
    public final Function0 producer;

    public PinViewModelFactory(int kind, Object owner, Function0 producer) {
        this.kind = kind;
        this.owner = owner;
        this.producer = producer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        switch (this.kind) {
            case 5:
                // BaseFragment: the ScreenViewModel kept in the activity's store, shared by every
                // screen of the activity.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.producer.invoke();
                return (T) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScreenViewModel.class), storeOwner.getViewModelStore(), null,
                        ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner), null);
            case 8:
            case 9: {
                // 8, EnterPhone: its PhoneEntryViewModel; 9, VerifyPhone: its VerifyPhoneViewModel,
                // given the verification id and the phone from the screen's nav arguments. Both live
                // in the screen's own store (FragmentProvider 7 and default give the screen).
                ViewModelStoreOwner screen = (ViewModelStoreOwner) this.producer.invoke();
                Bundle args = this.kind == 9 ? ((Fragment) screen).requireArguments() : null;
                return (T) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(this.kind == 8 ? PhoneEntryViewModel.class : VerifyPhoneViewModel.class),
                        screen.getViewModelStore(), null, ((HasDefaultViewModelProviderFactory) screen).getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner),
                        args == null ? null : () -> ParametersHolderKt.parametersOf(args.getString("id"), args.getString("phone")));
            }
            default:
                // 6, MainActivity: the DeepLinkHandler, given the activity as its parameter.
                return (T) AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner)
                        .get(Reflection.getOrCreateKotlinClass(DeepLinkHandler.class), null, (Function0<ParametersHolder>) this.producer);
        }
    }
}
