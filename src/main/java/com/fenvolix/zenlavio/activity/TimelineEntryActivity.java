/*
 * Shows the timeline-entry fragment in a FrameLayout. On every creation, including recreation, it
 * subscribes to the view model's entry-added event and registers a back-press callback. The view
 * model is resolved lazily, on its first getValue() in onCreate.
 */
package com.fenvolix.zenlavio.activity;

import base.ActivityCallback;
import base.BaseActivity;
import base.ObserverAdapter;
import base.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.timeline.TimelineEntryViewModel;
import com.fenvolix.zenlavio.util.constants.FragmentTags;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import handlers.EventHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import timeline.TimelineEntryFragment;

public final class TimelineEntryActivity extends BaseActivity {
    public static final int DEFAULT_RESULT = 0;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this must be read from a single thread; the
     * shown code reads it only on the main thread in onCreate.
     */
    public final Lazy viewModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 11));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_timeline_entry, null, false);
        FrameLayout binding = (FrameLayout) rootView;

        setContentView(binding);

        // Only the fragment add is guarded. The observer and the back callback below belong to
        // this activity instance, so they must be registered again after every recreation.
        if (savedInstanceState == null) {
            TimelineEntryFragment fragment = new TimelineEntryFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();

            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.add(binding, fragment, FragmentTags.TIMELINE_ENTRY);
            transaction.h();

        }

        ((TimelineEntryViewModel) viewModel.getValue()).getOnEntryAdded().observe(this, new ObserverAdapter(11, new EventHandler(this, 9)));
        ActivityExtensionsKt.setupBackPressListener(this, new ActivityCallback(this, 9));

    }
}
