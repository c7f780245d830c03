/*
 * Attaches debounced click listeners to ModalDialog's modal_close and secondary_button views,
 * calling target.close and target.secondaryButton. The views are kept so unbind can detach both
 * listeners, and unbind works once because it clears target first.
 */
package com.fenvolix.zenlavio.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class ModalDialog_ViewBinding implements Unbinder {
  private ModalDialog target;

  private View modalCloseView;

  private View secondaryButtonView;

  public ModalDialog_ViewBinding(final ModalDialog target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the dialog's content, or this required lookup throws when the dialog
    // binds during show.
    view = Utils.findRequiredView(source, R.id.modal_close, "method 'close'");
    modalCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_button, "method 'secondaryButton'");
    secondaryButtonView = view;
    // The secondary button gets a listener even when hidden, so it responds as soon as it is made
    // visible.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.secondaryButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws at the check above, since target is already null.
    this.target = null;

    modalCloseView.setOnClickListener(null);
    modalCloseView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
