package otherinfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.profile.otherinfo.OtherInfoFragment;

import navigation.FragmentNavigation;

import providers.ValueProvider;

/**
 * Kind 0 yields the back stack entry for the profile graph; any other kind yields the fragment's
 * arguments.
 */
public final class NavTargetProvider implements ValueProvider {
    public final int kind;
    public final OtherInfoFragment fragment;

    public NavTargetProvider(OtherInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object provide() {
        int pathType = this.kind;
        OtherInfoFragment pathSource = this.fragment;
        switch (pathType) {
            case 0:
                return FragmentNavigation.findController(pathSource).backStack.getEntry(R.id.profile_graph);
            default:
                Bundle args = ((Fragment) pathSource).getArguments();
                // Missing arguments fail at once with the fragment named in the message, rather
                // than returning null.
                if (args != null) {
                    return args;
                }
                throw new IllegalStateException("Fragment " + pathSource + " has null arguments");
        }
    }
}
