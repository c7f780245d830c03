package app.location;

import android.content.Context;
import android.os.Vibrator;

/**
 * Gives the alarm screens the device's vibrator. Koin builds a new one for each lookup.
 */
public final class VibrationService {
    public final Vibrator vibrator;

    public VibrationService(Context context) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
