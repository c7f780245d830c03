/*
 * Supplies BluetoothScanFilter instances, building a new filter around the provider's BluetoothDao
 * on every get() call. create and newInstance are static shorthands.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import data.BluetoothDao;

import q9.a_2;

public final class BluetoothScanFilter_Factory implements a_2<BluetoothScanFilter> {
    private final a_2<BluetoothDao> bluetoothDaoProvider;

    public BluetoothScanFilter_Factory(a_2<BluetoothDao> bluetoothDaoProvider) {
        this.bluetoothDaoProvider = bluetoothDaoProvider;
    }

    /**
     * The provider is asked for a value on every call; nothing is cached here.
     */
    @Override
    public BluetoothScanFilter get() {
        return newInstance(bluetoothDaoProvider.get());
    }

    public static BluetoothScanFilter_Factory create(a_2<BluetoothDao> bluetoothDaoProvider) {
        return new BluetoothScanFilter_Factory(bluetoothDaoProvider);
    }

    public static BluetoothScanFilter newInstance(BluetoothDao bluetoothDao) {
        return new BluetoothScanFilter(bluetoothDao);
    }
}
