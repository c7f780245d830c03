/*
 * Looks up EnterPhoneActivity's coordinator layout, phone input and the input's wrapping layout in
 * the root view, and sends taps on the submit button to submit. The button is stored in a field
 * only so unbind can detach its listener. Unbind nulls every bound field and throws if it is
 * called a second time.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;

public class EnterPhoneActivity_ViewBinding implements Unbinder {
  private EnterPhoneActivity target;

  private View submitPhoneButton;

  public EnterPhoneActivity_ViewBinding(EnterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CoordinatorLayout.class);
    target.phoneNumberEditText =
        Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberEditText'", EditText.class);
    target.phoneNumberLayout =
        Utils.findRequiredViewAsType(source, R.id.phone_number_input_layout, "field 'phoneNumberLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_phone_button, "method 'submit'");
    submitPhoneButton = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.phoneNumberEditText = null;
    target.phoneNumberLayout = null;

    submitPhoneButton.setOnClickListener(null);
    submitPhoneButton = null;
  }
}
