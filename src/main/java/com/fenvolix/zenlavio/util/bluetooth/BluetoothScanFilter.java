/*
 * Decides which scan results to accept. Both filters require the advertised service list to
 * contain SERVICE_UUID. The old filter also requires the device address to equal the stored device
 * identifier.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import c7.h0_2;

import data.BluetoothDao;

import java.util.UUID;

import t6.x0_2;

public class BluetoothScanFilter {
    private static final String TAG = BluetoothScanFilter.class.getSimpleName();

    private static final UUID SERVICE_UUID =
            h0_2.c("8CF61500-8B39-4393-9210-8F1BCE50AF0C");

    private BluetoothDao bluetoothDao;

    public BluetoothScanFilter(BluetoothDao bluetoothDao) {
        this.bluetoothDao = bluetoothDao;
    }

    public x0_2.a_2 onScanFilterNew(x0_2.b_2 scanResult) {
        if (scanResult.h.contains(SERVICE_UUID)) {
            return new x0_2.a_2(true);
        }

        return new x0_2.a_2(false);
    }

    /**
     * The stored device is looked up on every call and dereferenced directly, so one must exist
     * while this filter is in use. The address comparison uses String.equals, so it is exact and
     * case-sensitive.
     */
    public x0_2.a_2 onScanFilterOld(x0_2.b_2 scanResult) {
        if (scanResult.h.contains(SERVICE_UUID) &&
                scanResult.g.getAddress().equals(
                        bluetoothDao.getBluetoothDevice().getDeviceIdentifier())) {
            return new x0_2.a_2(true);
        }

        return new x0_2.a_2(false);
    }
}
