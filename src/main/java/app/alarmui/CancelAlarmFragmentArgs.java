/*
 * Navigation arguments for the cancel-alarm screen, holding only isCountdownState. fromBundle
 * reads the flag from an argument bundle. equals, hashCode and toString all go by that single
 * flag.
 */
package app.alarmui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CancelAlarmFragmentArgs implements NavArgs {

    public final boolean isCountdownState;

    public CancelAlarmFragmentArgs(boolean isCountdownState) {
        this.isCountdownState = isCountdownState;
    }

    public static final CancelAlarmFragmentArgs fromBundle(Bundle bundle) {
        boolean isCountdownState;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set before any value is read, so parcelled values unmarshal
        // with this app's classes.
        bundle.setClassLoader(CancelAlarmFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isCountdownState")) {
            isCountdownState = bundle.getBoolean("isCountdownState");
        } else {
            // A missing key defaults to true. The help-coming screen sets false explicitly when it
            // navigates here.
            isCountdownState = true;
        }
        return new CancelAlarmFragmentArgs(isCountdownState);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelAlarmFragmentArgs)) {
            return false;
        }
        return this.isCountdownState == ((CancelAlarmFragmentArgs) obj).isCountdownState;
    }

    public final int hashCode() {
        // Equal arguments share one flag and therefore one hash, which keeps hashCode consistent
        // with equals.
        return Boolean.hashCode(this.isCountdownState);
    }

    public final String toString() {
        return "CancelAlarmFragmentArgs(isCountdownState=" + this.isCountdownState + ")";
    }
}
