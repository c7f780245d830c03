/*
 * Binds VerifyPhoneActivity's coordinator layout, code input and its TextInputLayout into the
 * activity's fields. It sends debounced taps on the submit button to submit and taps on the resend
 * text to resendCode. unbind nulls the three fields and detaches both listeners; a second call
 * throws because target is cleared first.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View submitCodeButton;

  private View resendTextView;

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // All three field lookups are required and type-checked, so a missing id or a mismatched view
    // class fails binding immediately.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CoordinatorLayout.class);
    target.verifyCodyEditText = Utils.findRequiredViewAsType(source, R.id.verify_input, "field 'verifyCodyEditText'", EditText.class);
    target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verify_input_layout, "field 'verifyCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_code_button, "method 'submit'");
    submitCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.submit(v);
      }
    });
    // A plain text view gets a click listener here, so the resend label acts as a button without
    // being one.
    view = Utils.findRequiredView(source, R.id.resend_text_view, "method 'resendCode'");
    resendTextView = view;
    // Debouncing limits rapid repeat taps, so one quick double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.resendCode(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, repeated unbind calls are rejected at the null check above.
    this.target = null;

    target.layout = null;
    target.verifyCodyEditText = null;
    target.verifyCodeLayout = null;

    // Listeners are removed as well as references dropped, so a view that outlives the activity
    // cannot call back into it.
    submitCodeButton.setOnClickListener(null);
    submitCodeButton = null;
    resendTextView.setOnClickListener(null);
    resendTextView = null;
  }
}
