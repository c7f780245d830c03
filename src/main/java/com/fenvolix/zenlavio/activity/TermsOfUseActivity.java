/*
 * Shows the terms-of-use onboarding step. onCreate inflates the layout, places a
 * TermsOfUseFragment in the root FrameLayout on a fresh start, and observes the view model's
 * navigationEvent. No back-press handler is set up.
 */
package com.fenvolix.zenlavio.activity;

import navigation.NavigationCallback;

import lazyfactory.LazyValues;

import activitysupport.BaseActivity;
import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;

import onboarding.TermsOfUseFragment;
import onboarding.TermsOfUseViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class TermsOfUseActivity extends BaseActivity {

    /**
     * Selector 10 for ViewModelInitializer, paired with ObserverAdapter(10, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 10));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_terms_of_use, null, false);
        // A null root leads to the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // The FragmentManager restores the fragment after recreation, so a new one is added
            // only on a fresh start.
            if (savedInstanceState == null) {
                TermsOfUseFragment termsOfUseFragment = new TermsOfUseFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, termsOfUseFragment, "terms_of_use_fragment");
                transaction.h();
            }
            ((TermsOfUseViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(10, new NavigationCallback(this, 8)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
