package app.lifecycle;

import androidx.lifecycle.k0_2;

import runtime.Intrinsics;

public final class SingleEventObserver implements k0_2 {

    public final k0_2 observer;
    public boolean pending;

    public SingleEventObserver(k0_2 observer) {
        Intrinsics.checkNotNull(observer, "observer");
        this.observer = observer;
    }

    /**
     * Forwards only while pending is set. The flag is cleared before forwarding, so one set
     * delivers at most one value.
     */
    @Override
    public final void b(Object t) {
        if (this.pending) {
            this.pending = false;
            this.observer.b(t);
        }
    }
}
