/*
 * Wraps an observer so that a change reaches it only while pending is set; each delivery clears
 * pending, so one setting of the flag lets through at most one value.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver<T> implements Observer<T> {

    public final Observer<? super T> observer;
    public boolean pending;

    public SingleEventObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        if (this.pending) {
            this.pending = false;
            this.observer.onChanged(t);
        }
    }
}
