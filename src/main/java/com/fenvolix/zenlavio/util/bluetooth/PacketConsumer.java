/*
 * Handler contract: shouldConsume claims a packed packet int, and consume handles it.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import u8.b_2;

public interface PacketConsumer {

    boolean shouldConsume(int packet);
    b_2 consume(int packet);
}
