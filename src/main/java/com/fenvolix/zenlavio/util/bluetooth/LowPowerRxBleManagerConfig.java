/*
 * Manager config using the POST_LOLLIPOP scan API at LOW_POWER scan power, with automatic
 * reconnection once Bluetooth turns back on. lowPowerScan applies it.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import a7.m_2;

import t6.s_2;
import t6.t_2;

public class LowPowerRxBleManagerConfig extends m_2 {

    public LowPowerRxBleManagerConfig() {
        scanApi = s_2.POST_LOLLIPOP;
        scanPower = t_2.LOW_POWER;
        autoUpdateRate = c7.m_2.f(50L);
        idleUpdateRate = c7.m_2.g(2.0);
        minTimeToIdle = c7.m_2.g(10.0);
        autoReconnectDeviceWhenBleTurnsBackOn = true;
    }

}
