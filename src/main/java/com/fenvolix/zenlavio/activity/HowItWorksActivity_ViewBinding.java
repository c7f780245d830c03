/*
 * Sends debounced taps on the next button in HowItWorksActivity's layout to onNextClicked, and
 * holds the button only so unbind can detach the listener. A missing next_button id makes the
 * constructor throw. Calling unbind a second time also throws, because target is already null.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class HowItWorksActivity_ViewBinding implements Unbinder {
  private HowItWorksActivity target;

  private View nextButton;

  public HowItWorksActivity_ViewBinding(HowItWorksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HowItWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
