/*
 * Packs a successful response payload into an int and hands it to the first registered consumer
 * that accepts it. Consumers are checked in the order the constructor adds them: alert, armed,
 * then ready.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import a7.t_2;

import java.util.ArrayList;
import java.util.List;

import t6.q0_2;

import u8.b_2;

public class BluetoothPacketProcessor {

    private static final String TAG = BluetoothPacketProcessor.class.getSimpleName();

    private final List<PacketConsumer> consumers = new ArrayList<>();

    public b_2 process(t_2 event) {
        if (((q0_2.a_2) event.h).k
                == q0_2.b_2.SUCCESS) {
            if (((q0_2.a_2) event.h).j.length > 0) {
                byte leadingByte =
                        ((q0_2.a_2) event.h).j[0];

            }

            byte[] data = ((q0_2.a_2) event.h).j;
            // Packs up to the first four bytes with the first byte highest. For example, bytes
            // {0x01, 0x02} give 0x0102 = 258, bytes after the fourth are ignored, and an empty
            // payload gives 0.
            int i, n = Math.min(4, data.length);
            int packet = 0;
            for(i = 0; i < n; i++) {
                packet <<= 8;
                packet |= data[i] & 0xFF;
            }

            // Only the first consumer whose shouldConsume returns true runs. The result is null
            // for a non-success response or when no consumer matches.
            for (PacketConsumer consumer:consumers) {
                if (consumer.shouldConsume(packet)) {
                    return consumer.consume(packet);
                }
            }
        }

        return null;
    }

    public BluetoothPacketProcessor(AlertPacketConsumer alertPacketConsumer) {

        consumers.add(alertPacketConsumer);
        consumers.add(new ArmedPacketConsumer());
        consumers.add(new ReadyPacketConsumer());

    }
}
