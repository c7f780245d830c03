/*
 * Hosts the profile screen. onCreate installs a back-press handler first, inflates the layout,
 * places a ProfileFragment in the root on a fresh start, then observes three view-model events
 * (navigation, message and finish), each with its own ProfileCallback selector.
 */
package com.fenvolix.zenlavio.activity;

import lazyfactory.LazyValues;

import activitysupport.BackPressHandler;
import activitysupport.BaseActivity;
import activitysupport.ObserverAdapter;
import activitysupport.ProfileCallback;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import profile.ProfileFragment;
import profile.ProfileViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class ProfileActivity extends BaseActivity {

    /**
     * Selector 8 for ViewModelInitializer. All three observers below also use ObserverAdapter 8.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 8));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the only activity here that installs the back-press handler before inflating, so
        // it is in place even if inflation throws.
        ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 8));
        View inflate = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        // A null root leads to the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // After recreation the FragmentManager restores the fragment, so a new one is built
            // only on a fresh start.
            if (savedInstanceState == null) {
                ProfileFragment profileFragment = new ProfileFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, profileFragment, "profile_fragment");
                transaction.h();
            }
            ((ProfileViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(8, new ProfileCallback(this, 0)));
            ((ProfileViewModel) this.viewModel.getValue()).messageEvent.observe(this, new ObserverAdapter(8, new ProfileCallback(this, 1)));
            ((ProfileViewModel) this.viewModel.getValue()).finishEvent.observe(this, new ObserverAdapter(8, new ProfileCallback(this, 2)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
