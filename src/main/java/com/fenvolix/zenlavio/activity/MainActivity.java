/*
 * Sets up the home screen. onCreate pulls its services from the application component, binds the
 * layout, attaches listeners to the buttons, drawer and animation, and asks for the notification
 * permission when it is needed. Each onResume resets the animation and controls and refreshes the
 * user's name and picture from the session. It also registers the device with the backend, but
 * only while the stored device info is flagged as changed. onResume and closeDrawer use fields
 * that only onCreate fills in, so they depend on the normal lifecycle order.
 */
package com.fenvolix.zenlavio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.S_2;

import bindings.ActivityBinding;

import callbacks.ResultCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolix.zenlavio.util.ApiLevels;
import com.fenvolix.zenlavio.util.PermissionUtil;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import data.DeviceInfoDao;

import di.ApplicationComponent;

import navigation.Navigator;

import operations.Operation;

import operators.ScheduledOperation;

import providers.InstanceProvider;

import results.PermissionLauncher;

import schedulers.Scheduler;
import schedulers.SchedulerProvider;

import scope.ScopeHolder;

import services.AuthManager;
import services.UserService;

import ui.ActionConsumer;
import ui.BackPressHandler;
import ui.BaseActivity;
import ui.ClickListener;
import ui.ResultConsumer;
import ui.TouchListener;

import workers.BackgroundSchedulers;

public final class MainActivity extends BaseActivity {
   public static final int DEFAULT_CODE;
   public PermissionLauncher notificationPermissionLauncher;
   public AuthManager authManager;
   public UserService userService;
   public DeviceInfoDao deviceInfoDao;
   public Navigator activityNavigator;
   public ConstraintLayout textContainer;
   public LottieAnimationView animationView;
   public ImageButton drawerButton;
   public DrawerLayout drawerLayout;
   public ActivityBinding binding;

   static {
      DEFAULT_CODE = 0;
   }

   /**
    * Finds the drawer at the start edge and hands it to the layout. A layout with no drawer there
    * throws IllegalArgumentException instead of failing silently.
    */
   public final void closeDrawer() {
      DrawerLayout drawerLayout = this.drawerLayout;
      // 8388611 is Gravity.START
      View drawerView = drawerLayout.e(8388611);
      if(drawerView == null) {
         throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
      }

      drawerLayout.o(drawerView);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 1 with RESULT_OK (-1) gets this handling. A cancelled result or any
      // other request code gets only the superclass behaviour.
      if(requestCode == 1 && resultCode == -1) {
         this.getSessionStore().setActive(false);
         this.startActivity(new Intent(this, PostCancelAlarmActivity.class));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Every dependency comes from the holder's component and is copied into a field here.
      // onResume later reads userService and deviceInfoDao.
      ScopeHolder holder = componentHolderOf(this);
      ApplicationComponent component = (ApplicationComponent) holder.component;
      this.preferenceStore = component.preferenceStore();
      this.logger = component.logger();
      this.featureFlags = holder.featureFlags();
      this.authManager = component.authManager();
      this.userService = component.userService();
      SharedPreferences preferences = component.sharedPreferences();
      // DeviceInfoDao wraps these shared preferences, and onResume reads the
      // DEVICE_INFO_HAS_CHANGED flag through that same preferences object.
      this.deviceInfoDao = new DeviceInfoDao(preferences);
      Activity activity = (Activity) ((InstanceProvider) holder.activityModule).instance;
      // The activity module must supply an instance. A null one fails here, before a Navigator can
      // be built around it.
      if(activity == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }

      this.activityNavigator = new Navigator(activity);
      // keep the screen on
      this.getWindow().addFlags(128);
      // Every view field and listener below comes from this binding, so these assignments must
      // follow the inflation.
      ActivityBinding activityBinding = (ActivityBinding) androidx.databinding.c_2.c(this, 2131492898);
      this.binding = activityBinding;
      ImageButton button = activityBinding.drawerButton;
      this.drawerButton = button;
      this.drawerLayout = activityBinding.drawerLayout;
      this.textContainer = activityBinding.textContainer;
      this.animationView = activityBinding.animationView;
      // Each ClickListener created in this method gets this activity and a distinct integer from 0
      // to 5, one per button.
      button.setOnClickListener(new ClickListener(this, 2));
      this.animationView.setOnTouchListener(new TouchListener(this));
      this.binding.alarmButton.setOnClickListener(new ClickListener(this, 3));
      // registerForActivityResult must be called before the activity reaches STARTED, which is why
      // the launcher is registered during creation.
      this.notificationPermissionLauncher = this.registerForActivityResult(new S_2(3), new ResultCallback(13));
      // POST_NOTIFICATIONS is a runtime permission only from Android 13. Older versions, or a
      // permission already granted, launch nothing.
      if(ApiLevels.INSTANCE.isAndroid13OrGreater()
            && !PermissionUtil.INSTANCE.isGranted("android.permission.POST_NOTIFICATIONS", this)) {
         this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      }

      this.binding.autoAlarmButton.setOnClickListener(new ClickListener(this, 4));
      this.binding.helpButton.setOnClickListener(new ClickListener(this, 5));
      this.binding.contactsButton.setOnClickListener(new ClickListener(this, 0));
      this.binding.voiceCommandsButton.setOnClickListener(new ClickListener(this, 1));
      ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 5));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The animation is restarted from frame 0 on every resume, so returning to the screen
      // replays it from a known state.
      this.animationView.a();
      this.animationView.setFrame(0);
      this.animationView.n.r(65, 86);
      // Controls are restored on every resume: the text container is set to VISIBLE (0), both
      // buttons are enabled, and the drawer lock mode is set to unlocked (0).
      this.textContainer.setVisibility(0);
      this.drawerButton.setEnabled(true);
      this.binding.alarmButton.setEnabled(true);
      this.binding.setName(this.getSession().getUser().getName());
      String profilePictureUrl = this.getSession().getUser().getProfilePictureUrl();
      // A null or empty URL gives false. Any non-empty string gives true, even one that fails to
      // parse below.
      this.binding.setHasProfilePicture(!(profilePictureUrl == null || profilePictureUrl.length() == 0));
      Uri profilePictureUri = null;
      try {
         profilePictureUri = Uri.parse(this.getSession().getUser().getProfilePictureUrl());
      } catch (Exception e) {
         // a missing or malformed URL leaves the picture unset
      }

      this.binding.setProfilePictureUri(profilePictureUri);
      this.drawerLayout.setDrawerLockMode(0);
      // The flag defaults to true when the key is absent, so a device with no stored flag
      // registers on its first resume.
      if(this.deviceInfoDao.preferences.getBoolean("DEVICE_INFO_HAS_CHANGED", true)) {
         // Registration runs on the IO background scheduler and is wrapped with the main-thread
         // scheduler. subscribe starts it with one consumer for completion and one for errors.
         ScheduledOperation registration = this.userService.registerDevice(this.deviceInfoDao.getDeviceInfo())
               .subscribeOn(BackgroundSchedulers.io);
         Scheduler mainThread = SchedulerProvider.mainThread();
         Operation operation = new ScheduledOperation(registration, mainThread, 0);
         ResultConsumer onComplete = new ResultConsumer(0);
         ActionConsumer completeAction = new ActionConsumer(2, onComplete);
         ResultConsumer onError = new ResultConsumer(1);
         operation.subscribe(completeAction, new ActionConsumer(3, onError));
      }
   }
}
