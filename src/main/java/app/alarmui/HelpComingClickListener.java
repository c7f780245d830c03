package app.alarmui;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment;

import events.AnalyticsEvent;

import navigation.NavigationController;

import navsupport.FragmentNavigation;

import app.tracking.Analytics;

/**
 * Click handler for HelpComingFragment: kind 0 returns to the cancel screen, 1 zooms the map in,
 * and any other kind zooms out.
 */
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
                NavigationController navController = FragmentNavigation.findNavController(helpComingFragment);
                Bundle bundle = new Bundle();
                // false opens the cancel screen outside countdown state, overriding the default of
                // true in CancelAlarmFragmentArgs.
                bundle.putBoolean("isCountdownState", false);
                navController.getClass();
                navController.navigate(R.id.helpComing_to_cancelAlarmFragment, bundle, null);
                break;
            case 1:
                GoogleMap map = helpComingFragment.map;
                // While map is null the click does nothing and nothing is tracked.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomIn());
                    AnalyticsTracker tracker = Analytics.getTracker();
                    // With no tracker the zoom still happens; only the event is skipped.
                    if (tracker != null) {
                        tracker.track(new AnalyticsEvent("click", "map_zoom_in"));
                        return;
                    }
                    return;
                }
                break;
            default:
                GoogleMap zoomMap = helpComingFragment.map;
                if (zoomMap != null) {
                    zoomMap.animateCamera(CameraUpdateFactory.zoomOut());
                    AnalyticsTracker zoomTracker = Analytics.getTracker();
                    if (zoomTracker != null) {
                        zoomTracker.track(new AnalyticsEvent("click", "map_zoom_out"));
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
