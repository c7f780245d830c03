/*
 * Runs one of several fixed zero-argument actions against a target object, chosen by an integer
 * code given at construction. Each invoke() casts the target to the type its branch expects and
 * acts on it. Most branches cause a UI or navigation side effect and return Unit, while others
 * return a value: Koin parameters, the target itself, a fresh UUID string, a deep link or a fully
 * configured NavHostController. Codes with no case of their own, such as 1, 7, 8 and 17, run the
 * default branch, which expects a VerifyPhoneFragment.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowInsets;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavHostController;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import binding.IntroBinding;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.MainActivity;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;
import com.fenvolix.zenlavio.ui.alarm.PostCancelAlarmFragment;
import com.fenvolix.zenlavio.ui.home.HomeFragment;
import com.fenvolix.zenlavio.ui.pinentry.PinEntryFragment;
import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneSuccessFragment;
import com.fenvolix.zenlavio.ui.locationpermission.AdditionalPermissionsFragment;
import com.fenvolix.zenlavio.ui.onboarding.EnterPhoneFragment;
import com.fenvolix.zenlavio.ui.onboarding.HowItWorksFragment;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;
import com.fenvolix.zenlavio.ui.onboarding.intro.IntroFragment;
import com.fenvolix.zenlavio.ui.splash.SplashFragment;
import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment;

import imageselector.ImageSelectorBinding;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Zero-argument callbacks shared by several screens; {@code action} selects which one runs
 * on {@code target}.
 */
public final class ActionDispatcher implements Function0 {
    /**
     * Selects the branch of invoke() to run.
     */
    public final int action;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts to, or
     * invoke() throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Returned by every side-effect branch, including the two branches (0 and 15) that break
        // out of the switch instead of returning directly.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                IntroFragment introFragment = (IntroFragment) obj;
                IntroBinding introBinding3 = introFragment.binding;
                // The throw helper always raises UninitializedPropertyAccessException, so control
                // never continues past it; this guards use before the view is bound.
                if (introBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Back handling for the intro pager: on the first page (index 0) the press goes to
                // the view model; on any later page the pager steps back one, e.g. from index 2 to
                // 1.
                if (((ViewPager2) introBinding3.viewPager).getCurrentItem() <= 0) {
                    introFragment.getViewModel().backPressedEvent.setValue(unit);
                    break;
                } else {
                    IntroBinding introBinding4 = introFragment.binding;
                    if (introBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager2 = (ViewPager2) introBinding4.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                    break;
                }
            case 2:
                // Length 0 is Toast.LENGTH_SHORT; nothing else happens, so the user stays on the
                // PIN screen.
                Toast.makeText(((PinEntryFragment) obj).requireContext(), "Please save PIN to continue", 0).show();
                return unit;
            case 3:
                NavController impl = NavHostFragment.findNavController((ChangePhoneSuccessFragment) obj);
                // Back to the profile, which stays on the stack.
                impl.popBackStack(R.id.profileFragment, false);
                return unit;
            case 4:
                // Wraps the hosting activity in a Koin parameters holder so an injected dependency
                // can receive it.
                return ParametersHolderKt.parametersOf(((SplashFragment) obj).requireActivity());
            case 5:
                TimelineEntryFragment timelineEntryFragment = (TimelineEntryFragment) obj;
                // A different IntroBinding type from the one used in branch 0; its imageSelector
                // holds the picker's add and selected layouts.
                databinding.IntroBinding introBinding5 = timelineEntryFragment.binding;
                if (introBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) ((ImageSelectorBinding) introBinding5.imageSelector).addImageLayout).setVisibility(0);
                databinding.IntroBinding introBinding6 = timelineEntryFragment.binding;
                if (introBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) ((ImageSelectorBinding) introBinding6.imageSelector).selectedImageLayout).setVisibility(8);
                timelineEntryFragment.imageUri = null;
                return unit;
            case 6:
                // Constant supplier: hands back the target unchanged.
                return obj;
            case 9:
                // Fails with NullPointerException if the target is null; the target is otherwise
                // unused and each call returns a new random UUID string.
                obj.getClass();
                UUID randomUUID = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID(...)");
                String uuid = randomUUID.toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                return uuid;
            case 10:
                return ParametersHolderKt.parametersOf((MainActivity) obj);
            case 11:
                CancelAlarmFragment cancelAlarmFragment = (CancelAlarmFragment) obj;
                // Sends the user to the home screen, leaving the app in the background; the alarm
                // screen itself is not finished or popped.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(67108864);
                cancelAlarmFragment.startActivity(intent);
                return unit;
            case 12:
                NavController helpNavController = NavHostFragment.findNavController((HelpComingFragment) obj);
                Bundle bundle = new Bundle();
                // Tells the cancel screen it is opened outside the countdown; the call passes no
                // navigation options.
                bundle.putBoolean("isCountdownState", false);
                helpNavController.navigate(R.id.helpComing_to_cancelAlarmFragment, bundle, null);
                return unit;
            case 13:
                ((PostCancelAlarmFragment) obj).navigateHome();
                return unit;
            case 14:
                // Builds the NavHostController for a NavHostFragment: binds lifecycle and view
                // model store, registers dialog and fragment navigators, restores and saves
                // controller state, then sets the graph.
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                Context context = navHostFragment.getContext();
                // getContext() is null before attachment, so creating the controller earlier is
                // rejected here.
                if (context == null) {
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }
                NavHostController navController = new NavHostController(context);
                NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
                navController.setLifecycleOwner(navHostFragment);
                ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "<get-viewModelStore>(...)");
                // Replacing the store is only allowed while the back stack is empty; otherwise this
                // throws.
                navController.setViewModelStore(viewModelStore);
                Context requireContext = navHostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // Both navigators use the host's child fragment manager, so destinations live as
                // child fragments of this host.
                navigatorProvider.addNavigator(new DialogFragmentNavigator(requireContext, childFragmentManager));
                Context requireContext2 = navHostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                FragmentManager childFragmentManager2 = navHostFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                int id = navHostFragment.getId();
                // An id of 0 or -1 means the host has no usable view id, so the fixed container id
                // is used for fragment transactions.
                if (id == 0 || id == -1) {
                    id = R.id.nav_host_fragment_container;
                }
                navigatorProvider.addNavigator(new FragmentNavigator(requireContext2, childFragmentManager2, id));
                // The key must match the one registered below so state saved on one run is
                // consumed on the next.
                Bundle savedState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                if (savedState != null) {
                    savedState.setClassLoader(context.getClassLoader());
                    navController.restoreState(savedState);
                }
                // Returns Bundle.EMPTY when the controller has nothing to save, so the provider
                // never yields null.
                navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", () -> navController.saveState() != null ? navController.saveState() : Bundle.EMPTY);
                Bundle graphIdState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                int i7 = 0;
                if (graphIdState != null) {
                    i7 = graphIdState.getInt("android-support-nav:fragment:graphId");
                }
                NavInflater navInflater = navController.getNavInflater();
                // A graph id restored from saved state wins over the arguments and is inflated
                // without start arguments; if both are 0, no graph is set and the controller is
                // returned without one.
                if (i7 != 0) {
                    navController.setGraph(navInflater.inflate(i7), null);
                } else {
                    Bundle arguments = navHostFragment.getArguments();
                    int i8 = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                    // Start destination arguments are used only with the argument-supplied graph
                    // id.
                    Bundle bundle3 = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    if (i8 != 0) {
                        navController.setGraph(navInflater.inflate(i8), bundle3);
                    }
                }
                return navController;
            case 15:
                HomeFragment homeFragment = (HomeFragment) obj;
                // Gesture navigation is read from the setting, or guessed from the left gesture inset
                boolean gestureNavigation;
                try {
                    // The setting counts as gesture navigation only when it equals 1, e.g. 0
                    // selects the back-pressed path.
                    gestureNavigation = Settings.Secure.getInt(homeFragment.requireContext().getContentResolver(), "secure_gesture_navigation") == 1;
                } catch (Settings.SettingNotFoundException unused) {
                    // With the setting absent, any positive left system-gesture inset, such as 30
                    // px, counts as gesture navigation; a failure inside this fallback is not
                    // caught by the next handler.
                    WindowInsets rootWindowInsets = homeFragment.requireActivity().getWindow().getDecorView().getRootWindowInsets();
                    gestureNavigation = rootWindowInsets.getInsets(WindowInsets.Type.systemGestures()).left > 0;
                } catch (Exception unused2) {
                    gestureNavigation = false;
                }
                // With gesture navigation the back action only closes the drawer; otherwise it is
                // forwarded to the view model as a back press.
                if (gestureNavigation) {
                    homeFragment.closeDrawer();
                } else {
                    homeFragment.getViewModel().backPressedEvent.setValue(unit);
                }
                break;
            case 16:
                String uriPattern = (String) obj;
                Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
                // The link is built from the pattern alone, with the other two constructor
                // arguments null.
                return new NavDeepLink(uriPattern, null, null);
            case 18:
                NavHostFragment.findNavController((AdditionalPermissionsFragment) obj).popBackStack();
                return unit;
            case 19:
                ((EnterPhoneFragment) obj).getScreenViewModel().mutableDialog.setValue(unit);
                return unit;
            case 20:
                ((HowItWorksFragment) obj).getScreenViewModel().mutableDialog.setValue(unit);
                return unit;
            default:
                // Pops one entry off the verify-phone screen's navigation stack.
                NavHostFragment.findNavController((VerifyPhoneFragment) obj).popBackStack();
                return unit;
        }
        return unit;
    }
}
