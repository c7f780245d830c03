/*
 * Supplies the React Native bridge with native modules built from dependencies given at
 * construction. For each React context, createNativeModules makes a new ActivityModule from the
 * Bluetooth DAO, the plain Context and the background service manager, and a new AlarmModule from
 * the alert service, alert DAO and user DAO. No custom view managers are registered.
 */
package com.fenvolix.zenlavio.util;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.fenvolix.zenlavio.dao.AlertDao;
import com.fenvolix.zenlavio.dao.BluetoothDao;
import com.fenvolix.zenlavio.dao.UserDao;
import com.fenvolix.zenlavio.rest.service.AlertService;
import com.fenvolix.zenlavio.util.module.ActivityModule;
import com.fenvolix.zenlavio.util.module.AlarmModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * React bridge package
 */

public class ReactBridgePackage implements ReactPackage {

  private final AlertService alertService;
  private final AlertDao alertDao;
  private final UserDao userDao;
  private final BluetoothDao bluetoothDao;
  /**
   * A separate Context kept alongside the React context; ActivityModule receives both.
   */
  private final Context context;
  private final BackgroundServiceManager backgroundServiceManager;

  public ReactBridgePackage(
      AlertService alertService,
      AlertDao alertDao,
      UserDao userDao,
      BluetoothDao bluetoothDao,
      Context context,
      BackgroundServiceManager backgroundServiceManager) {
    this.alertService = alertService;
    this.alertDao = alertDao;
    this.context = context;
    this.backgroundServiceManager = backgroundServiceManager;
    this.userDao = userDao;
    this.bluetoothDao = bluetoothDao;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Fresh module instances per call, each tied to the reactContext given, while the stored
    // dependencies are shared among them.
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new ActivityModule(reactContext, bluetoothDao, context, backgroundServiceManager));
    modules.add(new AlarmModule(reactContext, alertService, alertDao, userDao));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The empty list means this package adds native modules only and no UI components.
    return Collections.emptyList();
  }
}
