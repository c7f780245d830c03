/*
 * Detects the first run of the app and reports an install event to the Snowplow tracker.
 * doInBackground opens the app's default preferences, places them in the owner's results field,
 * and on a first run writes an installed marker and install timestamp. onPostExecute later reads
 * those preferences back from the owner, tracks an application_install event, and clears the
 * timestamp, so it depends on doInBackground having set results first.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.events.BaseEvent;
import app.events.SelfDescribingEvent;
import app.payload.SelfDescribingJson;
import app.utils.SnowplowTracker;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InstallTrackingTask extends AsyncTask {
    public final TrackerHolder owner;

    public InstallTrackingTask(TrackerHolder trackerHolder) {
        this.owner = trackerHolder;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only the first Context is used; a null context leaves prefs null, which counts as a
        // first run but saves nothing.
        Context[] contextArguments = (Context[]) objArr;
        Intrinsics.checkNotNullParameter(contextArguments, "params");
        SharedPreferences sharedPreferences = null;
        Context context = contextArguments[0];
        if (context != null) {
            // The name "<package>_preferences" with mode 0 (MODE_PRIVATE) is the file that default
            // shared preferences use.
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        }
        TrackerHolder trackerHolder = this.owner;
        // The shared holder field is how onPostExecute on the UI thread reaches the same
        // preferences.
        trackerHolder.results = sharedPreferences;
        String string = sharedPreferences != null ? sharedPreferences.getString("installed_before", null) : null;
        // First run: mark as installed and remember the install time
        if (string == null) {
            SharedPreferences sharedPreferences2 = (SharedPreferences) trackerHolder.results;
            SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (edit != null) {
                edit.putString("installed_before", "YES");
            }
            if (edit != null) {
                edit.putLong("install_timestamp", Calendar.getInstance().getTimeInMillis());
            }
            if (edit != null) {
                edit.apply();
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onPostExecute(Object obj) {
        boolean z = ((Boolean) obj).booleanValue();
        TrackerHolder trackerHolder = this.owner;
        SharedPreferences sharedPreferences = (SharedPreferences) trackerHolder.results;
        Long valueOf = sharedPreferences != null ? Long.valueOf(sharedPreferences.getLong("install_timestamp", 0L)) : null;
        if (valueOf != null) {
            long j = valueOf.longValue();
            // Returns early only when this is not a first run and no timestamp is stored (the
            // default is 0); a timestamp left over from an earlier run still triggers the event.
            if (!z && valueOf.longValue() <= 0) {
                return;
            }
            SelfDescribingJson selfDescribingJson = new SelfDescribingJson("iglu:com.snowplowanalytics.mobile/application_install/jsonschema/1-0-0");
            BaseEvent selfDescribingEvent = new SelfDescribingEvent(selfDescribingJson);
            // Backdates the event to the stored install time when there is one; otherwise the
            // event keeps its own time.
            if (j > 0) {
                selfDescribingEvent.timestamp = j;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("event", selfDescribingEvent);
            SnowplowTracker.track("SnowplowInstallTracking", hashMap);
        }
        SharedPreferences sharedPreferences2 = (SharedPreferences) trackerHolder.results;
        SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
        if (edit != null) {
            // Removing the timestamp makes later runs take the early return above, so the install
            // event is sent once; commit() writes synchronously.
            edit.remove("install_timestamp");
        }
        if (edit != null) {
            edit.commit();
        }
    }
}
