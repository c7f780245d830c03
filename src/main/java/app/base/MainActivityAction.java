/*
 * One-argument callback bound to a MainActivity, where kind selects the action. Kind 0 shows or
 * hides the progress overlay from a Boolean, kind 1 finishes the activity, kind 2 moves its task
 * to the back, and any other kind routes a deep link when an Alert is active. Each branch returns
 * Unit.
 */
package app.base;

import android.widget.FrameLayout;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.ui.MainActivity;
import com.fenvolix.zenlavio.util.AlertStatus;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityAction implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                ((FrameLayout) mainActivity.findViewById(R.id.progress_overlay)).setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            case 1:
                // The Unit argument only marks the event; its value is not used.
                Unit unit2 = (Unit) obj;
                mainActivity.finish();
                return unit;
            case 2:
                Unit unit3 = (Unit) obj;
                // true moves the whole task to the back even when this activity is not its root.
                mainActivity.moveTaskToBack(true);
                return unit;
            default:
                Alert alert = (Alert) obj;
                Objects.toString(alert != null ? alert.getStatus() : null);
                // A null alert is accepted and does nothing; only an ACTIVE status calls
                // routeDeepLink with null.
                if ((alert != null ? alert.getStatus() : null) == AlertStatus.ACTIVE) {
                    mainActivity.routeDeepLink(null);
                }
                return unit;
        }
    }
}
