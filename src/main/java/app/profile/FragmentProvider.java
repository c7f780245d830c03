package app.profile;

import ac.t_2;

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

import g7.b_2;

import zb.a_2;

/**
 * Resolves one fragment-scoped dependency per index. Each branch casts fragment, which throws
 * ClassCastException unless fragment is the type paired with that index.
 */
public final class FragmentProvider implements a_2 {
    public final int index;
    public final BaseFragment fragment;

    public FragmentProvider(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Each index resolves one fragment-scoped dependency.
        switch (index) {
            // Cases 0 and 8 both look up R.id.profile_graph, and cases 1 and 2 both look up
            // R.id.timeline_graph.
            case 0:
                return b_2.m((ProfileFragment) fragment).b.e(R.id.profile_graph);
            case 1:
                return b_2.m((TimelineEntryFragment) fragment).b.e(R.id.timeline_graph);
            case 2:
                return b_2.m((TimelineFragment) fragment).b.e(R.id.timeline_graph);
            case 3: {
                BackgroundServiceFragment serviceFragment = (BackgroundServiceFragment) fragment;
                return com.bumptech.glide.d_2.x(serviceFragment).b(t_2.a(BackgroundServiceManager.class), null, null);
            }
            case 4: {
                HelpComingFragment helpComingFragment = (HelpComingFragment) fragment;
                return com.bumptech.glide.d_2.x(helpComingFragment).b(t_2.a(LocationTracker.class), null, null);
            }
            case 5: {
                AdditionalPermissionsFragment additionalPermissionsFragment = (AdditionalPermissionsFragment) fragment;
                return com.bumptech.glide.d_2.x(additionalPermissionsFragment).b(t_2.a(LocationTracker.class), null, null);
            }
            case 6: {
                LocationPermissionFragment locationPermissionFragment = (LocationPermissionFragment) fragment;
                return com.bumptech.glide.d_2.x(locationPermissionFragment).b(t_2.a(LocationTracker.class), null, null);
            }
            // Returns the fragment itself rather than an object looked up for it.
            case 7:
                return (EnterPhoneFragment) fragment;
            case 8:
                return b_2.m((TermsOfUseFragment) fragment).b.e(R.id.profile_graph);
        }
        // Any index not matched above lands here and expects a VerifyPhoneFragment.
        return (VerifyPhoneFragment) fragment;
    }
}
