/*
 * Hosts a React Native root view as the activity's whole content and drives the injected
 * ReactInstanceManager through the activity lifecycle by setting its fields directly. onCreate
 * injects dependencies, shows the splash screen and starts the React application, with initial
 * props taken from the intent and the stored alert. onResume registers this activity as current
 * and moves the manager to resumed, and onPause moves it back. onDestroy detaches and unmounts the
 * root view. Back presses send the task to the background, and the default back behaviour stays
 * reachable through invokeDefaultOnBackPressed.
 */
package com.fenvolix.zenlavio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import base.activity.BaseActivity;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManager$4;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.fabric.ReactFabric;
import com.facebook.soloader.SoLoader;
import com.fenvolix.zenlavio.application.DaggerApplication;
import com.fenvolix.zenlavio.dao.AlertDao;
import com.fenvolix.zenlavio.dao.BluetoothDao;
import com.fenvolix.zenlavio.dao.UserDao;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.rest.service.AlertService;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import javax.inject.Inject;

import org.devio.rn.splashscreen.SplashScreen;

public class MyReactActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

  private static final String TAG = "MyReactActivity";

  private ReactRootView rootView;

  @Inject AlertDao alertStore;
  @Inject UserDao userStore;
  @Inject BluetoothDao preferenceStore;

  @Inject AlertService apiService;

  @Inject ReactInstanceManager reactInstanceManager;

  /**
   * Results are forwarded only while a React context exists; before one is created, the result is
   * dropped.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    ReactContext context = reactInstanceManager.getCurrentReactContext();
    if (context != null) {
      context.onActivityResult(this, requestCode, resultCode, data);
    }
  }

  /**
   * The back key moves the whole task to the background instead of finishing this activity.
   */
  @Override
  public void onBackPressed() {
    moveTaskToBack(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(0, 0);
    SoLoader.b(this);
    // Injection must happen before alertStore and reactInstanceManager are read below, or they
    // would still be null.
    injector(this).inject(this);

    // Show splash screen
    SplashScreen.show(this);
    String launchingActivity = getIntent().getStringExtra("launchingActivity");

    // React Native
    rootView = new RNGestureHandlerEnabledRootView(this);
    Bundle initialProps = new Bundle();
    // The launching activity is passed on only for a fresh start, not when the activity is
    // recreated from saved state.
    if (savedInstanceState == null) {
      if (launchingActivity != null) {
        initialProps.putString("launchingActivity", launchingActivity);
      }
    }
    // alarmStatus is added whenever an alert is stored, whatever the saved state, using the string
    // form of its status.
    Alert currentAlert = alertStore.getAlert();
    if (currentAlert != null) {
      initialProps.putString("alarmStatus", currentAlert.getStatus().toString());
    }

    rootView.startReactApplication(this.reactInstanceManager, "noonlight-mobile-app", initialProps);

    setContentView(rootView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (reactInstanceManager != null) {
      // The manager is released only if it still points at this activity, so an activity that has
      // since become current is left alone.
      if (this.equals(reactInstanceManager.mCurrentActivity)) {
        UiThreadUtil.assertOnUiThread();

        reactInstanceManager.moveToBeforeCreateLifecycleState();

        reactInstanceManager.mCurrentActivity = null;
      }
    }
    if (rootView != null) {
      // Detach the root view from its React instance and unmount the JS application
      if (rootView.mReactInstanceManager != null && rootView.mIsAttachedToInstance) {
        ReactInstanceManager attachedManager = rootView.mReactInstanceManager;
        UiThreadUtil.assertOnUiThread();
        synchronized (attachedManager.mAttachedRootViews) {
          if (attachedManager.mAttachedRootViews.contains(rootView)) {
            ReactContext context = attachedManager.getCurrentReactContext();
            attachedManager.mAttachedRootViews.remove(rootView);
            if (context != null && context.hasActiveCatalystInstance()) {
              CatalystInstance catalystInstance = context.getCatalystInstance();
              UiThreadUtil.assertOnUiThread();
              // A UI manager type of 2 takes the ReactFabric unmount path; any other value goes
              // through AppRegistry.
              if (rootView.getUIManagerType() == 2) {
                catalystInstance.getJSModule(ReactFabric.class)
                    .unmountComponentAtNode(rootView.getRootViewTag());
              } else {
                catalystInstance.getJSModule(AppRegistry.class)
                    .unmountApplicationComponentAtRootTag(rootView.getRootViewTag());
              }
            }
          }
        }
        rootView.mReactInstanceManager = null;
        rootView.mIsAttachedToInstance = false;
      }
      rootView.mShouldLogContentAppeared = false;
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // While a manager exists, the menu key is consumed with no further action, so the default menu
    // handling does not run.
    if ((keyCode == KeyEvent.KEYCODE_MENU) && reactInstanceManager != null) {
      UiThreadUtil.assertOnUiThread();

      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    DaggerApplication.activityPaused();
    if (reactInstanceManager != null) {
      // These checks fail if a different activity is current, before the manager is paused on its
      // behalf.
      Assertions.assertNotNull(reactInstanceManager.mCurrentActivity);
      Assertions.assertCondition(
          this.equals(reactInstanceManager.mCurrentActivity),
          "Pausing an activity that is not the current activity, this is incorrect! "
              + "Current activity: "
              + reactInstanceManager.mCurrentActivity.getClass().getSimpleName()
              + " "
              + "Paused activity: "
              + getClass().getSimpleName());
      UiThreadUtil.assertOnUiThread();
      // The back handler is cleared before the paused state so back presses are no longer routed
      // to this paused activity.
      reactInstanceManager.mDefaultBackButtonImpl = null;
      reactInstanceManager.moveToBeforeResumeLifecycleState();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // On every resume, a user with a verified phone or an id but with location disabled or
    // unpermitted is sent to the permission screen. A null user would throw here.
    User user = userStore.getUser();
    if (user.hasVerifiedPhone() || user.getId() != null) {
      if (!user.hasEnabledLocation() || !user.hasEnabledLocationPermission()) {
        startActivity(new Intent(this, LocationPermissionActivity.class));
      }
    }
    DaggerApplication.activityResumed();
    if (reactInstanceManager != null) {
      UiThreadUtil.assertOnUiThread();
      reactInstanceManager.mDefaultBackButtonImpl = this;
      UiThreadUtil.assertOnUiThread();
      reactInstanceManager.mCurrentActivity = this;
      // In developer support mode, a listener is added only when the decor view is not yet
      // attached to a window.
      if (reactInstanceManager.mUseDeveloperSupport) {
        View decorView = reactInstanceManager.mCurrentActivity.getWindow().getDecorView();
        if (!ViewCompat.isAttachedToWindow(decorView)) {
          decorView.addOnAttachStateChangeListener(
              new ReactInstanceManager$4(reactInstanceManager, decorView));
        }
      }
      reactInstanceManager.moveToResumedLifecycleState(false);
    }
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
