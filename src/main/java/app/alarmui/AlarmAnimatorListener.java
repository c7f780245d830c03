package app.alarmui;

import android.animation.Animator;
import android.graphics.PointF;

import alarmbinding.CancelAlarmBinding;

import animation.AnimationProperty;
import animation.ValueCallback;

import animationmodel.AnimationKeyPath;

import app.dialog.AnimationCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;

import helpbinding.HelpComingBinding;

import java.util.List;
import java.util.Locale;

import runtime.NullChecks;

import text.regex.StringUtils;

import app.base.BaseFragment;

/**
 * Animator callbacks for two fragments. Kind 0 expects a CancelAlarmFragment and any other kind a
 * HelpComingFragment; a mismatched fragment fails the cast.
 */
public final class AlarmAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    public final BaseFragment fragment;

    public AlarmAnimatorListener(BaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Both kinds only null-check the argument; cancel does nothing else.
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullArgument(animator, "animation");
                break;
            default:
                NullChecks.checkNotNullArgument(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only the non-zero kind acts when the animation ends.
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullArgument(animator, "animation");
                break;
            default:
                NullChecks.checkNotNullArgument(animator, "animation");
                // Repeat mode 1, set below, is ValueAnimator.RESTART, so each repeat starts over
                // rather than reversing.
                HelpComingFragment helpComingFragment = (HelpComingFragment) this.fragment;
                HelpComingBinding helpComingBinding = helpComingFragment.binding;
                if (helpComingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LottieAnimationView) helpComingBinding.animation).setRepeatMode(1);
                HelpComingBinding helpComingBinding2 = helpComingFragment.binding;
                if (helpComingBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LottieAnimationView) helpComingBinding2.animation).l.r(54, 94);
                HelpComingBinding helpComingBinding3 = helpComingFragment.binding;
                if (helpComingBinding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LottieAnimationView) helpComingBinding3.animation).e();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Both kinds only null-check the argument; repeat does nothing else.
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullArgument(animator, "animation");
                break;
            default:
                NullChecks.checkNotNullArgument(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // 20 is handed only to the AnimationCallback in kind 0; the default branch ignores it.
        final int i = 20;
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullArgument(animator, "animation");
                CancelAlarmFragment cancelAlarmFragment = (CancelAlarmFragment) this.fragment;
                AnimationKeyPath strokePath = new AnimationKeyPath("**");
                CancelAlarmBinding cancelAlarmBinding = cancelAlarmFragment.binding;
                if (cancelAlarmBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Use the first key path whose name contains "stroke", else match everything.
                for (AnimationKeyPath keyPath : (List<AnimationKeyPath>) ((LottieAnimationView) cancelAlarmBinding.animation).l.m(new AnimationKeyPath("**"))) {
                    // This first toString result is discarded. Only the lowercased copy below is
                    // tested.
                    keyPath.keys.toString();
                    String keys = keyPath.keys.toString();
                    // Lowercasing makes the "stroke" match ignore case.
                    String lowerKeys = keys.toLowerCase(Locale.getDefault());
                    if (StringUtils.contains(lowerKeys, "stroke")) {
                        strokePath = keyPath;
                        // Stops at the first match, so later stroke layers are never chosen.
                        break;
                    }
                }
                CancelAlarmBinding cancelAlarmBinding2 = cancelAlarmFragment.binding;
                if (cancelAlarmBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                PointF point = AnimationProperty.POINT;
                final int i2 = 2;
                ((LottieAnimationView) cancelAlarmBinding2.animation).l.a(strokePath, Integer.valueOf(i2), new ValueCallback(new AnimationCallback(cancelAlarmFragment, i), 0));
                break;
            default:
                NullChecks.checkNotNullArgument(animator, "animation");
                break;
        }
    }
}
