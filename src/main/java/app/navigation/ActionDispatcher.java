package app.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowInsets;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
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
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                IntroFragment introFragment = (IntroFragment) obj;
                IntroBinding introBinding3 = introFragment.binding;
                if (introBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Back on the first page (index 0) is forwarded as a back-pressed event. On any
                // later page it only moves the pager one page back.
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
                Toast.makeText(((PinEntryFragment) obj).requireContext(), "Please save PIN to continue", 0).show();
                return unit;
            case 3:
                NavController impl = NavHostFragment.findNavController((ChangePhoneSuccessFragment) obj);
                // Back to the profile, which stays on the stack.
                impl.popBackStack(R.id.profileFragment, false);
                return unit;
            case 4:
                return ParametersHolderKt.parametersOf(((SplashFragment) obj).requireActivity());
            case 5:
                TimelineEntryFragment timelineEntryFragment = (TimelineEntryFragment) obj;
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
            case 10:
                return ParametersHolderKt.parametersOf((MainActivity) obj);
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
                NavController helpNavController = NavHostFragment.findNavController((HelpComingFragment) obj);
                Bundle bundle = new Bundle();
                // The cancel screen is opened outside its countdown state.
                bundle.putBoolean("isCountdownState", false);
                helpNavController.navigate(R.id.helpComing_to_cancelAlarmFragment, bundle, null);
                return unit;
            case 13:
                ((PostCancelAlarmFragment) obj).navigateHome();
                return unit;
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
                    homeFragment.getViewModel().backPressedEvent.setValue(unit);
                }
                break;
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
                NavHostFragment.findNavController((VerifyPhoneFragment) obj).popBackStack();
                return unit;
        }
        return unit;
    }
}
