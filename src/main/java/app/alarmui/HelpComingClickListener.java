/*
 * Click handler for the help-coming screen, where kind chooses the action. Kind 0 returns to the
 * cancel-alarm screen outside the countdown state. Kind 1 zooms the map in, and any other kind
 * zooms it out. Each zoom is also reported to the Snowplow default tracker as a structured click
 * event, but only when the map and the tracker both exist.
 */
package app.alarmui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Structured;


public final class HelpComingClickListener implements View.OnClickListener {

    public final int kind;
    public final HelpComingFragment fragment;

    public HelpComingClickListener(HelpComingFragment helpComingFragment, int number) {
        this.kind = number;
        this.fragment = helpComingFragment;
    }

    public final void onClick(View view) {
        int number = this.kind;
        HelpComingFragment helpComingFragment = this.fragment;
        switch (number) {
            case 0:
                NavController navController = NavHostFragment.findNavController(helpComingFragment);
                Bundle bundle = new Bundle();
                // false overrides the true default that CancelAlarmFragmentArgs.fromBundle applies
                // when the key is missing.
                bundle.putBoolean("isCountdownState", false);
                navController.getClass();
                navController.navigate(R.id.helpComing_to_cancelAlarmFragment, bundle, null);
                break;
            case 1:
                GoogleMap map = helpComingFragment.googleMap;
                // While googleMap is null, the click does nothing, and no event is tracked either.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomIn());
                    TrackerController tracker = Snowplow.getDefaultTracker();
                    // With no default tracker, the zoom still happens and only the event is
                    // skipped.
                    if (tracker != null) {
                        tracker.track(new Structured("click", "map_zoom_in"));
                        return;
                    }
                    return;
                }
                break;
            default:
                GoogleMap zoomMap = helpComingFragment.googleMap;
                if (zoomMap != null) {
                    // Moves one zoom level out with a camera animation.
                    zoomMap.animateCamera(CameraUpdateFactory.zoomOut());
                    TrackerController zoomTracker = Snowplow.getDefaultTracker();
                    if (zoomTracker != null) {
                        zoomTracker.track(new Structured("click", "map_zoom_out"));
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
