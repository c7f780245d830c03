/*
 * Sends debounced taps on the buy button in PaywallActivity's layout to onSubscribeClicked, which
 * is package-private so this class can call it from the same package. The button is kept so unbind
 * can remove its listener. A second unbind throws IllegalStateException.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class PaywallActivity_ViewBinding implements Unbinder {
  private PaywallActivity target;

  private View buyButton;

  public PaywallActivity_ViewBinding(PaywallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buy_button, "method 'onSubscribeClicked'");
    buyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaywallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buyButton.setOnClickListener(null);
    buyButton = null;
  }
}
