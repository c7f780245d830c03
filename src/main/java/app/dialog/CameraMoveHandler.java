package app.dialog;

import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;
import com.google.android.gms.maps.GoogleMap;

/**
 * Camera listener whose int picks the body. 21: the help-coming beacon follows the map, staying on
 * the latest fix.
 */
public final class CameraMoveHandler implements GoogleMap.OnCameraMoveListener {
    private final HelpComingFragment fragment;
    private final int kind;

    public CameraMoveHandler(HelpComingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCameraMove() {
        if (fragment.lastLocation != null) {
            fragment.moveBeaconToLocation(fragment.lastLocation);
        }
    }
}
