/*
 * Shows the manage screen for a paired Taser. onCreate pulls shared services, builds a
 * BleDeviceRepository from the database and user repository, binds the layout, and attaches
 * listeners to the disconnect, learn-more and send-location buttons and to the auto-emergency
 * switch. The switch starts in the state stored under the DISABLE_EMERGENCY_RESPONSE preference,
 * inverted. disconnectButton asks for confirmation with keep and disconnect actions, and onResume
 * re-enables the disconnect and emergency controls.
 */
package com.fenvolix.zenlavio.activity;

import actions.ActivityRunnable;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.bluetooth.BluetoothManager;

import databinding.TaserManageBinding;

import devices.BleDeviceRepository;

import di.ActivityComponent;

import dialogs.InfoDialog;

import prefs.AppPreferences;

import ui.ActionClickListener;
import ui.BluetoothBaseActivity;
import ui.EmergencyToggleListener;
import ui.NavigateClickListener;
import ui.ViewClickListener;

/**
 * This activity lets users manage their paired Taser.
 */
public class TaserManageActivity extends BluetoothBaseActivity {

  public static final int defaultFlag = 0;

  public BluetoothManager bluetoothManager;

  /**
   * Taken from the same preferencesProvider as the inherited preferences field; onCreate reads
   * DISABLE_EMERGENCY_RESPONSE through it.
   */
  public AppPreferences settings;

  public BleDeviceRepository deviceHelper;

  // Disconnect taser button on click
  public void disconnectButton(View view) {
    // The keep action is built from the clicked view and the disconnect action from this activity;
    // the final true matches the other InfoDialog calls.
    InfoDialog dialog = new InfoDialog(this, R.string.disconnect_confirmation_header,
        R.string.disconnect_confirmation_body, R.string.disconnect_confirmation_keep,
        new androidx.activity.b_2(view, 8),
        R.string.disconnect_confirmation_disconnect,
        new ActivityRunnable(this, 9), true);
    dialog.show();
  }

  // Learn more popup
  public void learnMore(View view) {
    new InfoDialog(this, 0, R.string.taser_learn_more, 0, null, 0, null, true).show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityComponent component = (ActivityComponent) getActivityComponent(this);
    userRepository = component.singletonComponent.userRepository();
    appService = component.singletonComponent.appService();
    preferences = component.singletonComponent.preferencesProvider.get();
    activitySupport = component.activitySupport();
    bluetoothManager = component.singletonComponent.bluetoothManagerProvider.get();
    settings = component.singletonComponent.preferencesProvider.get();
    // Each activity instance creates its own repository over the shared database and user
    // repository.
    deviceHelper = new BleDeviceRepository(component.singletonComponent.databaseProvider.get(),
        component.singletonComponent.userRepository());

    final TaserManageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_taser_manage);
    binding.disconnectButton.setOnClickListener(new ActionClickListener(this, 4));
    binding.learnMoreButton.setOnClickListener(new ViewClickListener(this, 4));
    // The listener is attached before the setChecked call below, so that call reaches
    // EmergencyToggleListener whenever it changes the switch's state.
    binding.autoEmtSwitch.setOnCheckedChangeListener(new EmergencyToggleListener(this));
    binding.sendLocationButton.setOnClickListener(new NavigateClickListener(this, 4));

    getSupportActionBar().m(true);
    // The switch is on unless the preference is true; a missing key reads as false, so the default
    // is on.
    binding.autoEmtSwitch.setChecked(
        !settings.sharedPreferences.getBoolean("DISABLE_EMERGENCY_RESPONSE", false));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Re-enables both controls each time the screen returns to the foreground.
    findViewById(R.id.disconnect_button).setEnabled(true);
    findViewById(R.id.emergency_response).setEnabled(true);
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
