/*
 * Watches the view model's countdown. When the value becomes true, it refreshes the widget with
 * the ACTIVE_ALERT state.
 */
package app.alarmui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import widget.WidgetState;

public final class WidgetRefreshObserver implements Observer {
    public final CancelAlarmViewModel viewModel;

    public WidgetRefreshObserver(CancelAlarmViewModel cancelAlarmViewModel) {
        this.viewModel = cancelAlarmViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // false leaves the widget unchanged.
        if (((Boolean) obj).booleanValue()) {
            // The Application is used as the context, so this long-lived observer keeps no screen
            // in memory.
            Context context = this.viewModel.application;
            WidgetState widgetState = WidgetState.ACTIVE_ALERT;
            ActivityExtensionsKt.refreshWidget(context, widgetState);
        }
    }
}
