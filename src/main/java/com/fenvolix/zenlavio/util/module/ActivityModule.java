/*
 * Exposes methods to React Native JavaScript under the module name "Activity": some start or stop
 * background work through a shared BackgroundServiceManager, and others open native Android
 * screens. The service methods hand off to one-shot action objects and then call the JS callback
 * with no arguments. The navigation methods build an Intent from the React application context and
 * add FLAG_ACTIVITY_NEW_TASK.
 */
package com.fenvolix.zenlavio.util.module;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.fenvolix.zenlavio.dao.BluetoothDao;
import com.fenvolix.zenlavio.activity.TaserIntroActivity;
import com.fenvolix.zenlavio.activity.TaserManageActivity;
import com.fenvolix.zenlavio.util.BackgroundServiceManager;
import com.fenvolix.zenlavio.util.action.StartBackgroundServiceManager;
import com.fenvolix.zenlavio.util.action.StopBackgroundServiceManager;

public class ActivityModule extends ReactContextBaseJavaModule {

  private final BackgroundServiceManager backgroundServiceManager;
  private final BluetoothDao bluetoothDao;
  private final Context context;

  public ActivityModule(ReactApplicationContext reactApplicationContext,
      BluetoothDao bluetoothDao, Context context, BackgroundServiceManager backgroundServiceManager) {
    super(reactApplicationContext);
    this.context = context;
    this.backgroundServiceManager = backgroundServiceManager;
    this.bluetoothDao = bluetoothDao;
  }

  @Override
  public String getName() {
    // JavaScript reaches this module through NativeModules by this exact string.
    return "Activity";
  }

  @ReactMethod
  public void startBackgroundServiceManager(String duration, Callback callback) {
    // The duration string is passed on without parsing. The callback fires once accept returns and
    // carries no result.
    new StartBackgroundServiceManager(backgroundServiceManager, context)
            .accept(duration);
    callback.invoke();
  }

  @ReactMethod
  public void stopBackgroundServiceManager(Callback callback) {
    new StopBackgroundServiceManager(backgroundServiceManager, context).run();
    callback.invoke();
  }

  @ReactMethod
  public void navigateToActivity(String activityName) throws ClassNotFoundException {
    ReactApplicationContext context = getReactApplicationContext();
    // The argument is a simple class name inside the activity package; for example,
    // "TaserIntroActivity" resolves to com.fenvolix.zenlavio.activity.TaserIntroActivity. An
    // unknown name throws ClassNotFoundException before anything starts.
    Intent intent = new Intent(context,
        Class.forName(String.format("com.fenvolix.zenlavio.activity.%s", activityName)));
    // startActivity is called on an application context rather than an Activity, and Android
    // requires a new-task flag in that case.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @ReactMethod
  public void navigateToTaserActivity() {
    ReactApplicationContext context = getReactApplicationContext();

    Intent intent;

    // No paired device yet: show the intro, otherwise manage the paired one
    if (this.bluetoothDao.getDevice().getDeviceIdentifier() == null) {
      intent = new Intent(context, TaserIntroActivity.class);
    } else {
      intent = new Intent(context, TaserManageActivity.class);
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
