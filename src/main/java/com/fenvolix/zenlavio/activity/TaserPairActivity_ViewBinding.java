/*
 * Binds TaserPairActivity's device-name text view into its deviceName field and forwards debounced
 * pair-button taps to target.pair. unbind nulls that field and detaches the listener, and works
 * once.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class TaserPairActivity_ViewBinding implements Unbinder {
  private TaserPairActivity target;

  private View pairButton;

  public TaserPairActivity_ViewBinding(final TaserPairActivity target, View source) {
    this.target = target;

    View view;
    // The activity can write to deviceName only between construction and unbind; afterwards the
    // field is null.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name_text_view, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pair_button, "method 'pair'");
    pairButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.pair(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaserPairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's field is cleared here, while the button reference lives only in this binding
    // and is cleared below.
    target.deviceName = null;

    pairButton.setOnClickListener(null);
    pairButton = null;
  }
}
