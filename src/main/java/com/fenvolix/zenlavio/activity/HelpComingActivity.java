/*
 * Shows the help-is-coming screen. onCreate inflates the layout, places a HelpComingFragment in
 * the root FrameLayout on a fresh start, then observes the view model's navigationEvent and
 * installs a back-press handler.
 */
package com.fenvolix.zenlavio.activity;

import navigation.NavigationCallback;

import activitysupport.BackPressHandler;
import activitysupport.BaseAlarmActivity;
import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import alarm.HelpComingFragment;
import alarm.HelpComingViewModel;

import lazyfactory.LazyValues;
import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class HelpComingActivity extends BaseAlarmActivity {
    /**
     * Selector 2 for ViewModelInitializer, paired with ObserverAdapter(2, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_help_coming, null, false);
        // A null root leads to the NullPointerException at the end of the method. A
        // non-FrameLayout root fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // After recreation the FragmentManager restores the fragment from saved state, so a
            // new HelpComingFragment is made only on a fresh start.
            if (savedInstanceState == null) {
                HelpComingFragment helpComingFragment = new HelpComingFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, helpComingFragment, "help_coming_fragment");
                transaction.h();
            }
            ((HelpComingViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(2, new NavigationCallback(this, 3)));
            // BackPressHandler selector 2 is this screen's own back behaviour.
            ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 2));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
