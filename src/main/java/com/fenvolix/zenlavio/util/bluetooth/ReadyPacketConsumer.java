/*
 * Claims only packet 0, which an empty payload or four leading zero bytes produce. consume returns
 * null, so processing that reaches this consumer yields null.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import u8.b_2;

public class ReadyPacketConsumer implements PacketConsumer {

    private static final String TAG = ReadyPacketConsumer.class.getSimpleName();

    @Override
    public boolean shouldConsume(int packet) {

        return (packet == 0x0);

    }

    @Override
    public b_2 consume(int packet) {
        return null;
    }
}
