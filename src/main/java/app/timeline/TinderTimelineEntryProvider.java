/*
 * Supplies one of three values for the entry fragment depending on variant: a JSONUtil resolved
 * from the fragment's Koin scope, the back stack entry of the timeline navigation graph, or the
 * fragment's argument Bundle.
 */
package app.timeline;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.timeline.TinderTimelineEntryFragment;
import com.fenvolix.zenlavio.util.JSONUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class TinderTimelineEntryProvider implements Function0 {
    // 0: JSON helper, 1: timeline graph back stack entry, other values: fragment arguments
    public final int variant;
    public final TinderTimelineEntryFragment fragment;

    public TinderTimelineEntryProvider(TinderTimelineEntryFragment tinderTimelineEntryFragment, int i) {
        this.variant = i;
        this.fragment = tinderTimelineEntryFragment;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(JSONUtil.class), null, null);
            case 1:
                // NavController.getBackStackEntry throws IllegalArgumentException if the timeline
                // graph is not on the back stack when this runs.
                return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.timeline_graph);
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // Arguments are required; a fragment created without them fails here with
                // IllegalStateException naming the fragment.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                } else {
                    return arguments;
                }
        }
    }
}
