/*
 * Shows the user's position on a map with a beacon while an alarm is active. onViewCreated checks
 * and binds the layout, starts observers, sets click listeners and requests the map; onMapReady
 * configures and stores the map, and onMapLoaded replays the last known location. updateLocation
 * then hides the map on poor accuracy or moves the camera and beacon, sharing lastLocation,
 * googleMap, mapLoaded and cameraInitialized across these callbacks. The status bar is hidden
 * while resumed and shown again on pause.
 */
package com.fenvolix.zenlavio.ui.alarm;

import com.fenvolix.zenlavio.databinding.HelpComingBinding;

import app.navigation.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import kotlin.LazyKt;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.view.OneShotPreDrawListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewbinding.ViewBindings;

import app.dialog.ActionHandler;
import app.dialog.CameraMoveHandler;

import app.profile.LiveDataObserver;

import app.profile.FragmentProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import presentation.FragmentPresenter;

import app.location.LocationHandler;
import app.location.LocationTracker;

import app.base.BackgroundServiceFragment;
import app.base.BaseFragment;
import app.base.ColorBackground;

import app.alarmui.AlarmAnimatorListener;
import app.alarmui.HelpComingClickListener;
import app.alarmui.HelpComingTask;
import app.alarmui.SlideUpRunnable;

/**
 * The fragment shown while help is on the way. It shows the user's location on a map
 * with a beacon and custom zoom controls, and lets the user cancel the alarm.
 */
public final class HelpComingFragment extends BackgroundServiceFragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
    /**
     * Null until onViewCreated finds every required view; updateLocation and moveBeaconToLocation
     * read it.
     */
    public HelpComingBinding binding;
    /**
     * Latest fix passed to updateLocation, replayed by onMapLoaded.
     */
    public Location lastLocation;
    /**
     * Null until onMapReady; every camera call checks it first.
     */
    public GoogleMap googleMap;
    /**
     * Until the map has loaded, updateLocation only records the location.
     */
    public boolean mapLoaded;
    /**
     * The first accurate fix jumps the camera with a zoom; later ones animate and keep the current
     * zoom.
     */
    public boolean cameraInitialized;

    /**
     * Lazily built from FragmentProvider index 4 on first use; onMapLoaded and updateLocation read
     * it as a LocationTracker.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new FragmentProvider(this, 4)
    );

    public static final int FLAGS = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.help_coming_fragment;
    }

    @Override
    public void onMapLoaded() {
        mapLoaded = true;

        // Falls back to the tracker's current locationFlow value when no update has come in yet;
        // if both are null the map waits for the next update.
        Location location = lastLocation != null
                ? lastLocation
                : (Location) ((LocationTracker) ((Lazy) viewModel).getValue()).locationFlow.getValue();

        if (location != null) {
            updateLocation(location);
        }
    }

    /**
     * Overriding the map for the fragment. This class is accessed using getMapAsync method
     * in the {@link #onViewCreated(View, Bundle)} call.
     *
     * {@inheritDoc}
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        // All gestures and built-in controls are off, so the camera moves only through calls in
        // code.
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.setTrafficEnabled(false);
        // Registered here so onMapLoaded, which hands the first position to updateLocation, fires
        // only after this map is set up.
        googleMap.setOnMapLoadedCallback(this);
        googleMap.setOnCameraMoveListener(new CameraMoveHandler(this, 21));

        this.googleMap = googleMap;
    }

    @Override
    public void onPause() {
        // Pairs with onResume: the status bar hidden there is shown again whenever the screen
        // pauses.
        Window window = requireActivity().getWindow();
        if (window != null) {
            ActivityExtensionsKt.showStatusBar(window);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = requireActivity().getWindow();
        if (window != null) {
            ActivityExtensionsKt.hideStatusBar(window);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Look up the required views; the first one that is missing is reported below.
        int missingId;
        // Each lookup sets missingId before searching, so a break reports the first absent view in
        // this order; e.g. if only zoom_in_btn is missing, the message names that resource.
        findViews:
        {
            missingId = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
            if (animationView == null) {
                break findViews;
            }
            missingId = R.id.beacon_layout;
            ConstraintLayout beaconLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.beacon_layout);
            if (beaconLayout == null) {
                break findViews;
            }
            missingId = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
            if (bottomLayout == null) {
                break findViews;
            }
            missingId = R.id.cancel_alarm_button;
            Button cancelAlarmButton = (Button) ViewBindings.findChildViewById(view, R.id.cancel_alarm_button);
            if (cancelAlarmButton == null) {
                break findViews;
            }
            missingId = R.id.divider;
            // Guidelines, text views and the zoom divider are only checked for presence; they are
            // not kept in the binding.
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.divider) == null) {
                break findViews;
            }
            missingId = R.id.divider2;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.divider2) == null) {
                break findViews;
            }
            missingId = R.id.help_on_the_way;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.help_on_the_way) == null) {
                break findViews;
            }
            missingId = R.id.left_gutter;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) == null) {
                break findViews;
            }
            missingId = R.id.map_fragment;
            FragmentContainerView mapContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.map_fragment);
            if (mapContainer == null) {
                break findViews;
            }
            missingId = R.id.respond_text;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.respond_text) == null) {
                break findViews;
            }
            missingId = R.id.right_gutter;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) == null) {
                break findViews;
            }
            missingId = R.id.zoom_container;
            ConstraintLayout zoomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.zoom_container);
            if (zoomContainer == null) {
                break findViews;
            }
            missingId = R.id.zoom_divider;
            if (ViewBindings.findChildViewById(view, R.id.zoom_divider) == null) {
                break findViews;
            }
            missingId = R.id.zoom_in_btn;
            ImageButton zoomInButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.zoom_in_btn);
            if (zoomInButton == null) {
                break findViews;
            }
            missingId = R.id.zoom_out_btn;
            ImageButton zoomOutButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.zoom_out_btn);
            if (zoomOutButton == null) {
                break findViews;
            }

            // Reached only when all fifteen lookups found their view.
            binding = new HelpComingBinding((ConstraintLayout) view, animationView, beaconLayout, bottomLayout,
                    cancelAlarmButton, mapContainer, zoomContainer, zoomInButton, zoomOutButton);
            // Bound to the view lifecycle owner so the observer is removed when the view is
            // destroyed, not when the fragment is.
            getRepository().publicAlertData.observe(this.getViewLifecycleOwner(),
                    new LiveDataObserver(new ActionHandler(this, 13), 2));
            // Runs in the view's lifecycle scope, so the task is cancelled with the view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new HelpComingTask(this, null, 1));

            ConstraintLayout root = (ConstraintLayout) binding.bottomLayout;
            // OneShotPreDrawListener runs SlideUpRunnable once, just before the first draw, when
            // the layout has its measured size.
            OneShotPreDrawListener.add(root, new SlideUpRunnable(root,
                    root, 0));
            FragmentExtensionsKt.setupBackPressListener(this, new ActionDispatcher(this, 12));
            ((Button) binding.cancelAlarmButton).setOnClickListener(new HelpComingClickListener(this, 0));
            ((ImageButton) binding.zoomInButton).setOnClickListener(new HelpComingClickListener(this, 1));
            ((ImageButton) binding.zoomOutButton).setOnClickListener(new HelpComingClickListener(this, 2));
            ((LottieAnimationView) binding.animationView).setMinAndMaxFrame(0, 54);

            ((LottieAnimationView) binding.animationView).addAnimatorListener(
                    new AlarmAnimatorListener(this, 1));
            ((LottieAnimationView) binding.animationView).playAnimation();

            // The map fragment lives in the child fragment manager under the container's id; if it
            // is not a SupportMapFragment, getMapAsync is skipped and googleMap stays null.
            Fragment mapFragment =
                    getChildFragmentManager().findFragmentById(R.id.map_fragment);
            SupportMapFragment supportMapFragment =
                    mapFragment instanceof SupportMapFragment
                            ? (SupportMapFragment) mapFragment
                            : null;
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(this);
            }
            // Returning here skips the exception below, which is only reached through a break.
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails fast with the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Status bar color for this screen.
     *
     * {@inheritDoc}
     */
    @Override
    public FragmentPresenter getBackground() {
        return new ColorBackground(R.color.white);
    }

    @Override
    public FragmentPresenter getContentBackground() {
        return new ColorBackground(R.color.buttonColorSecondary);
    }

    public void updateLocation(Location location) {
        Objects.toString(location);

        // Stored before the accuracy check so a rejected fix still becomes the latest known
        // location.
        lastLocation = location;

        // Accuracy is a radius in meters: 80 hides the map, calls stopLocationUpdates on the
        // tracker and returns before the camera or beacon moves; 30 continues.
        if (location.getAccuracy() > 65.0F) {
            ((FragmentContainerView) binding.mapFragment).setAlpha(0.0F);
            LocationTracker tracker = (LocationTracker) ((Lazy) viewModel).getValue();
            tracker.stopLocationUpdates(new LocationHandler(tracker, 1));
            return;
        }

        if (mapLoaded) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            if (!cameraInitialized) {
                GoogleMap googleMap = this.googleMap;
                if (googleMap != null) {
                    // newLatLngZoom sets zoom 16 along with the target on the first fix.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));
                }
                cameraInitialized = true;
            } else {
                GoogleMap googleMap = this.googleMap;
                if (googleMap != null) {
                    // newLatLng keeps the map's current zoom while animating to the new point.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            }
            moveBeaconToLocation(location);
            // Fades the map in over 1500 ms only when its alpha is 0 or below, as after an
            // inaccurate fix hid it; an already visible map is left alone.
            if (!(((FragmentContainerView) binding.mapFragment).getAlpha() > 0.0f)) {
                ((FragmentContainerView) binding.mapFragment).animate()
                        .alpha(1.0f)
                        .setDuration(1500)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .withEndAction(() -> { })
                        .start();
            }
        }
    }

    public void moveBeaconToLocation(Location location) {
        GoogleMap googleMap = this.googleMap;
        // Without a map there is no projection, so the beacon stays where it is.
        if (googleMap == null) {
            return;
        }

        View beaconLayout = (ConstraintLayout) binding.beaconLayout;

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The projection turns the coordinate into pixel coordinates within the map view.
        Point point = googleMap.getProjection().toScreenLocation(latLng);

        // Subtracting half the size puts the beacon's center on the point: for point (540, 900)
        // and a 120 by 80 beacon, translation is (480, 860).
        beaconLayout.setTranslationX(point.x - beaconLayout.getWidth() / 2.0f);
        beaconLayout.setTranslationY(point.y - beaconLayout.getHeight() / 2.0f);
    }


}
