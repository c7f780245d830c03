/*
 * Opens the entry fragment, configured with two deep-link metadata objects taken from the
 * launching intent. The objects are read one way on Android 13 and later and through untyped
 * serializable extras below that. Either object may be null, and both are passed on unchanged as
 * fragment arguments. The action bar is adjusted and the view model's entry-added event is
 * observed each time the activity is created.
 */
package com.fenvolix.zenlavio.activity;

import compat.ApiCompat;

import handlers.EventHandler;

import base.BaseActivity;
import base.ObserverAdapter;
import base.ViewModelInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.DeepLinkMetadata;
import com.fenvolix.zenlavio.model.DeepLinkMetadataEncrypted;
import com.fenvolix.zenlavio.model.timeline.TimelineEntryViewModel;
import com.fenvolix.zenlavio.util.ApiLevels;
import com.fenvolix.zenlavio.util.constants.FragmentTags;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import timeline.TinderTimelineEntryFragment;

public final class TinderTimelineEntryActivity extends BaseActivity {
    public static final int DEFAULT_RESULT = 0;
    /**
     * The view model is built on first getValue() without locking, which fits its single
     * main-thread read in onCreate.
     */
    public final Lazy viewModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 12));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView =
                getLayoutInflater().inflate(R.layout.activity_tinder_timeline_entry, null, false);
        FrameLayout binding = (FrameLayout) rootView;

        setContentView(binding);

        DeepLinkMetadata deepLinkMetadata;
        if (ApiLevels.INSTANCE.isAndroid13OrGreater()) {
            deepLinkMetadata = (DeepLinkMetadata) ApiCompat.getDeepLinkMetadata(getIntent());
        } else {
            // Below Android 13 the untyped lookup is used. The instanceof check turns a missing
            // extra, or a value of another type, into null instead of a ClassCastException.
            Serializable serializable = getIntent().getSerializableExtra("deep_link_metadata_extra");
            deepLinkMetadata = serializable instanceof DeepLinkMetadata ? (DeepLinkMetadata) serializable : null;
        }

        // The encrypted metadata is read the same way under its own key and independently of the
        // first, so one can be present while the other is null.
        DeepLinkMetadataEncrypted deepLinkMetadataEncrypted;
        if (ApiLevels.INSTANCE.isAndroid13OrGreater()) {
            deepLinkMetadataEncrypted = (DeepLinkMetadataEncrypted) ApiCompat.getDeepLinkMetadataEncrypted(getIntent());
        } else {
            Serializable serializable = getIntent().getSerializableExtra("deeplink_encrypted_metadata_extra");
            deepLinkMetadataEncrypted = serializable instanceof DeepLinkMetadataEncrypted ? (DeepLinkMetadataEncrypted) serializable : null;
        }


        // The metadata is read on every creation but used only here; after recreation the restored
        // fragment keeps the arguments it was first given.
        if (savedInstanceState == null) {

            TinderTimelineEntryFragment fragment = new TinderTimelineEntryFragment();
            Bundle args = new Bundle();
            // Both values may be null, so the fragment has to cope with either argument being
            // absent.
            args.putSerializable("arg_deeplink_metadata", deepLinkMetadata);
            args.putSerializable(
                    "arg_deeplink_metadata_encrypted", deepLinkMetadataEncrypted);
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();

            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.add(binding, fragment, FragmentTags.TINDER_TIMELINE_ENTRY);
            transaction.h();
        }

        // getSupportActionBar returns null when the theme provides no action bar, so each use is
        // guarded.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.o();
        }

        ActionBar actionBar1 = getSupportActionBar();

        if (actionBar1 != null) {
            actionBar1.n(true);
        }

        ((TimelineEntryViewModel) viewModel.getValue()).getOnEntryAdded().observe(this, new ObserverAdapter(12, new EventHandler(this, 10)));


    }
}
