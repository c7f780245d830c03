/*
 * Connects TaserIntroActivity's learn_more and scan_button views to its learnMore and scan methods
 * through debounced click listeners. Each view is kept here so unbind can later detach its
 * listener, and the activity receives no view fields.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class TaserIntroActivity_ViewBinding implements Unbinder {
  private TaserIntroActivity target;

  private View learnMoreView;

  private View scanButton;

  public TaserIntroActivity_ViewBinding(final TaserIntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so both ids must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.learn_more, "method 'learnMore'");
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.learnMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button, "method 'scan'");
    scanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.scan(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaserIntroActivity target = this.target;
    // unbind is one-shot: target is nulled right after this check, so a repeated call throws
    // instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    scanButton.setOnClickListener(null);
    scanButton = null;
  }
}
