/*
 * Coordinates scanning for, connecting to and resetting a BLE peripheral through one static
 * manager instance kept in l_2.d. Each scan first reconfigures that manager, with the default or
 * the low-power config, and then emits device wrappers that are reused per device key. A caller
 * picks a device with setSelectedDevice, and connect then subscribes to that device's packet and
 * connection-state streams and returns an object that connects on demand. Packets go to
 * BluetoothPacketProcessor. Each connected state stores the device identifier in preferences and
 * reads a characteristic. Subscriptions are grouped into a scan holder and an event holder so that
 * disconnect, completeScan and repeated connects can drop them together.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import a7.i_2;
import a7.l_2;
import a7.m_2;
import a7.p_2;
import a7.q_2;
import a7.s_2;
import a7.t_2;

import android.content.Context;
import android.content.SharedPreferences;

import c7.h0_2;
import c7.u_2;

import com.fenvolix.zenlavio.model.NLBluetoothDevice;

import data.BluetoothDao;

import g9.d_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import notification.BluetoothNotificationManager;

import s8.f_2;

import t3.j_2;

import t6.g0_2;
import t6.i0_2;
import t6.k_2;
import t6.n;
import t6.o0_2;
import t6.q0_2;
import t6.w0_2;
import t6.x0_2;
import t6.y0_2;

import u8.a_2;

import x8.c;

import y6.a1;
import y6.o2_2;
import y6.p3_2;
import y6.q3_2;
import y6.s1_2;
import y6.t0_2;
import y6.v0;
import y6.y_2;
import y6.z2_2;
import y6.z3;

public class BluetoothManager {

    private static final String TAG = BluetoothManager.class.getSimpleName();

    /**
     * Characteristic read in persistIdentifierAndSubscribe whenever a state event counts as
     * connected.
     */
    private static final UUID CHARACTERISTIC_UUID =
            h0_2.c("8CF61501-8B39-4393-9210-8F1BCE50AF0C");

    private final BluetoothDao dao;
    /**
     * The device that connect, connectDevice and the persist methods act on. It is null until
     * setSelectedDevice receives a non-null value, and only a successful disconnect sets it back
     * to null.
     */
    private AtomicReference<i_2> selectedDevice =
            new AtomicReference<>(null);
    private BluetoothNotificationManager bluetoothNotificationManager;
    private final BluetoothPacketProcessor bluetoothPacketProcessor;
    private final BluetoothScanFilter bluetoothScanFilter;

    // Track the scanning subscriptions to allow for the scan to be terminated
    // in favor of another scan (either high power scan or low power scan)
    private a_2 scanCompositeDisposable = new a_2();

    // Track the connection event subscriptions to ensure there are no duplicates
    // in the event of multiple state transitions.
    private a_2 eventCompositeDisposable = new a_2();

    /**
     * Selectors for getDisposable; any other value yields a new holder that is not stored.
     */
    private static final int SCAN_DISPOSABLE = 0;
    private static final int EVENT_DISPOSABLE = 1;
    /**
     * This one manager serves both scan modes. fullPowerScan and lowPowerScan each replace its
     * configuration before scanning, so the most recent call decides which config is active.
     */
    private final l_2 fullPowerBleManager;

    public BluetoothManager(
        Context context, BluetoothDao dao,
        BluetoothNotificationManager bluetoothNotificationManager,
        BluetoothPacketProcessor bluetoothPacketProcessor,
        BluetoothScanFilter bluetoothScanFilter){
        this.dao = dao;

        this.bluetoothNotificationManager = bluetoothNotificationManager;
        this.bluetoothPacketProcessor = bluetoothPacketProcessor;
        this.bluetoothScanFilter = bluetoothScanFilter;

        m_2 config = new m_2();
        // l_2.d is static, so only the first BluetoothManager creates it, using its own context
        // and a default m_2. Later instances reuse that manager, and the context passed to them is
        // not used here.
        if (l_2.d == null) {
            l_2.d = new l_2(context, config);
        }
        fullPowerBleManager = l_2.d;
    }

    /**
     * Returns the stored holder for the given type, first replacing it with a new one if its h
     * flag is set. The replacement is written back to the field, so every later caller gets it.
     */
    private a_2 getDisposable(int type) {

        if (type == SCAN_DISPOSABLE) {
            if (scanCompositeDisposable.h) {
                scanCompositeDisposable = new a_2();
            }
            return scanCompositeDisposable;
        }
        else  if (type == EVENT_DISPOSABLE) {
            if (eventCompositeDisposable.h) {
                eventCompositeDisposable = new a_2();
            }
            return eventCompositeDisposable;

        }
        return new a_2();

    }

    /**
     * Restores a fresh default config, then scans with mode c7.m_2.g and a filter that checks only
     * the service UUID.
     */
    public s8.l_2<i_2> fullPowerScan() {
        fullPowerBleManager.a(new m_2());
        return scan(fullPowerBleManager, c7.m_2.g, bluetoothScanFilter::onScanFilterNew);
    }

    public i_2 getSelectedDevice() {
        return selectedDevice.get();
    }

    /**
     * Applies the low-power config, then scans with mode c7.m_2.h and a filter that needs both the
     * service UUID and the stored device's address.
     */
    public s8.l_2<i_2> lowPowerScan() {
        fullPowerBleManager.a(new LowPowerRxBleManagerConfig());
        return scan(fullPowerBleManager, c7.m_2.h, bluetoothScanFilter::onScanFilterOld);
    }

    private s8.l_2<i_2> scan(
            l_2 manager,
            c7.m_2 scanningMode,
            x0_2 scanFilter) {
        // The scan is wrapped as a callback that receives an emitter; scanWith does the actual
        // work each time that callback runs.
        s8.n onSubscribe = emitter -> scanWith(manager, scanningMode, scanFilter, emitter);
        return new f9.b_2<>(onSubscribe);
    }

    public void setSelectedDevice(i_2 device) {
        // Null is ignored, so a selection can only be cleared through disconnect.
        if (device != null) {
            this.selectedDevice.set(device);
        }
    }

    public void refreshNotification(boolean isTracking) {
        bluetoothNotificationManager.updateNotification(isConnected(), isTracking);
    }

    /**
     * Requires a selected device, because device.c is dereferenced without a null check.
     */
    public s8.a_2 connect() {
        // Let's remove inner observable in case of double subscription
       getDisposable(EVENT_DISPOSABLE).c();

        // The holder is fetched again after c(). If its h flag is now set, the subscriptions below
        // go into a replacement holder.
        a_2 disposable = getDisposable(EVENT_DISPOSABLE);
        i_2 device = selectedDevice.get();
        // The packet stream is built once per device wrapper and cached in device.c, so a later
        // connect on the same wrapper reuses it.
        if (device.c == null) {
            a7.b_2 source = new a7.b_2(device, 0);
            int bufferSize = f_2.g;
            d9.b_2 created = new d9.b_2<>(source);
            device.c = new d9.h_2<>(created, new j_2(7)).c();
        }
        f_2 responsePackets = device.c.c();
        j9.c packetSubscriber = new j9.c<>(bluetoothPacketProcessor::process);
        responsePackets.d(packetSubscriber);
        disposable.d(packetSubscriber);

        a_2 disposable1 = getDisposable(EVENT_DISPOSABLE);
        i_2 device1 = selectedDevice.get();
        // The connection-state stream is built and cached the same way, in device.b. Every state
        // it emits goes to persistIdentifierAndSubscribe.
        if (device1.b == null) {
            a7.b_2 source = new a7.b_2(device1, 1);
            d9.b_2 created = new d9.b_2<>(source);
            device1.b = new d9.h_2<>(created, new j_2(8)).c();
        }
        f_2 connectionStates = device1.b.c();
        j9.c stateSubscriber = new j9.c<>(this::persistIdentifierAndSubscribe);
        connectionStates.d(stateSubscriber);
        disposable1.d(stateSubscriber);

        // The connection itself happens in connectDevice, which receives an emitter from the
        // returned object.
        return new c9.a_2(this::connectDevice);

    }

    public boolean isConnected() {
        return selectedDevice.get() == null ?
                false :
                selectedDevice.get()
                        .a.k(k_2.CONNECTED);
    }

    /**
     * Plain CONNECTING also counts as reconnecting here. Returns false when nothing is selected.
     */
    public boolean isReconnecting() {
        return selectedDevice.get() == null ?
                false :
                selectedDevice.get()
                .a.i.z0(new k_2[] {
                        k_2.RECONNECTING_LONG_TERM,
                        k_2.RECONNECTING_SHORT_TERM,
                        k_2.RETRYING_BLE_CONNECTION,
                        k_2.CONNECTING});

    }

    /**
     * Removes BLUETOOTH_IDENTIFIER and DISABLE_EMERGENCY_RESPONSE with commit before any radio
     * disconnect is attempted. With no selected device the result stays true, so the selection is
     * still cleared and c() is still called on both holders. If the device's disconnect returns
     * false, the selection and subscriptions are kept.
     */
    public boolean disconnect() {
        boolean disconnected = true;
        SharedPreferences.Editor editor = dao.preferences.edit();
        editor.remove("BLUETOOTH_IDENTIFIER");
        editor.remove("DISABLE_EMERGENCY_RESPONSE");
        editor.commit();

        i_2 device = selectedDevice.get();
        if (device != null) {
            disconnected = device.a.i.disconnect();
        }

        if (disconnected) {
            selectedDevice.set(null);
            getDisposable(SCAN_DISPOSABLE).c();
            getDisposable(EVENT_DISPOSABLE).c();
        }
        return disconnected;
    }

    /**
     * On success the identifier is stored and the emitter's a() is called. On error the Throwable
     * goes through reportConnectError to the emitter's b().
     */
    private void connectDevice(s8.b_2 emitter) {
        s8.a_2 connection = new c9.a_2(new k3.b_2(selectedDevice.get(), 6));
        connection.a(new b9.d_2(
                () -> persistIdentifier(emitter),
                e -> reportConnectError(emitter, e)));
    }

    private static void runOnReset(Runnable callback, w0_2.b_2 resetEvent) {
        // Only a COMPLETED reset event runs the callback; every other event is ignored.
        if (resetEvent.g.equals(w0_2.a_2.COMPLETED)) {
            callback.run();
        }
    }

    /**
     * commit writes synchronously, so the identifier is already in preferences when the emitter is
     * told the connection completed.
     */
    private void persistIdentifier(s8.b_2 emitter) {
        NLBluetoothDevice device = new NLBluetoothDevice(selectedDevice.get().a());
        SharedPreferences.Editor editor = dao.preferences.edit();
        editor.putString("BLUETOOTH_IDENTIFIER", device.getDeviceIdentifier());
        editor.commit();
        ((c9.a_2.a_3) emitter).a();
    }

    private static void reportConnectError(s8.b_2 emitter, Throwable e) {
        Objects.toString((g0_2.a_2) ((b7.a_2) e).g);
        ((c9.a_2.a_3) emitter).b(e);
    }

    /**
     * Runs for every connection-state event, but only events for which CONNECTED.e(g, h) is true
     * store the identifier and read CHARACTERISTIC_UUID. The read joins the event holder, so
     * disconnect drops it. Its errors go to the empty handler.
     */
    private void persistIdentifierAndSubscribe(p_2 state) {
        t6.h0_2.a_2 stateEvent = (t6.h0_2.a_2) state.h;
        if (k_2.CONNECTED.e(
                stateEvent.g, stateEvent.h)) {
            NLBluetoothDevice device = new NLBluetoothDevice(selectedDevice.get().a());
            SharedPreferences.Editor editor = dao.preferences.edit();
            editor.putString("BLUETOOTH_IDENTIFIER", device.getDeviceIdentifier());
            editor.commit();

            t6.p_2 request =
                    new t6.p_2(
                            CHARACTERISTIC_UUID);
            a_2 disposable1 = getDisposable(EVENT_DISPOSABLE);
            g9.a_2 read = new g9.a_2<>(new t3.p_2(selectedDevice.get(), request, null));
            disposable1.d(
                    new d_2<>(read, new i0.a_2(11))
                            .b((c<t_2>) BluetoothManager::handlePacketResponse,
                                    (c<Throwable>) e -> {})
            );
        }
    }

    private static void handlePacketResponse(t_2 result) {
        byte leadingByte;
        // The byte is read only from a successful response that holds at least one byte, so an
        // empty payload never causes an index error.
        if (((q0_2.a_2) result.h).k == q0_2.b_2.SUCCESS &&
                ((q0_2.a_2) result.h).j.length > 0) {
            leadingByte = ((q0_2.a_2) result.h).j[0];
        }
    }

    public void stopScan() {
        fullPowerBleManager.a.a.t();
    }

    /**
     * The listener is registered before the RESETTING check. A call made while a reset is already
     * under way still adds its callback, but it does not start a second reset.
     */
    public void reset(Runnable callback) {
        l_2 manager = fullPowerBleManager;
        w0_2 resultListener = resetEvent -> runOnReset(callback, resetEvent);
        v0 bleManager = manager.a.a;
        z3 listenerSet = bleManager.r;
        if (listenerSet != null)
            listenerSet.i.add(resultListener);
        else
            bleManager.r = new z3(
                    resultListener,
                    (o2_2) bleManager.k.h,
                    bleManager.f.postCallbacksToMainThread);
        if (!bleManager.i(n.RESETTING)) {
            bleManager.j.a(
                    n.RESETTING,
                    y6.q_2.a_2.INTENTIONAL);
            // A z2_2 task is queued only when the config enables the crash resolver for resets.
            if (bleManager.f.enableCrashResolverForReset) {
                bleManager.m.a(
                        new z2_2(
                                bleManager, bleManager.d));
            }

            // The turn-off steps are skipped when the state is already OFF or TURNING_OFF. The
            // final q3_2 task is queued in either case.
            if (!bleManager.j(new n[] {n.TURNING_OFF, n.OFF})) {
                // Records the change from ON to TURNING_OFF as intentional, but only if the state
                // is currently ON.
                if (bleManager.i(n.ON))
                    bleManager.j.f(
                            y6.q_2.a_2.INTENTIONAL,
                            -1,
                            n.TURNING_OFF,
                            true,
                            n.ON,
                            false);
                s1_2 connectionSet = bleManager.g;
                y_2 highestPriority =
                        y_2.CRITICAL;
                connectionSet.b();
                s1_2 deviceSet = bleManager.g;
                t6.c0_2.b_2 cancellationReason =
                        t6.c0_2.b_2.CANCELLED_FROM_BLE_TURNING_OFF;
                Iterator<y6.d_2> iterator = deviceSet.d().iterator();

                // Each connection whose adapter state is 11 or 12 is cancelled with priority
                // CRITICAL and reason CANCELLED_FROM_BLE_TURNING_OFF; all other connections are
                // left as they are.
                while (iterator.hasNext()) {
                    y6.e_2 priorityConnection = (y6.d_2) iterator.next();
                    int adapterState = priorityConnection.G0().a.d().i();
                    // 12: adapter on, 11: adapter turning on
                    if (adapterState == 12 || adapterState == 11) {
                        priorityConnection.Q(highestPriority, cancellationReason);
                    }
                }

                a1 currentIsolatedConnection = bleManager.F;
                if (currentIsolatedConnection != null)
                    currentIsolatedConnection.e1(
                            u_2.b_2.INTENTIONAL);
                bleManager.m.a(
                        new p3_2(
                                bleManager,
                                false,
                                new t0_2(bleManager, 1)));
            }

            bleManager.m.a(
                    new q3_2(
                            bleManager,
                            false,
                            new t0_2(bleManager, 0)));
        }
    }

    /**
     * Runs for every manager state event but acts only when SCANNING.e(g, h) is true. onComplete
     * is skipped if the emitter's a() already returns true. y8.b_2.a runs in finally even if
     * onComplete throws, and then c() is called on the scan holder.
     */
    private void completeScan(s8.m_2 emitter, s_2 state) {
        o0_2.a_2 stateEvent = (o0_2.a_2) state.h;
        if (n.SCANNING.e(
                stateEvent.g, stateEvent.h)) {
            f9.b_2.a_2 createEmitter = (f9.b_2.a_2) emitter;
            if (!createEmitter.a()) { try { createEmitter.g.onComplete(); } finally {
                    y8.b_2.a(createEmitter); } }
            getDisposable(SCAN_DISPOSABLE).c();
        }
    }

    /**
     * l_2.c is a static map shared by all scans and keyed by device.i.v0(). The first result for a
     * key creates the i_2 wrapper, and later results reuse it, so the streams that connect caches
     * on that wrapper survive new scans. For example, two results with the same key emit the same
     * object twice.
     */
    private static void emitDevice(s8.m_2 emitter, q_2 result) {
        t6.h_2 device = ((i0_2.a_2) result.h).g;

        HashMap bleDevices =
                l_2.c;

        i_2 bleDevice = (i_2) bleDevices.get(device.i.v0());

        if (bleDevice == null) {
            bleDevice = new i_2(device);
            bleDevices.put(device.i.v0(), bleDevice);
        }

        ((f9.b_2.a_2) emitter)
                .b(bleDevice);
    }

    private void scanWith(
            l_2 manager,
            c7.m_2 scanningMode,
            x0_2 scanFilter,
            s8.m_2 emitter) {
        // The manager-state stream is built once and cached in manager.b. Each scan adds its own
        // completeScan subscriber to it.
        if (manager.b == null) {
            k3.b_2 source = new k3.b_2(manager, 7);
            int bufferSize = f_2.g;
            d9.b_2 created = new d9.b_2<>(source);
            manager.b = new d9.h_2<>(created, new a7.k_2(manager, 0)).c();
        }
        f_2 managerStates = manager.b.c();
        managerStates.d(new j9.c<>((s_2 state) -> completeScan(emitter, state)));

        y0_2 scanOptions = new y0_2();
        // A negative a in the requested mode falls back to c7.m_2.d. For example, a mode with a =
        // -1.0 is replaced, while a mode with 0.0 is kept.
        scanOptions.a = scanningMode.a < 0.0 ? c7.m_2.d : scanningMode;
        scanOptions.b = scanFilter;
        a_2 disposable = getDisposable(SCAN_DISPOSABLE);
        f9.b_2 scanSource = new f9.b_2<>(new s3.i_2(2, manager, scanOptions));
        s8.l_2 scanResults = new f9.d_2<>(scanSource, new a7.k_2(manager, 1));
        // Each result is emitted through emitDevice, and errors go to e7.d_2 together with the
        // emitter. The observer joins the scan holder so that disconnect and completeScan can drop
        // it.
        b9.f_2 scanObserver = new b9.f_2<>(
                (q_2 scanResult) -> emitDevice(emitter, scanResult),
                new e7.d_2(emitter, 4),
                z8.a_2.b);
        scanResults.a(scanObserver);
        disposable.d(scanObserver);
    }

}
