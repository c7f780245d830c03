/*
 * Wires the cancel-alarm button in HelpComingActivity's layout to the activity's cancelAlarm
 * method through a debounced click listener. The button is kept so unbind can remove the listener.
 * No view fields are set on the activity itself. Unbind throws IllegalStateException if the
 * binding was already cleared.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class HelpComingActivity_ViewBinding implements Unbinder {
  private HelpComingActivity target;

  private View cancelAlarmButton;

  public HelpComingActivity_ViewBinding(HelpComingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_alarm_button, "method 'cancelAlarm'");
    cancelAlarmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAlarm(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpComingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelAlarmButton.setOnClickListener(null);
    cancelAlarmButton = null;
  }
}
