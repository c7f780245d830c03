package app.pinentry;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of the screens' shared view models: ownerLazy gives the owner (a
 * navigation graph's back-stack entry); an even kind gives its ViewModelStore, an odd kind its
 * default creation extras.
 */
public final class LazyFactory implements Function0<Object> {
    public final Lazy ownerLazy;
    public final int kind;

    public LazyFactory(Lazy ownerLazy, int kind) {
        this.ownerLazy = ownerLazy;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object owner = ownerLazy.getValue();
        return kind % 2 == 0 ? ((ViewModelStoreOwner) owner).getViewModelStore()
                : ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    }
}
