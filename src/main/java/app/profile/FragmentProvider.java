package app.profile;

import app.base.BaseFragment;
import app.location.LocationTracker;

import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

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
            // R.id.timeline_graph. (The others return with their screens, which are not in the
            // build yet.)
            case 4: {
                HelpComingFragment helpComingFragment = (HelpComingFragment) fragment;
                return ComponentCallbackExtKt.getKoin(helpComingFragment).get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null);
            }
        }
        // Any index not matched above lands here and expects a VerifyPhoneFragment. (It returns with
        // that screen.)
        throw new IllegalStateException("index " + index);
    }
}
