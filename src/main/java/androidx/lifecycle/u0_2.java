/*
 * b registers a new w0_2.a_2 callback on the activity and adds a w0_2 fragment under a fixed tag.
 * a forwards an event to the lifecycle's e method only when the activity is a LifecycleOwner whose
 * lifecycle is a z_2, and otherwise does nothing.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;

import runtime.Intrinsics;

public abstract class u0_2 {
    public static void b(final Activity activity) {
        w0_2.a_2.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new w0_2.a_2());
        final FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup stops repeated calls from adding a second fragment.
        // executePendingTransactions applies the add before b returns.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new w0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public static void a(final Activity activity, o_2 lifecycleEvent) {
        Intrinsics.checkParameter(lifecycleEvent, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof z_2) {
                ((z_2) lifecycle).e(lifecycleEvent);
            }
        }
    }
}
