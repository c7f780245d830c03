/*
 * Turns action-2 packets into one emergency alert per alarm episode. shouldConsume must run before
 * consume, because any other action clears the alarming flag there. For actions 2, 2, 0, 2, alerts
 * come from the first and last only.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import androidx.core.app.TaskStackBuilder;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.zenlavio.activity.HelpComingActivity;
import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.util.AlertStatus;
import com.fenvolix.zenlavio.util.IntegrationType;

import g9.e_2;

import data.BluetoothDao;

import alerts.AlertService;

import o9.a_2;

import u8.b_2;

public class AlertPacketConsumer implements PacketConsumer {

  private static final String TAG = "AlertPacketConsumer";

  private final Context context;

  private final AlertService alertService;

  private final BluetoothDao bluetoothDao;

  /**
   * Set when an alert is raised; cleared by a non-2 action or by the second callback below.
   */
  private boolean alarming = false;

  public AlertPacketConsumer(
      Context context, AlertService alertService, BluetoothDao bluetoothDao) {
    this.context = context;
    this.alertService = alertService;
    this.bluetoothDao = bluetoothDao;
  }

  @Override
  public boolean shouldConsume(int action) {
    // 2 is the alerting status
    boolean shouldConsume = action == 2;
    if (!shouldConsume) alarming = false;
    return shouldConsume;
  }

  @Override
  public b_2 consume(int action) {
    // A missing preference reads as false, so emergency response stays on unless disabled.
    boolean isEmergencyResponseEnabled =
        !bluetoothDao.preferences.getBoolean("DISABLE_EMERGENCY_RESPONSE", false);
    if (isEmergencyResponseEnabled) {
      if (!alarming) {
        alarming = true;
        // The alert names this integration as its trigger; null is returned when response is
        // disabled or already alarming.
        return new e_2<>(
                alertService
                    .create(new Alert(AlertStatus.ACTIVE).setTrigger(IntegrationType.TASER_PULSE_PLUS))
                    .e(a_2.c),
                t8.a_2.a())
            .b(
                __ -> {
                  // The first callback opens HelpComingActivity above its parent stack, and the
                  // second clears alarming so a later action-2 packet can try again.
                  TaskStackBuilder.create(context)
                      .addNextIntentWithParentStack(new Intent(context, HelpComingActivity.class))
                      .startActivities();
                },
                __ -> alarming = false);
      }
    }
    return null;
  }
}
