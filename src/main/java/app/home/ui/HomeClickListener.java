/*
 * Routes clicks from the home screen and its drawer, with the id given at construction picking the
 * action. 0 opens the menu through the fragment, 1 and 2 navigate to the timeline and profile
 * graphs, 3 and 4 open the terms and privacy pages in a browser, and any other id opens the help
 * page. Every case from 2 onward closes the drawer at its start edge afterwards.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.home.HomeFragment;

import androidx.core.os.BundleKt;
import androidx.core.view.GravityCompat;
import androidx.navigation.fragment.NavHostFragment;

import databinding.HomeFragmentBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import kotlin.Pair;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * This selects the branch in onClick, and any id outside 0 to 4 falls to the help-page branch.
     */
    public final int id;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.id = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        HomeFragment homeFragment = this.fragment;
        switch (this.id) {
            case 0:
                homeFragment.handleMenuClick();
                return;
            case 1:
                NavController navController = NavHostFragment.findNavController(homeFragment);
                // ActionOnlyNavDirections carries the action id with no arguments.
                navController.navigate(new ActionOnlyNavDirections(R.id.homeFragment_to_timelineGraph));
                return;
            case 2:
                NavController navController2 = NavHostFragment.findNavController(homeFragment);
                int destination = R.id.homeFragment_to_profileGraph;
                // An empty pair array gives an empty Bundle, so the profile graph starts with no
                // arguments.
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                navController2.navigate(destination, bundle, null);
                // The flag is set on this branch only, not when going to the timeline.
                homeFragment.wasPaused = true;
                HomeFragmentBinding binding = homeFragment.binding;
                if (binding == null) {
                    // binding is a Kotlin lateinit property, so null makes the helper throw and
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return;
            case 3:
                // ACTION_VIEW lets the system pick a browser or other handler for the page.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://alarm-service.example/m-terms"));
                homeFragment.startActivity(intent);
                HomeFragmentBinding binding2 = homeFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.drawerLayout.closeDrawer(GravityCompat.START);
                return;
            case 4:
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://alarm-service.example/m-privacy"));
                homeFragment.startActivity(intent2);
                HomeFragmentBinding binding3 = homeFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.drawerLayout.closeDrawer(GravityCompat.START);
                return;
            default:
                // Only this branch catches failures from startActivity, such as no app to open the
                // link, so the drawer still closes.
                try {
                    Uri parse = Uri.parse("https://help.alarm-service.example/en/");
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (Exception unused) {
                }
                HomeFragmentBinding binding4 = homeFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.drawerLayout.closeDrawer(GravityCompat.START);
                return;
        }
    }
}
