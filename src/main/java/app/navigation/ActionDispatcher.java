package app.navigation;

import ac.k_2;
import ac.v_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.a1;
import androidx.lifecycle.l1_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import binding.IntroBinding;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.MainActivity;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;
import com.fenvolix.zenlavio.ui.alarm.PostCancelAlarmFragment;
import com.fenvolix.zenlavio.ui.home.HomeFragment;
import com.fenvolix.zenlavio.ui.locationpermission.AdditionalPermissionsFragment;
import com.fenvolix.zenlavio.ui.onboarding.EnterPhoneFragment;
import com.fenvolix.zenlavio.ui.onboarding.HowItWorksFragment;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;
import com.fenvolix.zenlavio.ui.onboarding.intro.IntroFragment;
import com.fenvolix.zenlavio.ui.pinentry.PinEntryFragment;
import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneSuccessFragment;
import com.fenvolix.zenlavio.ui.splash.SplashFragment;
import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment;

import imageselector.ImageSelectorBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import mb.l_2;
import mb.w_2;

import t8.f1_2;

import u1.d0_2;
import u1.e0_2;
import u1.m_2;
import u1.q_2;
import u1.r0_2;

import app.crashreport.t1_2;

import zc.m0_2;

/**
 * Zero-argument callbacks shared by several screens; {@code action} selects which one runs
 * on {@code target}.
 */
public final class ActionDispatcher implements zb.a_2 {
    /**
     * Selects the branch of a() to run. Values 0 to 20 each have a case. Any other value falls to
     * the default branch, which casts target to VerifyPhoneFragment.
     */
    public final int action;
    public final Object target;

    public ActionDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Callbacks run only for their side effects and return unit. Cases that end in break, rather
     * than return, also reach the final return of unit.
     */
    @Override
    public final Object a() {
        w_2 unit = w_2.a;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                IntroFragment introFragment = (IntroFragment) obj;
                IntroBinding introBinding3 = introFragment.binding;
                if (introBinding3 == null) {
                    k_2.m("binding");
                    throw null;
                }
                // Back on the first page (index 0) is forwarded as a back-pressed event. On any
                // later page it only moves the pager one page back.
                if (((ViewPager2) introBinding3.viewPager).getCurrentItem() <= 0) {
                    introFragment.getViewModel().backPressedEvent.h(unit);
                    break;
                } else {
                    IntroBinding introBinding4 = introFragment.binding;
                    if (introBinding4 == null) {
                        k_2.m("binding");
                        throw null;
                    }
                    ViewPager2 viewPager2 = (ViewPager2) introBinding4.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                    break;
                }
            case 1:
                l1_2 defaultViewModelProviderFactory = (l1_2) obj;
                return a1.f(defaultViewModelProviderFactory);
            case 2:
                Toast.makeText(((PinEntryFragment) obj).requireContext(), "Please save PIN to continue", 0).show();
                return unit;
            case 3:
                x1.h_2 impl = g7.b_2.m((ChangePhoneSuccessFragment) obj).b;
                // The follow-up call runs only when l reports true for profileFragment.
                if (impl.l(R.id.profileFragment, false, false)) {
                    impl.b();
                }
                return unit;
            case 4:
                return new sf.a_2(2, new ArrayList(new nb.e_2(new Object[]{((SplashFragment) obj).requireActivity()}, false)));
            case 5:
                TimelineEntryFragment timelineEntryFragment = (TimelineEntryFragment) obj;
                IntroBinding introBinding5 = timelineEntryFragment.binding;
                if (introBinding5 == null) {
                    k_2.m("binding");
                    throw null;
                }
                ((ConstraintLayout) ((ImageSelectorBinding) introBinding5.imageSelector).addImageLayout).setVisibility(0);
                IntroBinding introBinding6 = timelineEntryFragment.binding;
                if (introBinding6 == null) {
                    k_2.m("binding");
                    throw null;
                }
                ((ConstraintLayout) ((ImageSelectorBinding) introBinding6.imageSelector).selectedImageLayout).setVisibility(8);
                timelineEntryFragment.selectedImage = null;
                return unit;
            case 6:
                // Returns the target itself, so the callback acts as a constant supplier.
                return obj;
            case 7:
                LifecycleOwner lifecycleOwner = (j2.f_2) obj;
                lifecycleOwner.getLifecycle().a(new j2.a_2(lifecycleOwner, 0));
                return unit;
            case 8:
                return v_2.e((Object[]) obj);
            case 9:
                ((f1_2) obj).getClass();
                // Each call yields a new random id; nothing is cached between calls.
                UUID randomUUID = UUID.randomUUID();
                k_2.d(randomUUID, "randomUUID(...)");
                String uuid = randomUUID.toString();
                k_2.d(uuid, "toString(...)");
                return uuid;
            case 10:
                return new sf.a_2(2, new ArrayList(new nb.e_2(new Object[]{(MainActivity) obj}, false)));
            case 11:
                CancelAlarmFragment cancelAlarmFragment = (CancelAlarmFragment) obj;
                // MAIN with category HOME opens the launcher. 67108864 is
                // Intent.FLAG_ACTIVITY_CLEAR_TOP.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(67108864);
                cancelAlarmFragment.startActivity(intent);
                return unit;
            case 12:
                q_2 helpNavController = g7.b_2.m((HelpComingFragment) obj);
                Bundle bundle = new Bundle();
                // The cancel screen is opened outside its countdown state.
                bundle.putBoolean("isCountdownState", false);
                helpNavController.b(R.id.helpComing_to_cancelAlarmFragment, bundle, null);
                return unit;
            case 13:
                ((PostCancelAlarmFragment) obj).navigateHome();
                return unit;
            case 14:
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                Context context = navHostFragment.getContext();
                // The controller needs a Context, so building it before attach throws rather than
                // returning null.
                if (context == null) {
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }
                d0_2 navController = new d0_2(context);
                x1.h_2 navImpl = navController.b;
                k2.a_2 navControllerLifecycleObserver = navImpl.q;
                r0_2 navigatorProvider = navImpl.r;
                // When the owner changes, the observer is removed from the previous owner before
                // it is added to the new one. This keeps a single lifecycle driving it. An
                // unchanged owner is skipped, so the observer is not registered twice.
                if (!navHostFragment.equals(navImpl.m)) {
                    LifecycleOwner previousOwner = navImpl.m;
                    if (previousOwner != null) {
                        Lifecycle lifecycle2 = previousOwner.getLifecycle();
                        if (lifecycle2 != null) {
                            lifecycle2.b(navControllerLifecycleObserver);
                        }
                    }
                    navImpl.m = navHostFragment;
                    navHostFragment.getLifecycle().a(navControllerLifecycleObserver);
                }
                ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                k_2.d(viewModelStore, "<get-viewModelStore>(...)");
                if (!k_2.a(navImpl.n, a.a_2.q(viewModelStore))) {
                    // Replacing the store is only allowed while navImpl.f is empty; otherwise this
                    // throws.
                    if (!navImpl.f.isEmpty()) {
                        throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                    }
                    navImpl.n = a.a_2.q(viewModelStore);
                }
                Context requireContext = navHostFragment.requireContext();
                k_2.d(requireContext, "requireContext(...)");
                FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                k_2.d(childFragmentManager, "getChildFragmentManager(...)");
                // Both navigators share the host's child FragmentManager.
                navigatorProvider.a(new w1.d_2(requireContext, childFragmentManager));
                Context requireContext2 = navHostFragment.requireContext();
                k_2.d(requireContext2, "requireContext(...)");
                FragmentManager childFragmentManager2 = navHostFragment.getChildFragmentManager();
                k_2.d(childFragmentManager2, "getChildFragmentManager(...)");
                int id = navHostFragment.getId();
                // 0 and -1 (View.NO_ID) mean the host has no usable id, so the fixed container id
                // is used instead.
                if (id == 0 || id == -1) {
                    id = R.id.nav_host_fragment_container;
                }
                navigatorProvider.a(new w1.g_2(requireContext2, childFragmentManager2, id));
                // This is null on first creation and present only after the host was recreated
                // with saved state.
                Bundle savedState = navHostFragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState");
                if (savedState != null) {
                    // The class loader is set first so that nested parcelables unpack with the
                    // app's classes.
                    savedState.setClassLoader(context.getClassLoader());
                    LinkedHashMap linkedHashMap = navImpl.l;
                    Bundle bundle2 = !savedState.containsKey("android-support-nav:controller:navigatorState") ? null : savedState.getBundle("android-support-nav:controller:navigatorState");
                    // A key that is present but has no Bundle value ends in a throw; an absent key
                    // just leaves d null.
                    if (bundle2 == null && savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        t1_2.k0("android-support-nav:controller:navigatorState");
                        throw null;
                    }
                    navImpl.d = bundle2;
                    navImpl.e = !savedState.containsKey("android-support-nav:controller:backStack") ? null : (Bundle[]) pf.c_2.q(savedState, "android-support-nav:controller:backStack").toArray(new Bundle[0]);
                    // The map is cleared before refilling so that stale entries from earlier state
                    // don't survive.
                    linkedHashMap.clear();
                    // Both lists are needed and are paired by position, with an empty string
                    // standing for null. Example: ids [5, 7] and names ["a", ""] give {5 → "a", 7
                    // → null}. If the name list is shorter than the id list, get throws
                    // IndexOutOfBoundsException.
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            t1_2.k0("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List stringArrayList = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            t1_2.k0("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int length = intArray.length;
                        int i3 = 0;
                        int i4 = 0;
                        while (i3 < length) {
                            int i5 = intArray[i3];
                            int i6 = i4 + 1;
                            Integer valueOf = Integer.valueOf(i5);
                            Object obj2 = stringArrayList.get(i4);
                            navImpl.k.put(valueOf, !k_2.a(obj2, "") ? (String) stringArrayList.get(i4) : null);
                            i3++;
                            i4 = i6;
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> backStackStates = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (backStackStates == null) {
                            t1_2.k0("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        Iterator it = backStackStates.iterator();
                        while (it.hasNext()) {
                            String id2 = (String) it.next();
                            String key = "android-support-nav:controller:backStackStates:" + id2;
                            k_2.e(key, "key");
                            // Ids without their own key are skipped and get no entry in the map.
                            if (savedState.containsKey(key)) {
                                ArrayList states = pf.c_2.q(savedState, "android-support-nav:controller:backStackStates:" + id2);
                                nb.f_2 entryStates = new nb.f_2(states.size());
                                Iterator it2 = states.iterator();
                                while (it2.hasNext()) {
                                    entryStates.addLast(new m_2((Bundle) it2.next()));
                                }
                                linkedHashMap.put(id2, entryStates);
                            }
                        }
                    }
                    // The two reads with opposite defaults detect whether the key is absent;
                    // absence gives null. Both a missing key and a stored false end as false.
                    Boolean valueOf2 = !savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false) && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true) ? null : Boolean.valueOf(savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false));
                    navController.e = valueOf2 != null ? valueOf2.booleanValue() : false;
                }
                // The provider is registered under the same key it was read from, so the next save
                // round-trips.
                navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", new c.f_2(navController, 2));
                Bundle graphIdState = navHostFragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId");
                if (graphIdState != null) {
                    // A restored graph id takes priority over the one in the arguments.
                    navHostFragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId");
                }
                navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", new c.f_2(navHostFragment, 3));
                int i7 = navHostFragment.graphId;
                l_2 navInflaterLazy = navController.h;
                if (i7 != 0) {
                    // A restored graph is set with null arguments; startDestinationArgs apply only
                    // on the arguments path.
                    navImpl.q(((e0_2) navInflaterLazy.getValue()).b(i7), null);
                } else {
                    Bundle arguments = navHostFragment.getArguments();
                    int i8 = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                    Bundle bundle3 = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    // With no graph id anywhere, no graph is set and the controller is returned
                    // without one.
                    if (i8 != 0) {
                        navImpl.q(((e0_2) navInflaterLazy.getValue()).b(i8), bundle3);
                    }
                }
                return navController;
            case 15:
                HomeFragment homeFragment = (HomeFragment) obj;
                // Gesture navigation is read from the setting, or guessed from the left gesture inset
                boolean gestureNavigation;
                try {
                    // A setting value of 1 means gesture navigation. A missing setting falls back
                    // to the left gesture inset, and any other failure counts as no gesture
                    // navigation.
                    gestureNavigation = Settings.Secure.getInt(homeFragment.requireContext().getContentResolver(), "secure_gesture_navigation") == 1;
                } catch (Settings.SettingNotFoundException unused) {
                    WindowInsets rootWindowInsets = homeFragment.requireActivity().getWindow().getDecorView().getRootWindowInsets();
                    gestureNavigation = rootWindowInsets.getInsets(WindowInsets.Type.systemGestures()).left > 0;
                } catch (Exception unused2) {
                    gestureNavigation = false;
                }
                // With gesture navigation, back only closes the drawer; otherwise it is forwarded
                // as a back-pressed event.
                if (gestureNavigation) {
                    homeFragment.closeDrawer();
                } else {
                    homeFragment.getViewModel().backPressedEvent.h(unit);
                }
                break;
            case 16:
                String uriPattern = (String) obj;
                k_2.e(uriPattern, "uriPattern");
                return new u1.w_2(uriPattern, null, null);
            case 17:
                xc.g_2 descriptor = (xc.g_2) obj;
                return m0_2.d(descriptor, descriptor.j);
            case 18:
                g7.b_2.m((AdditionalPermissionsFragment) obj).d();
                return unit;
            case 19:
                ((EnterPhoneFragment) obj).getViewModel().backPressedEvent.h(unit);
                return unit;
            case 20:
                ((HowItWorksFragment) obj).getViewModel().backPressedEvent.h(unit);
                return unit;
            default:
                g7.b_2.m((VerifyPhoneFragment) obj).d();
                return unit;
        }
        return unit;
    }
}
