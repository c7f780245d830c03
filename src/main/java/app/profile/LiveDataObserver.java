package app.profile;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to fn. Every kind (0 profile, 1 timeline entry, 3 main
 * activity, ...) does the same.
 */
public final class LiveDataObserver<T> implements Observer<T> {
    public final Function1 fn;
    public final int kind;

    public LiveDataObserver(Function1 fn, int kind) {
        this.fn = fn;
        this.kind = kind;
    }

    @Override
    public final void onChanged(T value) {
        this.fn.invoke(value);
    }
}
