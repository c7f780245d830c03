/*
 * Lazily supplies one of two values for an OtherInfoFragment, picked by kind. Kind 0 yields the
 * navigation back stack entry of the profile graph; any other kind yields the fragment's arguments
 * Bundle.
 */
package otherinfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.profile.otherinfo.OtherInfoFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

public final class NavTargetProvider implements Function0 {
    public final int kind;
    public final OtherInfoFragment fragment;

    public NavTargetProvider(OtherInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int pathType = this.kind;
        OtherInfoFragment pathSource = this.fragment;
        switch (pathType) {
            case 0:
                return NavHostFragment.findNavController(pathSource).getBackStackEntry(R.id.profile_graph);
            default:
                Bundle args = ((Fragment) pathSource).getArguments();
                // getArguments is null when the fragment has no arguments; that case fails with
                // IllegalStateException rather than returning null.
                if (args != null) {
                    return args;
                }
                throw new IllegalStateException("Fragment " + pathSource + " has null arguments");
        }
    }
}
