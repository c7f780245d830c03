/*
 * Resolves dependencies by class through the inherited registry, built with 2 and an empty list,
 * while holding one StoreHolder. resolve and resolveOrNull both check the requested class before
 * deferring, so the held store, passed through a1.c, answers for x0_2 in both lookups.
 */
package app.viewmodel;

import ac.f_2;
import ac.t_2;

import androidx.lifecycle.a1;
import androidx.lifecycle.x0_2;

import java.util.ArrayList;

import store.StoreHolder;

import registry.ViewModelRegistry;

public final class ViewModelStoreProvider extends ViewModelRegistry {
    public final StoreHolder viewModelStore;

    public ViewModelStoreProvider(StoreHolder v4ViewModelStoreHolder) {
        super(2, new ArrayList());
        this.viewModelStore = v4ViewModelStoreHolder;
    }

    // Requests for x0_2 are answered from the held store instead of the registry
    @Override
    public final Object resolve(f_2 kClass) {
        if (kClass.equals(t_2.a(x0_2.class))) {
            return a1.c(this.viewModelStore);
        }
        return super.resolve(kClass);
    }

    @Override
    public final Object resolveOrNull(f_2 kClass) {
        // Same check as in resolve, so the nullable lookup also bypasses the registry for x0_2.
        if (kClass.equals(t_2.a(x0_2.class))) {
            return a1.c(this.viewModelStore);
        }
        return super.resolveOrNull(kClass);
    }
}
