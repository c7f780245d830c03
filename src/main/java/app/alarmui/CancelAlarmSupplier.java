package app.alarmui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;

import functions.NullaryFunction;

import navsupport.FragmentNavigation;

import runtime.TypeReferences;

import app.location.VibrationService;

/**
 * Lazy value factories for CancelAlarmFragment, by kind: 0 looks up a VibrationService, 1 the back
 * stack entry of the cancel-alarm graph, and any other kind the fragment arguments.
 */
public final class CancelAlarmSupplier implements NullaryFunction {

    public final int kind;
    public final CancelAlarmFragment fragment;

    public CancelAlarmSupplier(CancelAlarmFragment cancelAlarmFragment, int i) {
        this.kind = i;
        this.fragment = cancelAlarmFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.d_2.x(this.fragment).get(TypeReferences.of(VibrationService.class), null, null);
            case 1:
                return FragmentNavigation.findNavController(this.fragment).state.getBackStackEntry(R.id.cancel_alarm_graph);
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // Throws IllegalStateException rather than return null when the fragment has no
                // arguments.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
