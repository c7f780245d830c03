/*
 * Bridges alarm handling to JavaScript as "AlarmHandler". It creates, clears and updates the
 * status of an alert through action objects backed by AlertService and AlertDao, checks a PIN
 * against the stored user, and opens the phone dialer. Each JS-facing method answers through
 * resolve and reject callbacks, which run from the action's success and failure lambdas. A
 * listener registered in the constructor marks the alarm inactive in AlertDao when an activity
 * result comes back with request code 1 and RESULT_OK.
 */
package com.fenvolix.zenlavio.util.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.fenvolix.zenlavio.dao.AlertDao;
import com.fenvolix.zenlavio.dao.UserDao;
import com.fenvolix.zenlavio.application.DaggerApplication;
import com.fenvolix.zenlavio.rest.service.AlertService;
import com.fenvolix.zenlavio.util.AlertStatus;
import com.fenvolix.zenlavio.util.action.ClearAlarm;
import com.fenvolix.zenlavio.util.action.CreateAlarm;
import com.fenvolix.zenlavio.util.action.UpdateAlarmStatus;

@SuppressWarnings({"WeakerAccess", "unused"}) public class AlarmModule
    extends ReactContextBaseJavaModule {

  // Only activity results that carry this request code can clear the active-alarm flag in the
  // listener below.
  private static final int CANCEL_ALARM_REQUEST = 1;
  private static final String TAG = "AlarmModule";
  private final AlertService alertService;
  private final AlertDao alertDao;
  private final UserDao userDao;
  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
    @Override public void onActivityResult(Activity activity, int requestCode, int resultCode,
        Intent data) {
      // Any other request code, or a result other than RESULT_OK, leaves the alarm flag unchanged.
      if (requestCode == CANCEL_ALARM_REQUEST) {
        if (resultCode == Activity.RESULT_OK) {
          alertDao.setAlarmActive(false);
        }
      }
    }
  };

  public AlarmModule(ReactApplicationContext context, AlertService alertService,
      AlertDao alertDao, UserDao userDao) {
    super(context);
    this.alertService = alertService;
    this.alertDao = alertDao;
    this.userDao = userDao;

    // The listener is registered in the constructor so that activity results delivered to this
    // React context reach it.
    context.addActivityEventListener(mActivityEventListener);
  }

  @Override public String getName() {
    return "AlarmHandler";
  }

  @ReactMethod public void dial911() {
    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
    // ACTION_DIAL only fills in the number in the dialer, and the user still has to place the
    // call. NEW_TASK is needed because the start comes from the application context.
    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NEW_TASK);
    phoneIntent.setData(Uri.parse("tel://911"));
    getReactApplicationContext().startActivity(phoneIntent);
  }

  @ReactMethod public void createAlarm(Callback resolve, Callback reject) {
    // On success, resolve is called with no arguments. On failure, reject is also called with no
    // arguments, so JavaScript learns only that creation failed.
    new CreateAlarm(alertService, alertDao).accept(alert -> resolve.invoke(), err -> {
      new StringBuilder("should retry: ").append(alertDao.shouldRetry());
      err.getMessage();
      reject.invoke();
    });
  }

  @ReactMethod public void validatePin(String input, Callback resolve, Callback reject) {
    // The comparison is an exact, case-sensitive string match against the stored user's PIN.
    if (input.equals(userDao.getUser().getPin())) {
      resolve.invoke();
    } else {
      reject.invoke();
    }
  }

  @ReactMethod public void clearAlarm(Callback resolve) {
    // resolve fires with no arguments when ClearAlarm calls its completion runnable.
    new ClearAlarm(alertDao).accept(() -> resolve.invoke());
  }

  @ReactMethod public void updateAlarmStatus(String status, Callback resolve, Callback reject) {
    // The status string is mapped through AlertStatus.fromString before the update. Success
    // resolves with the current app state from DaggerApplication, and failure rejects with the
    // error message followed by that app state.
    new UpdateAlarmStatus(alertService, alertDao).accept(AlertStatus.fromString(status),
        alert -> resolve.invoke(DaggerApplication.getAppState()), err -> {
          new StringBuilder("should retry: ").append(alertDao.shouldRetry());
          err.getMessage();
          reject.invoke(err.getMessage(), DaggerApplication.getAppState());
        });
  }
}
