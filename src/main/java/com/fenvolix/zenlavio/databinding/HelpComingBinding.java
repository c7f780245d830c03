/*
 * Gathers one screen's views into final fields, set once by the constructor: an animation, two
 * nested layouts, a cancel button, a container that hosts a map fragment, and zoom buttons grouped
 * in their own layout. Callers keep this object instead of looking the views up again.
 */
package com.fenvolix.zenlavio.databinding;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

/** Views of R.layout.help_coming_fragment that HelpComingFragment and its helpers use. */
public final class HelpComingBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final ConstraintLayout beaconLayout;
    public final ConstraintLayout bottomLayout;
    public final Button cancelAlarmButton;
    /**
     * This is only the hosting view; the map fragment itself has to be fetched from the fragment
     * manager, not from this field.
     */
    public final FragmentContainerView mapFragment;
    public final ConstraintLayout zoomContainer;
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;

    public HelpComingBinding(ConstraintLayout root, LottieAnimationView animationView, ConstraintLayout beaconLayout,
            ConstraintLayout bottomLayout, Button cancelAlarmButton, FragmentContainerView mapFragment,
            ConstraintLayout zoomContainer, ImageButton zoomInButton, ImageButton zoomOutButton) {
        this.root = root;
        this.animationView = animationView;
        this.beaconLayout = beaconLayout;
        this.bottomLayout = bottomLayout;
        this.cancelAlarmButton = cancelAlarmButton;
        this.mapFragment = mapFragment;
        this.zoomContainer = zoomContainer;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }
}
