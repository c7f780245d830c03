/*
 * Routes taps on three TaserManageActivity views to the learnMore, disconnectButton and
 * emergencyResponse methods through debounced click listeners. The views are held in this object
 * only, for unbind to detach. unbind may run once, since it nulls target before clearing
 * listeners.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class TaserManageActivity_ViewBinding implements Unbinder {
  private TaserManageActivity target;

  private View learnMorePairView;

  private View disconnectButton;

  /**
   * Must be a Switch at runtime; the click handler casts it before calling the activity.
   */
  private View emergencyResponseView;

  public TaserManageActivity_ViewBinding(final TaserManageActivity target, View source) {
    this.target = target;

    View view;
    // This id differs from the intro screen's learn_more, though both forward to a method named
    // learnMore.
    view = Utils.findRequiredView(source, R.id.learn_more_pair, "method 'learnMore'");
    learnMorePairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.learnMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disconnect_button, "method 'disconnectButton'");
    disconnectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.disconnectButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emergency_response, "method 'emergencyResponse'");
    emergencyResponseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // castParam casts v to Switch and throws, naming doClick and emergencyResponse, if the
        // clicked view is another type. The activity therefore receives the toggled Switch itself
        // and can read its checked state.
        target.emergencyResponse(Utils.castParam(v, "doClick", "emergencyResponse", Switch.class));
      }
    });
  }

  @Override
  public void unbind() {
    TaserManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    learnMorePairView.setOnClickListener(null);
    learnMorePairView = null;
    disconnectButton.setOnClickListener(null);
    disconnectButton = null;
    emergencyResponseView.setOnClickListener(null);
    emergencyResponseView = null;
  }
}
