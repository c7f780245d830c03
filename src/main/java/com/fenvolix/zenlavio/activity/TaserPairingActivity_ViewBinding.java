/*
 * Attaches a debounced click listener to TaserPairingActivity's cancel_pair view that calls
 * target.cancelPair. The view is stored so unbind can remove the listener.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class TaserPairingActivity_ViewBinding implements Unbinder {
  private TaserPairingActivity target;

  private View cancelPairView;

  public TaserPairingActivity_ViewBinding(final TaserPairingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_pair, "method 'cancelPair'");
    cancelPairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // v is the clicked cancel_pair view itself, passed through unchanged.
        target.cancelPair(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaserPairingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the listener makes a second unbind throw rather than run
    // twice.
    this.target = null;

    cancelPairView.setOnClickListener(null);
    cancelPairView = null;
  }
}
