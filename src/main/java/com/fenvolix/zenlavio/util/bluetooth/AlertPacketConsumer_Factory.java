/*
 * Injection factory for AlertPacketConsumer built from three a_2 sources. Each get() reads a value
 * from all three and constructs a new consumer, so nothing is cached here. create wraps the
 * sources, and newInstance builds directly from ready values.
 */
package com.fenvolix.zenlavio.util.bluetooth;

import android.content.Context;

import data.BluetoothDao;

import alerts.AlertService;

import q9.a_2;

public final class AlertPacketConsumer_Factory implements a_2<AlertPacketConsumer> {
  private final a_2<Context> contextProvider;

  private final a_2<AlertService> alertServiceProvider;

  private final a_2<BluetoothDao> bluetoothDaoProvider;

  public AlertPacketConsumer_Factory(
      a_2<Context> contextProvider,
      a_2<AlertService> alertServiceProvider,
      a_2<BluetoothDao> bluetoothDaoProvider) {
    this.contextProvider = contextProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.bluetoothDaoProvider = bluetoothDaoProvider;
  }

  @Override
  public AlertPacketConsumer get() {
    // Builds a fresh consumer per call, so callers that rely on the alarming flag must keep one
    // instance.
    return newInstance(contextProvider.get(), alertServiceProvider.get(), bluetoothDaoProvider.get());
  }

  public static AlertPacketConsumer_Factory create(
      a_2<Context> contextProvider,
      a_2<AlertService> alertServiceProvider,
      a_2<BluetoothDao> bluetoothDaoProvider) {
    return new AlertPacketConsumer_Factory(contextProvider, alertServiceProvider, bluetoothDaoProvider);
  }

  public static AlertPacketConsumer newInstance(
      Context context, AlertService alertService, BluetoothDao bluetoothDao) {
    return new AlertPacketConsumer(context, alertService, bluetoothDao);
  }
}
