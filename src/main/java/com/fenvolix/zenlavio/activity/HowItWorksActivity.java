/*
 * Shows the how-it-works onboarding step. onCreate fades in, inflates the layout, places a
 * HowItWorksFragment in the root FrameLayout on a fresh start, then observes the view model's
 * navigationEvent and installs a back-press handler.
 */
package com.fenvolix.zenlavio.activity;

import navigation.NavigationCallback;

import lazyfactory.LazyValues;

import activitysupport.BackPressHandler;
import activitysupport.BaseActivity;
import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import onboarding.HowItWorksFragment;
import onboarding.HowItWorksViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class HowItWorksActivity extends BaseActivity {
    /**
     * Selector 3 for ViewModelInitializer, paired with ObserverAdapter(3, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade animation pair is applied before inflation, as in EnterPhoneActivity.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        View inflate = getLayoutInflater().inflate(R.layout.activity_how_it_works, null, false);
        // A null root leads to the NullPointerException at the end of the method, and a root of
        // another type fails the FrameLayout cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // A new fragment is created only without saved state, because after recreation the
            // FragmentManager brings the old one back.
            if (savedInstanceState == null) {
                HowItWorksFragment howItWorksFragment = new HowItWorksFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, howItWorksFragment, "how_it_works_fragment");
                transaction.h();
            }
            HowItWorksViewModel howItWorksViewModel = (HowItWorksViewModel) this.viewModel.getValue();
            // Registered on every creation, so the recreated activity subscribes again.
            // NavigationCallback uses selector 4.
            howItWorksViewModel.navigationEvent.observe(this, new ObserverAdapter(3, new NavigationCallback(this, 4)));
            ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 3));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
