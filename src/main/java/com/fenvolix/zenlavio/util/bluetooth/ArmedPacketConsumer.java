/*
 * Claims action-1 (armed) packets but does nothing with them: consume always returns null.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import u8.b_2;

public class ArmedPacketConsumer implements PacketConsumer {

  private static final String TAG = "ArmedPacketConsumer";

  @Override
  public boolean shouldConsume(int action) {
    // 1 is the armed status
    return action == 1;
  }

  @Override
  public b_2 consume(int action) {
    return null;
  }
}
