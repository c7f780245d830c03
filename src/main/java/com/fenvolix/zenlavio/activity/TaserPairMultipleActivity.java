/*
 * Lets the user choose among several found devices. onCreate pulls the shared ScanDeviceTracker
 * and BluetoothManager, builds an RxBleDeviceAdapter over the tracker's device list, attaches it
 * to the list view and resizes the list. It shows a pair-failed dialog when the SHOW_FAILED_PAIR
 * extra is true. onResume scrolls back to the top and lets the adapter accept clicks again, and
 * back or Up goes home.
 */
package com.fenvolix.zenlavio.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.ViewUtil;
import com.fenvolix.zenlavio.util.bluetooth.BluetoothManager;
import com.fenvolix.zenlavio.util.bluetooth.RxBleDeviceAdapter;
import com.fenvolix.zenlavio.util.bluetooth.ScanDeviceTracker;

import databinding.TaserPairMultipleBinding;

import di.ActivityComponent;

import dialogs.InfoDialog;

/**
 * This activity lets users pick between multiple Tasers.
 */
public class TaserPairMultipleActivity extends BaseActivity {

  /**
   * Created in onCreate and used again in onResume, so onResume depends on onCreate having run.
   */
  public RxBleDeviceAdapter deviceAdapter;
  public ScanDeviceTracker scanDeviceTracker;
  public BluetoothManager bluetoothManager;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    configureWindow();

    ActivityComponent component = (ActivityComponent) getActivityComponent(this);
    userRepository = component.singletonComponent.userRepository();
    appService = component.singletonComponent.appService();
    preferences = component.singletonComponent.preferencesProvider.get();
    activitySupport = component.activitySupport();
    scanDeviceTracker = component.singletonComponent.scanDeviceTrackerProvider.get();
    bluetoothManager = component.singletonComponent.bluetoothManagerProvider.get();

    final TaserPairMultipleBinding binding = DataBindingUtil.setContentView(this,
        R.layout.activity_taser_pair_multiple);

    getSupportActionBar().m(true);

    final ListView devicesListView = binding.devicesListView;
    devicesListView.setItemsCanFocus(false);
    // The adapter is given the tracker's device list and the BluetoothManager, and inflates each
    // row from device_item.
    deviceAdapter = new RxBleDeviceAdapter(bluetoothManager,
        this, R.layout.device_item, scanDeviceTracker.getDevices());
    devicesListView.setAdapter(deviceAdapter);
    deviceAdapter.notifyDataSetChanged();
    // Runs after the adapter is attached and notified, so the list already holds its items when it
    // is sized.
    ViewUtil.justifyListViewHeightBasedOnChildren(devicesListView);

    // A missing extra reads as false, so only a launch that sets it shows the dialog.
    if (getIntent().getBooleanExtra("SHOW_FAILED_PAIR", false)) {
      new InfoDialog(this, R.string.oops, R.string.taser_pair_failed, R.string.ok, null, 0, null,
          true).show();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Reset scrollview position to top
    ScrollView scrollView = findViewById(R.id.scrollView2);
    // fullScroll with FOCUS_UP and smoothScrollTo(0, 0) both move the scroll view back to its top.
    scrollView.fullScroll(ScrollView.FOCUS_UP);
    scrollView.smoothScrollTo(0, 0);

    // Allow clicks on Taser list items
    deviceAdapter.allowClicks();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    navigateHome();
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
