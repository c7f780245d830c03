/*
 * Bound Android service that keeps Bluetooth state current. onCreate pulls the state, DAO, manager
 * and controller from the application component and gives the controller a reference to this
 * service. It then starts a repeating scan and announces the current connection state. Rebinding
 * announces the state again, and onDestroy stops the scan loop.
 */
package com.fenvolix.zenlavio.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;

import com.fenvolix.zenlavio.application.DaggerApplication;
import com.fenvolix.zenlavio.util.bluetooth.BluetoothManager;

import injection.AppComponent;
import injection.AppComponentImpl;

import data.BluetoothDao;
import data.BluetoothState;

import controller.BluetoothController;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BluetoothService extends Service {

    public final LocalBinder binder = new LocalBinder();

    public final static TimeUnit delayUnit = TimeUnit.SECONDS;

    public BluetoothManager bluetoothManager;

    public BluetoothDao bluetoothDao;

    public BluetoothState bluetoothState;

    public BluetoothController bluetoothController;

    public ScheduledExecutorService executor;

    @Override
    public void onCreate() {
        AppComponent component = DaggerApplication.component;
        // Member injection through the generated application component
        AppComponentImpl componentImpl = (AppComponentImpl) component;
        // The prepare calls are interleaved with the reads in this order; keep that order when
        // moving or adding lines.
        componentImpl.prepareInjection();
        componentImpl.prepareStateInjection();
        bluetoothState = componentImpl.bluetoothState();
        componentImpl.prepareDaoInjection();
        bluetoothDao = componentImpl.bluetoothDaoProvider.get();
        componentImpl.prepareManagerInjection();
        bluetoothManager = componentImpl.bluetoothManagerProvider.get();
        bluetoothController = componentImpl.bluetoothControllerProvider.get();
        bluetoothController.service = this;
        try {
            // Prevents a second scan loop if an executor is already set.
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor();
                // The first scan runs at once, and each later one starts 30 seconds after the
                // previous one finishes: a 5-second scan runs at 0, 35 and 70 seconds. If a scan
                // throws, the executor runs no further scans.
                executor.scheduleWithFixedDelay(() -> bluetoothManager.scan(), 0, 30, delayUnit);
            }
            bluetoothController.startBluetoothServiceChecks();
            bluetoothController.broadcastBluetoothState(bluetoothManager.isConnected(), true);
        } catch (Exception e) {

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int id) {
        // The system will not recreate this service on its own after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown stops future scans but lets a scan already running finish.
        executor.shutdown();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // Returning true makes the system call onRebind, not onBind, when clients bind again after
        // all have unbound.
        return true;
    }

    @Override
    public void onRebind(final Intent intent) {
        bluetoothController.broadcastBluetoothState(bluetoothManager.isConnected(), true);
        super.onRebind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Empty binder handed to bound clients; it exposes no methods.
     */
    public final class LocalBinder extends Binder {

    }

}
