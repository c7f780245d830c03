/*
 * Registers the object found at f.a.j with a StateRegistry under key e while also observing a
 * Lifecycle. g marks the attached state: o sets it and passes itself to the lifecycle's a, and an
 * ON_DESTROY event clears it and passes itself to the lifecycle's b.
 */
package androidx.lifecycle;

import registry.StateRegistry;
import runtime.Intrinsics;
import state.StateProvider;

public final class y0_2 implements v_2, AutoCloseable {
    public final String e;
    public final x0_2 f;
    public boolean g;

    public y0_2(String e, x0_2 f) {
        this.e = e;
        this.f = f;
    }

    @Override
    public final void d(LifecycleOwner lifecycleOwner, o_2 lifecycleEvent) {
        if (lifecycleEvent == o_2.ON_DESTROY) {
            g = false;
            lifecycleOwner.getLifecycle().b(this);
        }
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
    }

    public final void o(final StateRegistry registry, final Lifecycle lifecycle) {
        Intrinsics.checkParameter(registry, "registry");
        Intrinsics.checkParameter(lifecycle, "lifecycle");
        // Calling o a second time before ON_DESTROY clears g throws IllegalStateException instead
        // of registering again.
        if (g) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        g = true;
        lifecycle.a(this);
        String str = this.e;
        Object obj = this.f.a.j;
        StateProvider provider = (StateProvider) obj;
        registry.register(str, provider);
    }
}
