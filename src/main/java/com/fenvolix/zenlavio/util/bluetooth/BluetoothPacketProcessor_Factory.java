/*
 * Supplies BluetoothPacketProcessor instances. Each get() call pulls an AlertPacketConsumer from
 * the provider and builds a new processor around it. create and newInstance are static shorthands
 * for the factory constructor and the processor constructor.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import q9.a_2;

public final class BluetoothPacketProcessor_Factory implements a_2<BluetoothPacketProcessor> {
    private final a_2<AlertPacketConsumer> alertConsumerProvider;

    public BluetoothPacketProcessor_Factory(a_2<AlertPacketConsumer> alertConsumerProvider) {
        this.alertConsumerProvider = alertConsumerProvider;
    }

    /**
     * The provider is queried on each call, so no processor is shared between calls here.
     */
    @Override
    public BluetoothPacketProcessor get() {
        return newInstance(alertConsumerProvider.get());
    }

    public static BluetoothPacketProcessor_Factory create(a_2<AlertPacketConsumer> alertConsumerProvider) {
        return new BluetoothPacketProcessor_Factory(alertConsumerProvider);
    }

    public static BluetoothPacketProcessor newInstance(AlertPacketConsumer alertConsumer) {
        return new BluetoothPacketProcessor(alertConsumer);
    }
}
