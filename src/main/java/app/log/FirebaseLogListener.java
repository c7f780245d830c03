/*
 * Listener for log events that, on each event, only checks whether debug logging is enabled for
 * the crash-reporting tag.
 */
package app.log;

import android.util.Log;

import s7.n_2;

public final class FirebaseLogListener implements LogListener {
    @Override // app.log.LogListener
    public final void onLog(n_2 event) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
