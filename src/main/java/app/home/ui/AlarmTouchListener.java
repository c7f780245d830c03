/*
 * Turns a press on the round alarm animation into an alert. On touch-down inside the circle it
 * starts the background service, locks the home controls, vibrates, fades the text out, plays the
 * animation, logs an analytics event and launches the create-alert coroutine on the screen view
 * model. On lift it navigates to the cancel-alarm destination. The fragment's binding and two Lazy
 * delegates are the shared state it reads, and AlarmAnimationEndListener handles the end of the
 * fade.
 */
package app.home.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import androidx.navigation.fragment.NavHostFragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.home.HomeFragment;
import com.fenvolix.zenlavio.util.BackgroundServiceManager;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Structured;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import databinding.HomeFragmentBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import app.base.ScreenViewModel;

import kotlin.Lazy;
import kotlin.Pair;

import app.location.VibrationService;

public final class AlarmTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public AlarmTouchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNull(event);
        int action = event.getAction();
        HomeFragment homeFragment = this.fragment;
        // Action 0 is MotionEvent.ACTION_DOWN, and the hit test and all alert work happen only on
        // this branch.
        if (action == 0) {
            HomeFragmentBinding binding = homeFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Half the view's width is both the circle's radius and its centre on each axis, so
            // the test treats the view as square with touch coordinates relative to it. For
            // example, width 400 gives radius 200, and a touch at (50, 50) gives dx = dy = -150
            // and a distance near 212, so it is rejected.
            int width = binding.animationView.getWidth() / 2;
            Point touchPoint = new Point((int) event.getX(), (int) event.getY());
            Point center = new Point(width, width);
            int dx = touchPoint.x - center.x;
            int dy = touchPoint.y - center.y;
            // Only presses inside the round alarm button count
            if (!(Math.sqrt(dy * dy + dx * dx) > width)) {
                // The location service starts only for a press that counts.
                ((BackgroundServiceManager) ((Lazy) homeFragment.sideDelegate$delegate).getValue()).startForAlert();
                HomeFragmentBinding binding1 = homeFragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabling both buttons and locking the drawer closed (mode 1 is
                // LOCK_MODE_LOCKED_CLOSED) stops the user reaching other screens by tap or swipe
                // while the alert starts.
                binding1.drawerButton.setEnabled(false);
                HomeFragmentBinding binding2 = homeFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.viewTimelineButton.setEnabled(false);
                HomeFragmentBinding binding3 = homeFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.drawerLayout.setDrawerLockMode(1);
                VibrationService vibrationService = (VibrationService) ((Lazy) homeFragment.navigationDelegate$delegate).getValue();
                // This is one 80 ms pulse at amplitude 32 of 255, and repeat index -1 plays the
                // waveform once.
                vibrationService.vibrator.vibrate(VibrationEffect.createWaveform(new long[]{80}, new int[]{32}, -1));
                // The text fades from opaque to transparent over 750 ms and slows toward the end,
                // after which the end listener removes the container.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setInterpolator(new DecelerateInterpolator());
                alphaAnimation.setDuration(750L);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new AlarmAnimationEndListener(homeFragment));
                HomeFragmentBinding binding4 = homeFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.textContainer.startAnimation(animationSet);
                HomeFragmentBinding binding5 = homeFragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.animationView.playAnimation();
                TrackerController tracker = Snowplow.getDefaultTracker();
                // With no default Snowplow tracker the event is skipped instead of failing.
                if (tracker != null) {
                    tracker.track(new Structured("click", "create_alarm"));
                }
                ScreenViewModel screenViewModel = homeFragment.getScreenViewModel();
                Job job = screenViewModel.scope;
                // Cancelling the stored job first keeps a single create-alert coroutine running,
                // and its reference is then replaced by the new launch.
                if (job != null) {
                    job.cancel(null);
                }
                screenViewModel.scope = BuildersKt.launch(ViewModelKt.getViewModelScope(screenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CreateAlertTask(screenViewModel, null, 18));
                // True consumes the press, while a press outside the circle returns false and
                // leaves the event to the view.
                return true;
            }
            return false;
        }
        // Action 1 is ACTION_UP, and on any lift the listener navigates to the cancel-alarm graph
        // with an empty argument bundle, whatever the position.
        if (action == 1) {
            NavController navController = NavHostFragment.findNavController(homeFragment);
            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            navController.navigate(R.id.homeFragment_to_cancelAlarmGraph, bundle, null);
            return true;
        }
        return false;
    }
}
