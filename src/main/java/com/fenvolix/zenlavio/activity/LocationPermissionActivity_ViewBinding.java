/*
 * Connects the allow button in LocationPermissionActivity's layout to onAllowClicked with a
 * debounced click listener. The constructor finds the button by id and fails if it is absent.
 * Unbind clears target first, so a repeated unbind throws IllegalStateException instead of
 * touching the already-detached button.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.zenlavio.R;

public class LocationPermissionActivity_ViewBinding implements Unbinder {
  private LocationPermissionActivity target;

  private View allowButton;

  public LocationPermissionActivity_ViewBinding(
      LocationPermissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.allow_button, "method 'onAllowClicked'");
    allowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllowClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    allowButton.setOnClickListener(null);
    allowButton = null;
  }
}
