/*
 * Drives the ten-second cancel countdown for a CancelAlarmFragment. Each one-second tick stores
 * the remaining time in the fragment. If the Lottie animation is idle, the tick syncs its progress
 * to the time left, and every tick gives a short vibration. When time runs out, the timer clears
 * the PIN, shows loading and asks the view model to check for an active alert.
 */
package app.alarmui;

import android.os.CountDownTimer;
import android.os.VibrationEffect;

import com.fenvolix.zenlavio.databinding.CancelAlarmBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import app.location.VibrationService;

public final class AlarmCountdownTimer extends CountDownTimer {
    public final CancelAlarmFragment fragment;

    public AlarmCountdownTimer(CancelAlarmFragment cancelAlarmFragment) {
        // Runs for 10100 ms with a tick every 1000 ms. The progress formula below divides by the
        // same 10100, so progress reaches 1 at the very end.
        super(10100L, 1000L);
        this.fragment = cancelAlarmFragment;
    }

    @Override
    public final void onFinish() {
        CancelAlarmFragment cancelAlarmFragment = this.fragment;
        cancelAlarmFragment.clearPin();
        cancelAlarmFragment.showLoading();
        // Resets the remaining time, which onTick stores in milliseconds.
        cancelAlarmFragment.elapsedTime = 0.0f;
        cancelAlarmFragment.getAlarmViewModel().checkActiveAlert();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CancelAlarmFragment cancelAlarmFragment = this.fragment;
        cancelAlarmFragment.elapsedTime = millisUntilFinished;
        CancelAlarmBinding cancelAlarmBinding = cancelAlarmFragment.binding;
        if (cancelAlarmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Progress is only pushed while the animation is idle, so a running animation is not
        // pulled back every second.
        if (!((LottieAnimationView) cancelAlarmBinding.animationView).isAnimating()) {
            CancelAlarmBinding cancelAlarmBinding2 = cancelAlarmFragment.binding;
            if (cancelAlarmBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) cancelAlarmBinding2.animationView).setProgress(1 - (millisUntilFinished / 10100.0f));
            CancelAlarmBinding cancelAlarmBinding3 = cancelAlarmFragment.binding;
            if (cancelAlarmBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) cancelAlarmBinding3.animationView).playAnimation();
        }
        MathKt.roundToInt(millisUntilFinished / 1000.0d);
        VibrationService vibrationService = cancelAlarmFragment.getVibrationHelper();
        vibrationService.getClass();
        long[] timings = {80};
        // A single 80 ms pulse at amplitude 32 of 255. Repeat index -1 means the waveform plays
        // once.
        VibrationEffect effect = VibrationEffect.createWaveform(timings, new int[]{32}, -1);
        vibrationService.vibrator.vibrate(effect);
    }
}
