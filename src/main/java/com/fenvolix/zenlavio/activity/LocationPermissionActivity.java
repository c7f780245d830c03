/*
 * Hosts the location-permission screen. onCreate may fade in, inflates the layout, places a
 * LocationPermissionFragment in the root on a fresh start, registers a result callback under the
 * key locationPermission_goToNextActivity, and installs a back-press handler. The callback is tied
 * to this activity's lifecycle.
 */
package com.fenvolix.zenlavio.activity;

import fragmentresult.FragmentResultCallback;

import activitysupport.BackPressHandler;
import activitysupport.BaseActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import java.util.Objects;

import locationpermission.LocationPermissionFragment;

public final class LocationPermissionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade animation is used only when the launching intent sets the onboarding extra to
        // true. A missing extra counts as false.
        if (getIntent().getBooleanExtra("onboarding", false)) {
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        View inflate = getLayoutInflater().inflate(R.layout.activity_location_permission, null, false);
        // A null root leads to the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // After recreation the FragmentManager restores the fragment, so a new one is added
            // only on a fresh start.
            if (savedInstanceState == null) {
                LocationPermissionFragment locationPermissionFragment = new LocationPermissionFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, locationPermissionFragment, "location_permission_fragment");
                transaction.h();
            }

            // Registers a lifecycle-aware fragment result listener, replacing any earlier one for the same key.
            FragmentResultCallback locationPermissionActivity$goToNextActivity$1 = new FragmentResultCallback(this, 3);
            // Fragment result listeners are not kept across recreation, so this registration sits
            // outside the saved-state check and runs on every creation.
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            supportFragmentManager2.getClass();
            // getLifecycle() is cast to LifecycleRegistry, so any other Lifecycle type would throw
            // ClassCastException here.
            Lifecycle lifecycle = getLifecycle();
            // The listener is not registered for a lifecycle already DESTROYED, so a destroyed
            // activity never receives the result.
            if (((LifecycleRegistry) lifecycle).d != Lifecycle.State.DESTROYED) {
                Z_2 observer = new Z_2(supportFragmentManager2, locationPermissionActivity$goToNextActivity$1, lifecycle);
                d0_2 resultListener = new d0_2(lifecycle, locationPermissionActivity$goToNextActivity$1, observer);
                // The key string is what a sender must use for FragmentResultCallback selector 3
                // to run.
                d0_2 previousListener = (d0_2) supportFragmentManager2.n.put("locationPermission_goToNextActivity", resultListener);
                if (previousListener != null) {
                    previousListener.f.b(previousListener.h);
                }
                if (Log.isLoggable("FragmentManager", 2)) {
                    lifecycle.toString();
                    Objects.toString(locationPermissionActivity$goToNextActivity$1);
                }
                lifecycle.a(observer);
            }
            // The back-press handler is installed after the result listener, whether or not it was
            // registered.
            ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 5));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
