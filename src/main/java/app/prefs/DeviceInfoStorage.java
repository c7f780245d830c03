/*
 * Stores a DeviceInfo's Android ID and mock-location flag in SharedPreferences and rebuilds one
 * from them, committing each write synchronously; the has-changed flag is written here but not
 * read back.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.fenvolix.zenlavio.model.DeviceInfo;

public final class DeviceInfoStorage {
    public final SharedPreferences prefs;

    public DeviceInfoStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void saveHasChanged(boolean hasChanged) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("DEVICE_INFO_HAS_CHANGED", hasChanged);
        editor.commit();
    }

    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("ANDROID_ID", deviceInfo.getAndroidId());
        editor.putBoolean("ENABLED_MOCK_LOCATION", deviceInfo.getHasMockLocationsEnabled());
        editor.commit();
    }

    /**
     * Missing keys give a DeviceInfo with a null ID and false, never a null result.
     */
    public DeviceInfo loadDeviceInfo() {
        String androidId = this.prefs.getString("ANDROID_ID", null);
        boolean enabled = this.prefs.getBoolean("ENABLED_MOCK_LOCATION", false);
        return new DeviceInfo(androidId, enabled);
    }

}
