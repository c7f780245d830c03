package app.profile;

import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.onboarding.TermsOfUseFragment;
import com.fenvolix.zenlavio.ui.profile.ProfileFragment;
import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment;
import com.fenvolix.zenlavio.ui.timeline.TimelineFragment;

import kotlin.jvm.functions.Function0;

/**
 * Resolves one fragment-scoped dependency per index. Each branch casts fragment, which throws
 * ClassCastException unless fragment is the type paired with that index.
 */
public final class FragmentProvider implements Function0 {
    public final int index;
    public final BaseFragment fragment;

    public FragmentProvider(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each index resolves one fragment-scoped dependency.
        switch (index) {
            // Cases 0 and 8 both look up R.id.profile_graph, and cases 1 and 2 both look up
            // R.id.timeline_graph.
            case 0:
                return NavHostFragment.findNavController((ProfileFragment) fragment).getBackStackEntry(R.id.profile_graph);
            case 1:
                return NavHostFragment.findNavController((TimelineEntryFragment) fragment).getBackStackEntry(R.id.timeline_graph);
            case 2:
                return NavHostFragment.findNavController((TimelineFragment) fragment).getBackStackEntry(R.id.timeline_graph);
            case 8:
                return NavHostFragment.findNavController((TermsOfUseFragment) fragment).getBackStackEntry(R.id.profile_graph);
        }
        // (The other indices return with their screens, which are not in the build yet.)
        throw new IllegalStateException("index " + index);
    }
}
