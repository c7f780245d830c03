// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), which
// can't run without Play services: a result that arrives once and is handed to the listeners on
// the main thread. The location stand-in's tasks don't fail (a missing permission throws
// SecurityException at the call), so failure listeners are kept but never called. Only the
// members the app calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;

    public boolean isSuccessful() {
        synchronized (pending) {
            return complete;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> listener.onSuccess(result));
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    private Task<TResult> whenComplete(Runnable call) {
        synchronized (pending) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        mainHandler.post(call);
        return this;
    }

    boolean finish(TResult value) {
        List<Runnable> calls;
        synchronized (pending) {
            if (complete) return false;
            complete = true;
            result = value;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) mainHandler.post(call);
        return true;
    }
}
