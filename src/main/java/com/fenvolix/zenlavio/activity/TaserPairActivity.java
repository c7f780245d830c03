/*
 * Shows the pair screen for the device chosen in the shared BluetoothManager. onCreate shows that
 * device's name when a device is selected, and shows a pair-failed dialog when the
 * SHOW_FAILED_PAIR extra is true. pair disables its button and replaces the whole task with
 * TaserPairingActivity, and back or Up goes home.
 */
package com.fenvolix.zenlavio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.bluetooth.BluetoothManager;

import databinding.TaserPairBinding;

import di.ActivityComponent;

import dialogs.InfoDialog;

import ui.ViewClickListener;

/**
 * This activity connects the user to their Taser.
 */
public class TaserPairActivity extends BaseActivity {

  public BluetoothManager bluetoothManager;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityComponent component = (ActivityComponent) getActivityComponent(this);
    userRepository = component.singletonComponent.userRepository();
    appService = component.singletonComponent.appService();
    preferences = component.singletonComponent.preferencesProvider.get();
    activitySupport = component.activitySupport();
    bluetoothManager = component.singletonComponent.bluetoothManagerProvider.get();

    final TaserPairBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_taser_pair);
    binding.pairButton.setOnClickListener(new ViewClickListener(this, 5));

    getSupportActionBar().m(true);

    // Set new Taser name in text view
    if (bluetoothManager.getSelectedDevice() != null) {
      // Swaps the first "p+" prefix, in either case, for "Pulse+ ". For example, "P+1234" becomes
      // "Pulse+ 1234", and a name without "p+" is unchanged.
      binding.taserName.setText(
          bluetoothManager.getSelectedDevice().bleDevice.details.record.name
              .replaceFirst("(?i)p\\+", "Pulse+ "));
    }

    // A missing extra reads as false, so only a launch that sets it shows the dialog.
    if (getIntent().getBooleanExtra("SHOW_FAILED_PAIR", false)) {
      new InfoDialog(this, R.string.oops, R.string.taser_pair_failed, R.string.ok, null, 0, null,
          true).show();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Undoes the disable in pair, so the button works again when the screen returns to the
    // foreground.
    findViewById(R.id.pair_button).setEnabled(true);
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    navigateHome();
  }

  // Opens the pairing status screen
  public void pair(View view) {
    // A disabled button means a pair was already started, so repeat taps do nothing.
    if (view.isEnabled()) {
      // Disable pair button
      view.setEnabled(false);

      Intent intent = new Intent(this, TaserPairingActivity.class);
      // NEW_TASK with CLEAR_TASK removes every activity in the task, so the pairing screen becomes
      // the root and back cannot return here.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
      // overridePendingTransition(0, 0) runs after startActivity and finish, so neither screen
      // animates.
      finish();

      // No fancy transition when launching other activity
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Respond to the action bar's Up/Home button
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
