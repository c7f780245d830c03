package app.dialog;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result to a Kotlin function. Kind 11 (the current-location request of
 * LocationTracker) is the only one used.
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 function;
    public final int kind;

    public SuccessListenerAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        function.invoke(result);
    }
}
