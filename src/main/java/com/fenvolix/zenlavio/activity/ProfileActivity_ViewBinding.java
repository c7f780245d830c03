/*
 * Wires a ProfileActivity to its inflated layout. The constructor looks up seven views by id and
 * stores them in the activity's fields, then attaches a debounced click listener that forwards
 * save-button taps to target.save. unbind reverses this by nulling those fields and detaching the
 * listener. It works once per binding, because it clears target first.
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

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Held only so unbind can detach the listener; the activity keeps no field for this button.
   */
  private View saveProfileButton;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not the requested class,
    // so the layout must contain every one of these views.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameEditText'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameLayout'", TextInputLayout.class);
    target.pinEditText = Utils.findRequiredViewAsType(source, R.id.pin_input, "field 'pinEditText'", EditText.class);
    target.pinLayout = Utils.findRequiredViewAsType(source, R.id.pin_input_layout, "field 'pinLayout'", TextInputLayout.class);
    target.otherInfoEditText = Utils.findRequiredViewAsType(source, R.id.other_info_input, "field 'otherInfoEditText'", EditText.class);
    target.snackbarLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_layout, "field 'snackbarLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.save_profile_button, "method 'save'");
    saveProfileButton = view;
    // The debouncing listener drops rapid repeat taps, so save is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.save(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind call reaches this throw, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEditText = null;
    target.nameEditText = null;
    target.nameLayout = null;
    target.pinEditText = null;
    target.pinLayout = null;
    target.otherInfoEditText = null;
    target.snackbarLayout = null;

    // Removing the listener drops the anonymous class's captured reference to target, so the view
    // no longer reaches the activity.
    saveProfileButton.setOnClickListener(null);
    saveProfileButton = null;
  }
}
