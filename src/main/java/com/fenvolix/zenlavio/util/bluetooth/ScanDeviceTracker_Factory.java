/*
 * Supplies ScanDeviceTracker objects, reaching one shared factory instance through the nested
 * SingletonHolder.
 */
package com.fenvolix.zenlavio.util.bluetooth;

public final class ScanDeviceTracker_Factory implements q9.a_2 {

    public static ScanDeviceTracker_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ScanDeviceTracker newInstance() {
        return new ScanDeviceTracker();
    }

    @Override
    public ScanDeviceTracker get() {
        // Each call builds a new tracker with its own empty device list; nothing is cached between
        // calls.
        return newInstance();
    }

    public static final class SingletonHolder {
        public static final ScanDeviceTracker_Factory INSTANCE = new ScanDeviceTracker_Factory();
    }
}
