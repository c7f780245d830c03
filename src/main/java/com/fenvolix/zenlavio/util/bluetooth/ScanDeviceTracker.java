package com.fenvolix.zenlavio.util.bluetooth;

import a7.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the data we find when an RxBle scan take place.
 */
public class ScanDeviceTracker {
    /** Keep track of all the devices we find */
    private final List<i_2> devices = new ArrayList<>();

    /**
     * Add a new device to the list
     * @param device the device found
     */
    public void add(i_2 device) {
        devices.add(device);
    }

    /**
     * Get all the devices discovered on the scan
     * @return a copy of the discovered devices
     */
    public List<i_2> getDevices() {
        return new ArrayList<>(devices);
    }

    /**
     * Clear any previous device data
     */
    public void newScan() {
        devices.clear();
    }
}
