/*
 * Resolves one object for a fragment on demand, acting as a no-argument Kotlin function whose
 * result depends on the stored index. invoke casts the stored fragment to the concrete type that
 * index expects. It then returns one of three things: the navigation back-stack entry of a graph,
 * an instance looked up from Koin, or the fragment itself. The index and fragment are fixed at
 * construction, so a given instance always resolves the same kind of object.
 */
package app.profile;

import androidx.navigation.fragment.NavHostFragment;

import app.base.BackgroundServiceFragment;
import app.base.BaseFragment;
import app.location.LocationTracker;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;
import com.fenvolix.zenlavio.ui.locationpermission.AdditionalPermissionsFragment;
import com.fenvolix.zenlavio.ui.locationpermission.LocationPermissionFragment;
import com.fenvolix.zenlavio.ui.onboarding.EnterPhoneFragment;
import com.fenvolix.zenlavio.ui.onboarding.TermsOfUseFragment;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;
import com.fenvolix.zenlavio.ui.profile.ProfileFragment;
import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment;
import com.fenvolix.zenlavio.ui.timeline.TimelineFragment;
import com.fenvolix.zenlavio.util.BackgroundServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Nothing is cached, so each call to invoke repeats the navigation or Koin lookup.
 */
public final class FragmentProvider implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 8 have their own case, and any other value falls
     * through to the VerifyPhoneFragment return.
     */
    public final int index;
    public final BaseFragment fragment;

    public FragmentProvider(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * A fragment whose runtime type does not match the cast for its index throws
     * ClassCastException; for example, index 4 with a ProfileFragment fails at the
     * HelpComingFragment cast.
     */
    @Override
    public final Object invoke() {
        // Each index resolves one fragment-scoped dependency.
        switch (index) {
            case 0:
                // getBackStackEntry throws IllegalArgumentException when profile_graph is not on
                // the controller's back stack, so this works only while the fragment sits inside
                // that graph.
                return NavHostFragment.findNavController((ProfileFragment) fragment).getBackStackEntry(R.id.profile_graph);
            case 1:
                return NavHostFragment.findNavController((TimelineEntryFragment) fragment).getBackStackEntry(R.id.timeline_graph);
            case 2:
                return NavHostFragment.findNavController((TimelineFragment) fragment).getBackStackEntry(R.id.timeline_graph);
            case 3: {
                BackgroundServiceFragment serviceFragment = (BackgroundServiceFragment) fragment;
                // Koin lookup by class with no qualifier and no parameters, made through the Koin
                // instance reachable from the fragment.
                return ComponentCallbackExtKt.getKoin(serviceFragment).get(Reflection.getOrCreateKotlinClass(BackgroundServiceManager.class), null, null);
            }
            case 4: {
                HelpComingFragment helpComingFragment = (HelpComingFragment) fragment;
                return ComponentCallbackExtKt.getKoin(helpComingFragment).get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null);
            }
            case 5: {
                AdditionalPermissionsFragment additionalPermissionsFragment = (AdditionalPermissionsFragment) fragment;
                return ComponentCallbackExtKt.getKoin(additionalPermissionsFragment).get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null);
            }
            case 6: {
                LocationPermissionFragment locationPermissionFragment = (LocationPermissionFragment) fragment;
                return ComponentCallbackExtKt.getKoin(locationPermissionFragment).get(Reflection.getOrCreateKotlinClass(LocationTracker.class), null, null);
            }
            case 7:
                // Index 7 returns the fragment itself rather than something looked up through it.
                return (EnterPhoneFragment) fragment;
            case 8:
                return NavHostFragment.findNavController((TermsOfUseFragment) fragment).getBackStackEntry(R.id.profile_graph);
        }
        return (VerifyPhoneFragment) fragment;
    }
}
