/*
 * Builds BluetoothManager objects from five providers. get() pulls one value from each provider on
 * every call and passes them to newInstance, so every call constructs a new manager, although all
 * of them share the static l_2.d instance that the first one created. create is a static shorthand
 * for the constructor, and newInstance accepts the values directly with no providers involved.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import android.content.Context;

import data.BluetoothDao;

import notification.BluetoothNotificationManager;

import q9.a_2;

public final class BluetoothManager_Factory implements a_2<BluetoothManager> {
    /**
     * Providers are kept in the same order as the BluetoothManager constructor's parameters.
     */
    private final a_2<Context> contextProvider;

    private final a_2<BluetoothDao> daoProvider;

    private final a_2<BluetoothNotificationManager> bluetoothNotificationManagerProvider;

    private final a_2<BluetoothPacketProcessor> bluetoothPacketProcessorProvider;

    private final a_2<BluetoothScanFilter> bluetoothScanFilterProvider;

    public BluetoothManager_Factory(a_2<Context> contextProvider, a_2<BluetoothDao> daoProvider, a_2<BluetoothNotificationManager> bluetoothNotificationManagerProvider, a_2<BluetoothPacketProcessor> bluetoothPacketProcessorProvider, a_2<BluetoothScanFilter> bluetoothScanFilterProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
        this.bluetoothNotificationManagerProvider = bluetoothNotificationManagerProvider;
        this.bluetoothPacketProcessorProvider = bluetoothPacketProcessorProvider;
        this.bluetoothScanFilterProvider = bluetoothScanFilterProvider;
    }

    /**
     * Nothing is cached here. Each call queries all five providers again, so whether values are
     * shared depends entirely on those providers.
     */
    @Override
    public BluetoothManager get() {
        return newInstance(contextProvider.get(), daoProvider.get(), bluetoothNotificationManagerProvider.get(), bluetoothPacketProcessorProvider.get(), bluetoothScanFilterProvider.get());
    }

    public static BluetoothManager_Factory create(a_2<Context> contextProvider, a_2<BluetoothDao> daoProvider, a_2<BluetoothNotificationManager> bluetoothNotificationManagerProvider, a_2<BluetoothPacketProcessor> bluetoothPacketProcessorProvider, a_2<BluetoothScanFilter> bluetoothScanFilterProvider) {
        return new BluetoothManager_Factory(contextProvider, daoProvider, bluetoothNotificationManagerProvider, bluetoothPacketProcessorProvider, bluetoothScanFilterProvider);
    }

    /**
     * Builds the manager directly, for callers that already hold the five dependencies.
     */
    public static BluetoothManager newInstance(Context context, BluetoothDao dao, BluetoothNotificationManager bluetoothNotificationManager, BluetoothPacketProcessor bluetoothPacketProcessor, BluetoothScanFilter bluetoothScanFilter) {
        return new BluetoothManager(context, dao, bluetoothNotificationManager, bluetoothPacketProcessor, bluetoothScanFilter);
    }
}
