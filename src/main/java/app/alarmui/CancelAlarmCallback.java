package app.alarmui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import alarmbinding.CancelAlarmBinding;

import alertdialog.DialogParams;

import app.dialog.EmergencyCallClickListener;
import app.dialog.ResourceHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.numberkeyboard.NumberKeyboard;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;
import com.fenvolix.zenlavio.util.AlertStatus;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import core.KeyValuePair;
import core.UnitValue;

import functions.UnaryFunction;

import navigation.ActionDirections;
import navigation.NavigationController;

import navsupport.FragmentNavigation;

import runtime.NullChecks;

import widget.WidgetState;

/**
 * One callback type for three CancelAlarmFragment observers, chosen by kind: 0 is alert changes, 1
 * is the alarm send result, and any other value is the cancel confirmation.
 */
public final class CancelAlarmCallback implements UnaryFunction {

    public final int kind;
    public final CancelAlarmFragment fragment;

    public CancelAlarmCallback(CancelAlarmFragment cancelAlarmFragment, int i) {
        this.kind = i;
        this.fragment = cancelAlarmFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                onAlertChanged(obj);
                return unit;
            case 1:
                onAlarmResult((Boolean) obj);
                return unit;
            // Any kind other than 0 or 1 lands here and expects a UnitValue argument.
            default:
                onAlarmCancelled((UnitValue) obj);
                return unit;
        }
    }

    // Shows the keyboard's left auxiliary button while a trip or pending alert counts down.
    public final void onAlertChanged(Object obj) {
        final Alert alert = (Alert) obj;
        // A null alert, any other status, or a non-countdown screen leaves the button as it is. It
        // is never hidden here.
        if (alert != null
                && (alert.getStatus() == AlertStatus.TRIP || alert.getStatus() == AlertStatus.PENDING)
                && ((CancelAlarmFragmentArgs) this.fragment.configViewModel.getValue()).isCountdownState) {
            CancelAlarmBinding cancelAlarmBinding = this.fragment.binding;
            if (cancelAlarmBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View view = ((NumberKeyboard) cancelAlarmBinding.keyboard).leftAuxContainer;
            if (view != null) {
                // 0 is View.VISIBLE.
                view.setVisibility(0);
            } else {
                NullChecks.throwUninitialized("leftAuxContainer");
                throw null;
            }
        }
    }

    /**
     * After a cancel, sets the home-screen widget to LOCKED before moving to the post-cancel
     * screen.
     */
    public final void onAlarmCancelled(UnitValue unit) {
        final Context context = this.fragment.requireContext();
        NullChecks.checkNotNullValue(context, "requireContext(...)");
        WidgetState widgetState = WidgetState.LOCKED;
        ActivityExtensionsKt.refreshWidget(context, widgetState);

        this.fragment.hideLoading();
        NavigationController navController = FragmentNavigation.findNavController(this.fragment);
        navController.navigateTo(new ActionDirections(R.id.cancelAlarm_to_postCancelAlarmFragment));
    }

    /**
     * true means help is coming: the animation is hidden and the help screen opens. false means
     * the alert was not sent: the countdown is reset and a call dialog is offered.
     */
    public final void onAlarmResult(Boolean bool) {
        final CancelAlarmFragment cancelAlarmFragment = this.fragment;
        cancelAlarmFragment.hideLoading();
        if (bool.booleanValue()) {
            CancelAlarmBinding cancelAlarmBinding = this.fragment.binding;
            if (cancelAlarmBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((LottieAnimationView) cancelAlarmBinding.animation).setVisibility(4);
            this.fragment.clearPin();
            NavigationController navControllerM = FragmentNavigation.findNavController(this.fragment);
            // Empty argument bundle for the help screen.
            Bundle bundleF = com.bumptech.glide.d_2.f(new KeyValuePair[0]);
            // getClass() here only forces a null check on the controller.
            navControllerM.getClass();
            navControllerM.navigate(R.id.cancelAlarm_to_helpComingFragment, bundleF, null);
            return;
        }
        try {
            this.fragment.cancelCountdown();
            CancelAlarmBinding cancelAlarmBinding2 = this.fragment.binding;
            if (cancelAlarmBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((LottieAnimationView) cancelAlarmBinding2.animation).setProgress(0.0f);
            this.fragment.hideLoading();
            ResourceHelper resourceHelper = new ResourceHelper(this.fragment.requireContext());
            DialogParams params = (DialogParams) resourceHelper.payload;
            params.title = "Connection Error";
            params.message = "Your emergency was not sent to police, please dial 911. This error occurs when you have no cellular or wifi signal.";
            NoOpDialogClickListener cancelListener = new NoOpDialogClickListener();
            params.negativeButtonText = "Cancel";
            params.negativeButtonListener = cancelListener;
            EmergencyCallClickListener callListener = new EmergencyCallClickListener(cancelAlarmFragment, 2);
            params.positiveButtonText = "Call 911";
            params.positiveButtonListener = callListener;
            // Not cancelable, so back or outside taps cannot close it. The user must pick a
            // button.
            params.cancelable = false;
            resourceHelper.createDialog().show();
        } catch (Exception exception) {
            // Any failure while building or showing the dialog stops here and does not reach the
            // caller.
            exception.getLocalizedMessage();
        }
    }
}
