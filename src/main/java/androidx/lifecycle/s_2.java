/*
 * Holds a Lifecycle in e and a CoroutineContext in f, and cancels the context's Job when the d
 * value of e (cast to z_2) is p_2.DESTROYED at construction. It does the same when a call to d
 * finds that value at or below p_2.DESTROYED, first passing itself to e.b. A context that has no
 * Job is left alone in both cases.
 */
package androidx.lifecycle;

import continuations.CoroutineContext;
import coroutines.ContextKeys;
import coroutines.CoroutineScope;
import coroutines.Job;

public final class s_2 implements v_2, CoroutineScope {
    public final Lifecycle e;
    public final CoroutineContext f;

    public s_2(final Lifecycle e, final CoroutineContext coroutineContext) {
        this.e = e;
        this.f = coroutineContext;
        if (((z_2) e).d == p_2.DESTROYED) {
            Job job = (Job) coroutineContext.get(ContextKeys.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public final void d(final LifecycleOwner source, final o_2 event) {
        Lifecycle lifecycle = this.e;
        if (((z_2) lifecycle).d.compareTo(p_2.DESTROYED) <= 0) {
            lifecycle.b(this);
            final Job job = (Job) this.f.get(ContextKeys.JOB);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public final CoroutineContext o() {
        return this.f;
    }
}
