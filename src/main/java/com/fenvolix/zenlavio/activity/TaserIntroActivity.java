/*
 * Runs the intro step before a Taser scan. onCreate pulls shared services from the activity
 * component, binds the layout, attaches click listeners, shows a scan-failed dialog when the
 * SHOW_FAILED_SCAN extra is true, and registers a permissions launcher and an activity-result
 * launcher. checkLocationPermission and isLocationReady test the same two conditions: the
 * fine-location permission and the user's stored location-enabled flag. openScanScreen passes the
 * SHOW_FAILED_SCAN extra on to TaserScanActivity and finishes this screen. scan builds a
 * data-bound warning dialog whose connect button gets a listener tied to this activity.
 */
package com.fenvolix.zenlavio.activity;

import actions.ActivityRunnable;
import actions.ResultCallback;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.PermissionUtil;

import contracts.RequestMultiplePermissionsContract;
import contracts.StartActivityContract;

import databinding.TaserIntroBinding;
import databinding.WarningDialogBinding;

import di.ActivityComponent;

import dialogs.InfoDialog;

import permissions.PermissionResultCallback;

import res.ResourceLoader;

import ui.ActionClickListener;
import ui.DialogConnectListener;
import ui.NavigateClickListener;
import ui.ViewClickListener;

/**
 * This activity presents the user with information about the Taser.
 */
public class TaserIntroActivity extends BaseActivity {

  public static final int defaultFlag = 0;

  /**
   * Stays null until onCreate assigns it from DataBindingUtil.setContentView.
   */
  public TaserIntroBinding binding = null;

  /**
   * Assigned only in onCreate; results go to a PermissionResultCallback built with this activity.
   */
  public ActivityResultLauncher<String[]> permissionsLauncher;

  public ActivityResultLauncher<Intent> activityLauncher;

  // Learn more popup
  public void learnMore(View view) {
    // Only the body string is given; the header and both button ids are 0 and both actions are
    // null.
    new InfoDialog(this, 0, R.string.taser_learn_more, 0, null, 0, null, true).show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The inherited fields assigned below must be set before any method that reads them, such as
    // checkLocationPermission and isLocationReady, which both call userRepository.
    ActivityComponent component = (ActivityComponent) getActivityComponent(this);
    userRepository = component.singletonComponent.userRepository();
    appService = component.singletonComponent.appService();
    preferences = component.singletonComponent.preferencesProvider.get();
    activitySupport = component.activitySupport();

    // Databinding
    binding = DataBindingUtil.setContentView(this, R.layout.activity_taser_intro);
    // Each listener is built with this activity and an int argument; the three buttons use three
    // different listener classes.
    binding.addPleaeButton.setOnClickListener(new NavigateClickListener(this, 3));
    binding.connectTaserButton.setOnClickListener(new ActionClickListener(this, 2));
    binding.learnMoreButton.setOnClickListener(new ViewClickListener(this, 3));
    getSupportActionBar().m(true);

    // An intent without this extra reads as false, so a plain launch shows no dialog.
    if (getIntent().getBooleanExtra("SHOW_FAILED_SCAN", false)) {
      new InfoDialog(this, R.string.taser_scan_failed_header,
          R.string.taser_scan_failed_body, R.string.ok, null, 0, null, true).show();
    }

    // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
    // which is why both launchers are registered here in onCreate.
    permissionsLauncher = registerForActivityResult(
        new RequestMultiplePermissionsContract(),
        new PermissionResultCallback(this, 10));

    activityLauncher = registerForActivityResult(
        new StartActivityContract(),
        new ResultCallback(this, 8));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Re-enables scan_button each time the screen returns to the foreground, whatever state it was
    // left in.
    findViewById(R.id.scan_button).setEnabled(true);
  }

  public final void openAppSettings() {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // A "package" URI with the app's package name makes the settings action open this app's own
    // details page.
    Uri uri = Uri.fromParts("package", "com.fenvolix.zenlavio", null);
    intent.setData(uri);
    // FLAG_ACTIVITY_NEW_TASK opens the settings page in its own task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  public final void checkLocationPermission() {
    InfoDialog dialog;

    // The permission is checked before the stored flag, so a user missing both sees only the
    // permission dialog. Its body text depends on PermissionUtil.isAndroid10OrGreater.
    if (!PermissionUtil.isGranted("android.permission.ACCESS_FINE_LOCATION", this)) {
      dialog = new InfoDialog(this, R.string.location_permission_missing_header,
          PermissionUtil.isAndroid10OrGreater ? R.string.before_pair_enable_location_permission_android10 : R.string.before_pair_enable_location_permission,
          R.string.go_to_settings, new androidx.activity.b_2(this, 7), 0, null, false);
    } else if (!userRepository.getUser().getHasEnabledLocation()) {
      // Reached only when the permission is granted but the user's stored location flag is false.
      dialog = new InfoDialog(this,
          R.string.location_permission_missing_header, R.string.before_pair_enable_location,
          R.string.go_to_settings, new ActivityRunnable(this, 8), 0, null, false);
    } else {
      // We're good.
      return;
    }

    // Shown only when one of the two checks above failed; when both pass, the method returns
    // earlier.
    dialog.show();
  }

  public final boolean isLocationReady() {
    // True exactly when checkLocationPermission would show no dialog. Because of short-circuit
    // evaluation, the permission is not queried when the stored flag is false.
    return userRepository.getUser().getHasEnabledLocation()
        && PermissionUtil.isGranted("android.permission.ACCESS_FINE_LOCATION", this);
  }

  // Shows the end of Taser support dialog
  public void scan(View view) {
    // Inflates dialog_warning with no parent, so the AlertDialog built below hosts it.
    WarningDialogBinding bindingMessageDialog = DataBindingUtil.d(
        LayoutInflater.from(this), R.layout.dialog_warning, null);
    bindingMessageDialog.setTitle(getString(R.string.dialog_ending_taser_support_title));
    bindingMessageDialog.setBody(getString(R.string.dialog_ending_taser_support_body));
    bindingMessageDialog.setConfirmText(getString(R.string.connect_title));
    bindingMessageDialog.setCloseText(getString(R.string.close));
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(bindingMessageDialog.getRoot());
    // The dialog must exist before the two listeners below, since both are built with it.
    final AlertDialog dialog = builder.create();
    bindingMessageDialog.closeButton.setOnClickListener(new ActionClickListener(dialog, 3));
    bindingMessageDialog.connectButton.setOnClickListener(new DialogConnectListener(this, dialog));
    dialog.show();
    Window window = dialog.getWindow();
    Resources resources = getResources();
    ThreadLocal<TypedValue> typedValues = ResourceLoader.typedValues;
    // Sets the modal_background drawable on the window of the dialog, which is already showing.
    window.setBackgroundDrawable(ResourceLoader.DrawableLoader.getDrawable(
        resources, R.drawable.modal_background, null));
  }

  public final void openScanScreen() {
    Intent intent = new Intent(this, TaserScanActivity.class);
    // Copies the flag forward; TaserScanActivity reads it to choose between a Bluetooth reset and
    // an immediate scan.
    intent.putExtra("SHOW_FAILED_SCAN", getIntent().getBooleanExtra("SHOW_FAILED_SCAN", false));
    startActivity(intent);
    // Closes the intro. Cancelling in TaserScanActivity starts a fresh intro without the
    // SHOW_FAILED_SCAN extra.
    finish();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Respond to the action bar's Up/Home button
    if (item.getItemId() == android.R.id.home) {
      // Sends Up through onBackPressed so both ways of leaving act the same.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
