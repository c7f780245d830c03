package app.prefs;

import android.content.SharedPreferences;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.util.AlertStatus;

/**
 * Keeps at most one alert in prefs and mirrors it into alertData. publicAlertData refers to that
 * same object.
 */
public final class AlertStorage {
    public final SharedPreferences prefs;
    public final MutableLiveData<Alert> alertData;
    public final MutableLiveData<Alert> publicAlertData;

    public AlertStorage(SharedPreferences prefs) {
        this.prefs = prefs;
        // Built with its first value, so the storage can be created on any thread.
        this.alertData = new MutableLiveData<>(this.loadAlert());
        this.publicAlertData = alertData;
    }

    /**
     * Returns null whenever ALERT_ID is missing; a stored status alone never produces an alert.
     */
    public Alert loadAlert() {
        Alert alert = null;
        String id = this.prefs.getString("ALERT_ID", null);
        String statusString = this.prefs.getString("ALERT_STATUS", null);
        AlertStatus status = AlertStatus.Companion.fromString(statusString);
        if (id != null) {
            alert = new Alert(id, status);
        }
        return alert;
    }

    public boolean getShouldRetry() {
        return this.prefs.getBoolean("ALERT_SHOULD_RETRY", false);
    }

    public void saveShouldRetry(boolean shouldRetry) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("ALERT_SHOULD_RETRY", shouldRetry);
        editor.commit();
    }

    public void saveAlert(Alert alert) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String id = null;
        String statusString = null;
        if (alert != null) {
            id = alert.getId();
        }
        if (alert != null) {
            AlertStatus status = alert.getStatus();
            if (status != null) {
                statusString = status.getStringValue();
            }
        }
        editor.putString("ALERT_ID", id);
        editor.putString("ALERT_STATUS", statusString);
        // Clearing the alert also resets the retry flag. The null strings above remove their keys,
        // as putString does with null.
        if (alert == null) {
            editor.putBoolean("ALERT_SHOULD_RETRY", false);
        }
        // The prefs are committed before the in-memory value changes, so its observers read the new
        // alert back (MainActivity routes by loadAlert); off the main thread it is posted to it.
        editor.commit();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.alertData.setValue(alert);
        } else {
            this.alertData.postValue(alert);
        }
    }

}
