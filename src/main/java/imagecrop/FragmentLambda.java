package imagecrop;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.fenvolix.zenlavio.R;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** 0: the profile graph's back-stack entry (owner of the shared view model); any other: the arguments. */
public class FragmentLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    /** The crop screen, or another screen of the profile graph that shares its view model. */
    public FragmentLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.profile_graph);
        }
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
