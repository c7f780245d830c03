/*
 * Delivers an event to observer b while tracking a. If the event's target state ranks below a, a
 * is lowered to the target before b.d runs; in every case a is set to the target after b.d
 * returns.
 */
package androidx.lifecycle;

import runtime.Intrinsics;

public final class y_2 {
    public p_2 a;
    public v_2 b;

    public final void a(final LifecycleOwner owner, final o_2 event) {
        p_2 targetState = event.a();
        p_2 currentState = this.a;
        Intrinsics.checkParameter(currentState, "state1");
        if (targetState.compareTo(currentState) < 0) {
            currentState = targetState;
        }
        this.a = currentState;
        this.b.d(owner, event);
        this.a = targetState;
    }
}
