/*
 * Connects CancelAlarmActivity's keyboard and PIN text fields to views found in the given root
 * view, and sets those fields back to null on unbind. The constructor must run after the layout is
 * inflated, because each lookup is required and throws if its id is missing.
 */
package com.fenvolix.zenlavio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.fenvolix.zenlavio.R;

public class CancelAlarmActivity_ViewBinding implements Unbinder {
  private CancelAlarmActivity target;

  public CancelAlarmActivity_ViewBinding(CancelAlarmActivity target, View source) {
    this.target = target;

    target.keyboard = Utils.findRequiredViewAsType(source, R.id.number_keyboard, "field 'keyboard'", NumberKeyboard.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_text_view, "field 'pinTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboard = null;
    target.pinTextView = null;
  }
}
