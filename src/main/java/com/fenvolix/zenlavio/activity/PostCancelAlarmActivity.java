/*
 * Shows the screen that follows a cancelled alarm. onCreate inflates the layout, places a
 * PostCancelAlarmFragment in the root FrameLayout on a fresh start, and observes the view model's
 * navigationEvent. It extends CompatActivity and sets up no back-press handler.
 */
package com.fenvolix.zenlavio.activity;

import navigation.NavigationCallback;

import lazyfactory.LazyValues;

import activitysupport.ObserverAdapter;
import activitysupport.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.fenvolix.zenlavio.R;

import compat.CompatActivity;

import alarm.PostCancelAlarmFragment;
import alarm.PostCancelAlarmViewModel;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

public final class PostCancelAlarmActivity extends CompatActivity {
    /**
     * Selector 7 for ViewModelInitializer, paired with ObserverAdapter(7, ...) below.
     */
    public final LazyValue viewModel = LazyValues.of(LazyMode.NONE, new ViewModelInitializer(this, 7));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_post_cancel_alarm, null, false);
        // A null root leads to the NullPointerException at the end of the method, and a root of
        // another type fails the cast.
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            setContentView(frameLayout);
            // The FragmentManager restores the fragment after recreation, so a new one is made
            // only on a fresh start.
            if (savedInstanceState == null) {
                PostCancelAlarmFragment postCancelAlarmFragment = new PostCancelAlarmFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.b(frameLayout, postCancelAlarmFragment, "post_cancel_alarm_fragment");
                transaction.h();
            }
            ((PostCancelAlarmViewModel) this.viewModel.getValue()).navigationEvent.observe(this, new ObserverAdapter(7, new NavigationCallback(this, 7)));
            return;
        }
        throw new NullPointerException("rootView");
    }
}
