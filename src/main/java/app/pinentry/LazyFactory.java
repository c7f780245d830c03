package app.pinentry;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and the creation extras of a navigation-graph-scoped view model, read from the lazily
 * found back-stack entry (owner). Each screen passes an even kind for the store and the odd one
 * after it for the extras.
 */
public final class LazyFactory implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public LazyFactory(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object entry = this.owner.getValue();
        switch (this.kind) {
            case 2: // profile
            case 4: // change phone
            case 6: // other info
            case 8: // timeline entry
            case 10: // timeline
            case 12: // meeting entry (from a link)
            case 14: // cancel alarm
            case 16: // image cropper
            case 18: // terms of use
            case 20: // pin entry
                return ((ViewModelStoreOwner) entry).getViewModelStore();
            default:
                return ((HasDefaultViewModelProviderFactory) entry).getDefaultViewModelCreationExtras();
        }
    }
}
