/*
 * On each activity creation, passes the activity to u0_2.b after a parameter check; the value read
 * from w0_2.e is discarded.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import runtime.Intrinsics;

public final class t_2 extends i {
    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        Intrinsics.checkParameter(activity, "activity");
        int ignored = w0_2.e;
        u0_2.b(activity);
    }
}
