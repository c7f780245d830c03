/*
 * Runs the pairing progress screen. onCreate starts bluetoothManager.connect() at once: the
 * connection work runs on the IO scheduler, and its outcome is delivered on the main thread to a
 * PairingStatusCallback and a PairingTimeoutCallback. Two atomic flags, cancelRequested and
 * pairAborted, are cleared in onCreate and onResume. cancelPair sets cancelRequested, shows
 * CancelPairDialog, and posts an ActivityRunnable to run two seconds later.
 */
package com.fenvolix.zenlavio.activity;

import actions.ActivityRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.bluetooth.BluetoothManager;
import com.fenvolix.zenlavio.util.bluetooth.ScanDeviceTracker;

import completion.ObserveOnCompletion;
import completion.SubscribeOnCompletion;

import databinding.TaserPairingBinding;

import devices.BleDeviceRepository;

import di.ActivityComponent;

import dialogs.CancelPairDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import mainthread.MainSchedulers;
import mainthread.MainThreadScheduler;

import observers.CompletionObserver;

import pairing.PairingStatusCallback;

import rx.Completion;
import rx.SubscribeScheduler;

import schedulers.IoSchedulers;

import ui.ActionClickListener;
import ui.PairingTimeoutCallback;

/**
 * This activity connects the user to their Taser.
 */
public class TaserPairingActivity extends BaseActivity {

  public static final int defaultFlag = 0;

  /**
   * Created in onCreate and shown by cancelPair.
   */
  public CancelPairDialog pairingDialog;
  public BluetoothManager bluetoothManager;
  public BleDeviceRepository deviceHelper;
  public ScanDeviceTracker scanDeviceTracker;
  /**
   * Set to true only by cancelPair; cleared in onCreate and onResume.
   */
  public final AtomicBoolean cancelRequested = new AtomicBoolean(false);
  /**
   * Set to false at every write in this class.
   */
  public final AtomicBoolean pairAborted = new AtomicBoolean(false);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final TaserPairingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_taser_pairing);
    binding.cancelPair.setOnClickListener(new ActionClickListener(this, 5));

    ActivityComponent component = (ActivityComponent) getActivityComponent(this);
    userRepository = component.singletonComponent.userRepository();
    appService = component.singletonComponent.appService();
    preferences = component.singletonComponent.preferencesProvider.get();
    activitySupport = component.activitySupport();
    bluetoothManager = component.singletonComponent.bluetoothManagerProvider.get();
    scanDeviceTracker = component.singletonComponent.scanDeviceTrackerProvider.get();
    deviceHelper = new BleDeviceRepository(component.singletonComponent.databaseProvider.get(),
        component.singletonComponent.userRepository());

    pairingDialog = new CancelPairDialog(this);
    // Mark cancel button as not hit yet
    cancelRequested.set(false);
    // Mark pairing as not aborted yet
    pairAborted.set(false);

    // Each creation of this activity starts a new connection attempt.
    Completion connectionObservable = bluetoothManager.connect();
    SubscribeScheduler scheduler = IoSchedulers.io;
    // Rejects a missing IO scheduler with a named NullPointerException before anything subscribes.
    if (scheduler == null) {
      throw new NullPointerException("scheduler is null");
    }
    // The connection work subscribes on the IO scheduler, and its result is then moved onto the
    // main thread, so both callbacks run on the UI thread.
    SubscribeOnCompletion subscribed = new SubscribeOnCompletion(connectionObservable, scheduler);
    MainThreadScheduler mainThread = MainSchedulers.mainThread();
    Completion observed = new ObserveOnCompletion(subscribed, mainThread);
    PairingStatusCallback statusCallback = new PairingStatusCallback(this);
    PairingTimeoutCallback timeoutCallback = new PairingTimeoutCallback(this, 0);
    // Subscribing here is what starts the connect.
    observed.subscribe(new CompletionObserver(statusCallback, timeoutCallback));
  }

  public void cancelPair(View view) {
    // A disabled button means cancel was already pressed, so repeat taps do nothing.
    if (view.isEnabled()) {
      // Disable cancel button
      view.setEnabled(false);

      pairingDialog.show();

      cancelRequested.set(true);
      pairAborted.set(false);
      // Handler() uses the calling thread's looper, the main thread here, and runs the action 2000
      // ms later.
      new Handler().postDelayed(new ActivityRunnable(this, 10), 2_000L);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();

    findViewById(R.id.cancel_pair).setEnabled(true);

    // Clears both flags each time the screen returns to the foreground, as onCreate does.
    cancelRequested.set(false);
    pairAborted.set(false);
  }
}
