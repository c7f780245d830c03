/*
 * Binds MainActivity's main image button, drawer button, drawer layout and navigation view to its
 * fields. It connects raw touch events on the main button and debounced clicks on the drawer and
 * subscribe buttons. Views that carry a listener are kept in private fields so unbind can detach
 * each listener after nulling the activity's fields. A second unbind throws.
 */
package com.fenvolix.zenlavio.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.fenvolix.zenlavio.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View createAlarmButton;

  private View drawerButton;

  private View subscribeButton;

  /**
   * The lint warning about touch listeners that bypass performClick is suppressed here. Whether
   * touches still produce clicks is left to MainActivity.onButtonTouch.
   */
  @SuppressLint("ClickableViewAccessibility")
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_alarm_button, "field 'zenlavioButton' and method 'onButtonTouch'");
    target.zenlavioButton = Utils.castView(view, R.id.create_alarm_button, "field 'zenlavioButton'", ImageButton.class);
    createAlarmButton = view;
    // This plain touch listener is not debounced, so it receives every MotionEvent. If
    // onButtonTouch returns true, the event is consumed and the button's normal click handling
    // never runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onButtonTouch(v, event);
      }
    });
    // A single lookup serves both the drawerButton field and its click handler.
    view = Utils.findRequiredView(source, R.id.drawer_button, "field 'drawerButton' and method 'viewMyProfile'");
    target.drawerButton = Utils.castView(view, R.id.drawer_button, "field 'drawerButton'", ImageButton.class);
    drawerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewMyProfile(v);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_button, "method 'onSubscribeClick'");
    subscribeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zenlavioButton = null;
    target.drawerButton = null;
    target.drawerLayout = null;
    target.navigationView = null;

    createAlarmButton.setOnTouchListener(null);
    createAlarmButton = null;
    drawerButton.setOnClickListener(null);
    drawerButton = null;
    subscribeButton.setOnClickListener(null);
    subscribeButton = null;
  }
}
