package app.pinentry;

import android.content.ComponentCallbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.ScreenViewModel;
import app.home.ui.HomeViewModel;

import com.fenvolix.zenlavio.util.DeepLinkHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;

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
            case 7:
                // HomeFragment: the HomeViewModel kept in the fragment's own store.
                ViewModelStoreOwner homeOwner = (ViewModelStoreOwner) this.producer.invoke();
                return (T) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), homeOwner.getViewModelStore(), null,
                        ((HasDefaultViewModelProviderFactory) homeOwner).getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner), null);
            default:
                // 6, MainActivity: the DeepLinkHandler, given the activity as its parameter.
                return (T) AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner)
                        .get(Reflection.getOrCreateKotlinClass(DeepLinkHandler.class), null, (Function0<ParametersHolder>) this.producer);
        }
    }
}
