/*
 * Runs the scan for Tasers. onCreate pulls the shared BluetoothManager and ScanDeviceTracker. When
 * the SHOW_FAILED_SCAN extra is true it resets the manager with a callback built from this
 * activity; otherwise it calls startScan. startScan clears the results, runs a full-power scan on
 * the IO scheduler and passes each result, on the main thread, into a fresh list. cancelScan and
 * back both set the cancelled flag and stop the scan; cancel returns to the intro, and back goes
 * home.
 */
package com.fenvolix.zenlavio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.h_2;
import androidx.activity.o_2;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.bluetooth.BluetoothManager;
import com.fenvolix.zenlavio.util.bluetooth.ScanDeviceTracker;

import databinding.TaserScanBinding;

import di.ActivityComponent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import mainthread.MainSchedulers;
import mainthread.MainThreadScheduler;

import observers.CallbackObserver;

import rx.FlowableConfig;
import rx.ScanFlowable;
import rx.SubscribeScheduler;

import scanning.ScanErrorHandler;

import schedulers.IoSchedulers;

import streams.ObserveOnStream;
import streams.SubscribeOnStream;

import ui.ActionClickListener;
import ui.ListAddConsumer;
import ui.ScanCompleteAction;

/**
 * This activity scans for Tasers.
 */
public class TaserScanActivity extends BaseActivity {

  public static final int defaultFlag = 0;

  /**
   * Cleared in onCreate; set by cancelScan and onBackPressed before the scan is stopped.
   */
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public BluetoothManager bluetoothManager;
  public ScanDeviceTracker scanDeviceTracker;
  /**
   * Replaced by a new list at the start of each scan.
   */
  public ArrayList scanResults;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cancelled.set(false);

    configureWindow();

    ActivityComponent component = (ActivityComponent) getActivityComponent(this);
    userRepository = component.singletonComponent.userRepository();
    appService = component.singletonComponent.appService();
    preferences = component.singletonComponent.preferencesProvider.get();
    activitySupport = component.activitySupport();
    bluetoothManager = component.singletonComponent.bluetoothManagerProvider.get();
    scanDeviceTracker = component.singletonComponent.scanDeviceTrackerProvider.get();

    final TaserScanBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_taser_scan);
    binding.cancelButton.setOnClickListener(new ActionClickListener(this, 6));

    getSupportActionBar().m(true);

    if (getIntent().getBooleanExtra("SHOW_FAILED_SCAN", false)) {
      // This branch does not call startScan directly; it hands the reset a callback built from
      // this activity.
      bluetoothManager.reset(new h_2(this, 9));
    } else {
      startScan();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Re-enables the cancel button that cancelScan disables.
    findViewById(R.id.cancel_button).setEnabled(true);
  }

  public final void startScan() {
    // Each scan starts with an empty list, and the ListAddConsumer below writes into this same
    // list.
    scanResults = new ArrayList<>();
    // Tells the tracker a new scan is starting before any result arrives.
    scanDeviceTracker.newScan();
    ScanFlowable scanObservable = bluetoothManager.fullPowerScan();
    SubscribeScheduler scheduler = IoSchedulers.io;
    if (scheduler == null) {
      throw new NullPointerException("scheduler is null");
    }
    SubscribeOnStream subscribed = new SubscribeOnStream<>(scanObservable, scheduler);
    MainThreadScheduler mainThread = MainSchedulers.mainThread();
    int bufferSize = FlowableConfig.bufferSize;
    o_2.m0(bufferSize, "bufferSize");
    // Results are moved to the main thread with a buffer of FlowableConfig.bufferSize items.
    ScanFlowable observed = new ObserveOnStream<>(subscribed, mainThread, bufferSize);
    ListAddConsumer addConsumer = new ListAddConsumer(scanResults, 3);
    ScanCompleteAction completeAction = new ScanCompleteAction(0);
    ScanErrorHandler errorHandler = new ScanErrorHandler(this, 6);
    // Subscribing starts the scan: items go to the list consumer, and completion and errors go to
    // their own handlers.
    observed.subscribe(new CallbackObserver<>(addConsumer, completeAction, errorHandler));
  }

  // Cancels scan
  public void cancelScan(View view) {
    // A disabled button means cancel was already pressed, so repeat taps do nothing.
    if (view.isEnabled()) {
      // Disable cancel button
      view.setEnabled(false);
      cancelled.set(true);
      bluetoothManager.stopScan();
      // The new intent carries no extras, so the intro reads SHOW_FAILED_SCAN as false and shows
      // no failure dialog.
      startActivity(new Intent(this, TaserIntroActivity.class));
      finish();
    }
  }

  @Override
  public final void onBackPressed() {
    // Leaving (back or Up) stops the scan, as cancelScan does.
    cancelled.set(true);
    bluetoothManager.stopScan();
    super.onBackPressed();
    navigateHome();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Respond to the action bar's Up/Home button
    if (item.getItemId() == android.R.id.home) {
      // Sends Up through onBackPressed, so Up also stops the scan and goes home.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
