/*
 * Hosts the timeline fragment in a FrameLayout and passes it one boolean intent extra as its
 * "show_got_it_item" argument. The extra defaults to false when absent, and the fragment is added
 * only on a fresh start.
 */
package com.fenvolix.zenlavio.activity;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.constants.FragmentTags;

import timeline.TimelineFragment;

public final class TimelineActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_timeline, null, false);
        // The layout's root element is also the fragment container, so this cast requires that
        // root to be a FrameLayout.
        FrameLayout binding = (FrameLayout) rootView;

        setContentView(binding);
        boolean extra =
                getIntent().getBooleanExtra("tinder_timeline_saved_extra", false);

        // On restore, the fragment manager re-creates the saved fragment itself, so adding another
        // here would stack a duplicate timeline.
        if (savedInstanceState == null) {
            TimelineFragment fragment = new TimelineFragment();
            Bundle args = new Bundle();

            args.putBoolean("show_got_it_item", extra);
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();

            BackStackRecord transaction =
                    new BackStackRecord(fragmentManager);
            transaction.add(binding, fragment, FragmentTags.TIMELINE);
            transaction.h();
        }
    }
}
