/*
 * Lazy value suppliers for CancelAlarmFragment, where kind picks what invoke returns. Kind 0
 * resolves VibrationService from the fragment's Koin scope. Kind 1 returns the navigation
 * back-stack entry of cancel_alarm_graph. Any other kind returns the fragment's argument bundle.
 */
package app.alarmui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.location.VibrationService;

public final class CancelAlarmSupplier<T> implements Function0<T> {

    /**
     * The caller's T must match what this kind returns. The unchecked cast only fails where the
     * value is used.
     */
    public final int kind;
    public final CancelAlarmFragment fragment;

    public CancelAlarmSupplier(CancelAlarmFragment cancelAlarmFragment, int i) {
        this.kind = i;
        this.fragment = cancelAlarmFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        switch (this.kind) {
            case 0:
                return (T) AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(VibrationService.class), null, null);
            case 1:
                // NavController throws if cancel_alarm_graph is not on the back stack.
                return (T) NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.cancel_alarm_graph);
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return (T) arguments;
                }
                // Fails fast rather than returning null. The fragment is named in the message.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
