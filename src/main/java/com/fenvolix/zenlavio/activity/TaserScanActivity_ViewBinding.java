/*
 * Hooks TaserScanActivity's cancel_button to its cancelScan method through a debounced click
 * listener. The view is kept only so unbind can remove the listener.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class TaserScanActivity_ViewBinding implements Unbinder {
  private TaserScanActivity target;

  private View cancelButton;

  public TaserScanActivity_ViewBinding(final TaserScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no cancel_button, instead of failing later on a click.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelScan'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.cancelScan(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaserScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener releases the captured activity reference held by the anonymous class.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
