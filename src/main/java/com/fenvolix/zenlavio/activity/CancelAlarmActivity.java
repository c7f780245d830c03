/*
 * Shows the cancel-alarm screen. onCreate inflates the layout, places a CancelAlarmFragment in the
 * root FrameLayout on a fresh start, then subscribes to the view model's navigationEvent and
 * installs a back-press handler. The view model is read only through the lazy field.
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

import alarm.CancelAlarmFragment;
import alarm.CancelAlarmViewModel;

import lazyfactory.LazyValues;
import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class CancelAlarmActivity extends BaseAlarmActivity {
    /**
     * Selector 0 picks this activity's setup in ViewModelInitializer. The same number is passed as
     * the first ObserverAdapter argument below, and each activity in this package pairs the two
     * numbers this way.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_cancel_alarm, null, false);
        // A null inflation result ends in the NullPointerException at the end of the method. A
        // root that is not a FrameLayout fails the cast with ClassCastException.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // The FragmentManager restores its fragments from saved state after recreation, so a
            // new CancelAlarmFragment is built only when there is no saved state.
            if (savedInstanceState == null) {
                CancelAlarmFragment cancelAlarmFragment = new CancelAlarmFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, cancelAlarmFragment, "cancel_alarm_fragment");
                transaction.h();
            }
            ((CancelAlarmViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(0, new NavigationCallback(this, 1)));
            ActivityExtensionsKt.setupBackPressListener(this, new BackPressHandler(this, 0));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
