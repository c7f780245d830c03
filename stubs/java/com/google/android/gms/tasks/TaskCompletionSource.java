// Stand-in for Google Play services' TaskCompletionSource (play-services-tasks): the producer side
// of a Task. Only the members the stand-ins call.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.finish(result)) throw new IllegalStateException("Task is already complete");
    }
}
