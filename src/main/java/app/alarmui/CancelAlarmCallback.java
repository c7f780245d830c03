/*
 * Function-object callbacks for CancelAlarmFragment, where kind chooses how invoke treats its
 * argument. Kind 0 handles a changed Alert, kind 1 a Boolean alarm result, and any other kind a
 * Unit signal that the alarm was cancelled. Each handler touches the fragment's binding, loading
 * state or navigation, so it must run while the fragment's view exists. invoke always returns
 * Unit.
 */
package app.alarmui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvolix.zenlavio.databinding.CancelAlarmBinding;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.EmergencyCallClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.numberkeyboard.NumberKeyboard;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;
import com.fenvolix.zenlavio.util.AlertStatus;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import widget.WidgetState;

public final class CancelAlarmCallback implements Function1<Object, Object> {

    /**
     * Selects the handler in invoke. The object passed in must have the matching type, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final CancelAlarmFragment fragment;

    public CancelAlarmCallback(CancelAlarmFragment cancelAlarmFragment, int i) {
        this.kind = i;
        this.fragment = cancelAlarmFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                onAlertChanged(obj);
                return unit;
            case 1:
                onAlarmResult((Boolean) obj);
                return unit;
            // Any kind other than 0 or 1 lands here and expects a Unit argument.
            default:
                onAlarmCancelled((Unit) obj);
                return unit;
        }
    }

    // Shows the keyboard's left auxiliary button while a trip or pending alert counts down.
    public final void onAlertChanged(Object obj) {
        // A null alert leaves the keyboard as it is.
        final Alert alert = (Alert) obj;
        if (alert != null
                && (alert.getStatus() == AlertStatus.TRIP || alert.getStatus() == AlertStatus.PENDING)
                && this.fragment.getConfigViewModel().isCountdownState) {
            CancelAlarmBinding cancelAlarmBinding = this.fragment.binding;
            if (cancelAlarmBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = ((NumberKeyboard) cancelAlarmBinding.numberKeyboard).leftAuxContainer;
            if (view != null) {
                // 0 is View.VISIBLE.
                view.setVisibility(0);
            } else {
                // An unset leftAuxContainer throws instead of being skipped.
                Intrinsics.throwUninitializedPropertyAccessException("leftAuxContainer");
                throw null;
            }
        }
    }

    public final void onAlarmCancelled(Unit unit) {
        // requireContext throws if the fragment is no longer attached.
        final Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        WidgetState widgetState = WidgetState.LOCKED;
        // The widget is refreshed with the LOCKED state before leaving the screen.
        ActivityExtensionsKt.refreshWidget(context, widgetState);

        this.fragment.hideLoading();
        NavController navController = NavHostFragment.findNavController(this.fragment);
        // Goes to the post-cancel screen. NavController throws if this action is not reachable
        // from the current destination.
        navController.navigate(new ActionOnlyNavDirections(R.id.cancelAlarm_to_postCancelAlarmFragment));
    }

    public final void onAlarmResult(Boolean bool) {
        final CancelAlarmFragment cancelAlarmFragment = this.fragment;
        cancelAlarmFragment.hideLoading();
        // On true, the handler hides the animation, clears the PIN and opens the help-coming
        // screen. On false, it stops the countdown, resets the animation and shows an error
        // dialog.
        if (bool.booleanValue()) {
            CancelAlarmBinding cancelAlarmBinding = this.fragment.binding;
            if (cancelAlarmBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) cancelAlarmBinding.animationView).setVisibility(4);
            this.fragment.clearPin();
            NavController navControllerM = NavHostFragment.findNavController(this.fragment);
            // An empty bundle; the navigate call below passes no navigation options.
            Bundle bundleF = BundleKt.bundleOf(new Pair[0]);
            navControllerM.getClass();
            navControllerM.navigate(R.id.cancelAlarm_to_helpComingFragment, bundleF, null);
            return;
        }
        try {
            this.fragment.cancelCountdown();
            CancelAlarmBinding cancelAlarmBinding2 = this.fragment.binding;
            if (cancelAlarmBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) cancelAlarmBinding2.animationView).setProgress(0.0f);
            this.fragment.hideLoading();
            AlertDialog.Builder params = new AlertDialog.Builder(this.fragment.requireContext());
            params.setTitle("Connection Error");
            params.setMessage( "Your emergency was not sent to police, please dial 911. This error occurs when you have no cellular or wifi signal.");
            // The Cancel button only needs to close the dialog, and AlertDialog closes itself
            // after any button click.
            NoOpDialogClickListener cancelListener = new NoOpDialogClickListener();
            params.setNegativeButton("Cancel", cancelListener);
            EmergencyCallClickListener callListener = new EmergencyCallClickListener(cancelAlarmFragment, 2);
            params.setPositiveButton("Call 911", callListener);
            // Back presses and taps outside cannot close the dialog, so the user must pick one of
            // its two buttons.
            params.setCancelable(false);
            params.create().show();
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }
    }
}
