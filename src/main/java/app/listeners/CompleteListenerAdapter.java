package app.listeners;

import app.location.LocationTracker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Completion of LocationTracker.stopLocationUpdates (kind 2, the only one used): the updates count
 * as no longer requested, so a later startLocationUpdates registers again, and the function gets
 * whether the removal succeeded.
 */
public final class CompleteListenerAdapter implements OnCompleteListener {
    public final int kind;
    public final LocationTracker tracker;
    public final Function1 function;

    public CompleteListenerAdapter(int kind, LocationTracker tracker, Function1 function) {
        this.kind = kind;
        this.tracker = tracker;
        this.function = function;
    }

    @Override
    public final void onComplete(Task task) {
        tracker.updatesRequested = false;
        function.invoke(Boolean.valueOf(task.isSuccessful()));
    }
}
