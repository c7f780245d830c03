/*
 * Animator listener shared by two alarm screens, where kind picks the behaviour. Kind 0 treats the
 * fragment as a CancelAlarmFragment: when its animation starts, the listener attaches a value
 * callback to one layer of the Lottie animation. Every other kind treats the fragment as a
 * HelpComingFragment: when its animation ends, the listener narrows playback to a frame range and
 * plays again. Cancel and repeat events only check their argument. The fragment's binding must
 * already be set, or each access to it throws.
 */
package app.alarmui;

import android.animation.Animator;
import android.graphics.PointF;

import com.fenvolix.zenlavio.databinding.CancelAlarmBinding;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.dialog.AnimationCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;

import com.fenvolix.zenlavio.databinding.HelpComingBinding;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseFragment;

public final class AlarmAnimatorListener implements Animator.AnimatorListener {

    /**
     * Selects the branch in every callback: 0 for the cancel-alarm screen, anything else for the
     * help-coming screen. It must match the fragment's real class, or the casts below throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseFragment fragment;

    public AlarmAnimatorListener(BaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // A null animator throws NullPointerException here. Otherwise a cancel event has
                // no effect for either kind.
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // For any kind other than 0, the fragment must be a HelpComingFragment.
                HelpComingFragment helpComingFragment = (HelpComingFragment) this.fragment;
                HelpComingBinding helpComingBinding = helpComingFragment.binding;
                if (helpComingBinding == null) {
                    // The binding is read three times and checked each time. An unset binding
                    // throws UninitializedPropertyAccessException rather than a plain
                    // NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) helpComingBinding.animationView).setRepeatMode(1);
                HelpComingBinding helpComingBinding2 = helpComingFragment.binding;
                if (helpComingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) helpComingBinding2.animationView).setMinAndMaxFrame(54, 94);
                HelpComingBinding helpComingBinding3 = helpComingFragment.binding;
                if (helpComingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) helpComingBinding3.animationView).playAnimation();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Passed below as the kind of the AnimationCallback.
        final int i = 20;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                CancelAlarmFragment cancelAlarmFragment = (CancelAlarmFragment) this.fragment;
                // Fallback that matches every layer when no resolved key path names a stroke.
                KeyPath strokePath = new KeyPath("**");
                CancelAlarmBinding cancelAlarmBinding = cancelAlarmFragment.binding;
                if (cancelAlarmBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Use the first key path whose name contains "stroke", else match everything.
                for (KeyPath keyPath : (List<KeyPath>) ((LottieAnimationView) cancelAlarmBinding.animationView).resolveKeyPath(new KeyPath("**"))) {
                    keyPath.keysToString();
                    String keys = keyPath.keysToString();
                    // Lower-cased with the device locale, so "Stroke" and "STROKE" match as well.
                    String lowerKeys = keys.toLowerCase(Locale.getDefault());
                    if (lowerKeys.contains("stroke")) {
                        strokePath = keyPath;
                        break;
                    }
                }
                CancelAlarmBinding cancelAlarmBinding2 = cancelAlarmFragment.binding;
                if (cancelAlarmBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PointF point = LottieProperty.POSITION;
                final int i2 = 2;
                ((LottieAnimationView) cancelAlarmBinding2.animationView).addValueCallback(strokePath, Integer.valueOf(i2), new AnimationCallback(cancelAlarmFragment, i));
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }
}
