/*
 * Collects a timeline entry. After checking the layout's required views, onViewCreated builds the
 * binding, registers an image picker with the GetContent contract and subscribes to three view
 * model events. It then attaches click listeners to the add and save buttons, the details layout,
 * and the image selector's option layout and three option texts. The view model is resolved lazily
 * from a shared owner the first time an event field is read, and the later reads return that same
 * instance. Every listener and observer is set only after binding is assigned, and each read of
 * binding is guarded.
 */
package com.fenvolix.zenlavio.ui.timeline;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import databinding.IntroBinding;

import dialog.ImageResultHandler;

import imageselector.ImageSelectorBinding;

import app.lifecycle.OwnerAwareLiveData;

import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;

import presentation.FragmentPresenter;

import app.profile.FragmentProvider;
import app.profile.LiveDataObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.timeline.TimelineEntryClickListener;
import app.timeline.TimelineEntryObserver;
import app.timeline.TimelineViewModel;

import androidx.viewbinding.ViewBindings;

/**
 * Timeline entry form with details text, an image selector with three options, and add and save
 * buttons. Message, finish and saving events come from TimelineViewModel and are observed here.
 * Saving shows the progress, a saved entry (message) goes back, a failure (finish) is told.
 */
public final class TimelineEntryFragment extends BaseFragment {
    public static final int stable = 0;
    public Uri imageUri;
    /**
     * Built in onViewCreated from the verified views plus the bound image selector. Every later
     * read is preceded by an uninitialized-property guard.
     */
    public IntroBinding binding;
    /**
     * Assigned only in onViewCreated by registerForActivityResult, so it is null until the view
     * has been created at least once.
     */
    public ActivityResultLauncher imagePickerLauncher;
    /**
     * A kotlin Lazy stored as Object. LazyThreadSafetyMode.NONE means its first resolution is
     * unsynchronized and must happen on a single thread.
     */
    public final Object viewModel;

    public TimelineEntryFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this, 1);
        // One lazily resolved owner backs both the store producer and the extras producer, so the
        // view model's store and creation extras come from the same owner.
        Lazy owner = LazyKt.lazy(ownerProducer);
        LazyFactory storeProducer = new LazyFactory(owner, 8);
        LazyFactory extrasProducer = new LazyFactory(owner, 9);
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedViewModelProvider(this, storeProducer, extrasProducer, 4));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.timeline_entry_fragment;
    }

    @Override
    public final View.OnClickListener getNavigationClickListener() {
        // The toolbar navigation listener is a separate TimelineEntryClickListener instance from
        // the seven attached in onViewCreated.
        return new TimelineEntryClickListener(this, 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Nine IDs are checked in this order, and missingId is updated before each lookup. If
        // details_text_layout is absent, for example, the exception reports that ID's resource
        // name and nothing is bound.
        int missingId = R.id.add_to_timeline_btn;
        Button addButton = (Button) ViewBindings.findChildViewById(view, R.id.add_to_timeline_btn);
        if (addButton != null) {
            missingId = R.id.details_text;
            TextInputEditText detailsText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.details_text);
            if (detailsText != null) {
                missingId = R.id.details_text_layout;
                TextInputLayout detailsLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.details_text_layout);
                if (detailsLayout != null) {
                    missingId = R.id.example_text_view;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.example_text_view) != null) {
                        missingId = R.id.image_selector_layout;
                        // The image selector is an included layout. Its root is fetched as a plain
                        // View and wrapped with ImageSelectorBinding.bind before the remaining
                        // checks run.
                        View imageSelectorView = ViewBindings.findChildViewById(view, R.id.image_selector_layout);
                        if (imageSelectorView != null) {
                            ImageSelectorBinding imageSelector = ImageSelectorBinding.bind(imageSelectorView);
                            missingId = R.id.left_gutter;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) != null) {
                                missingId = R.id.right_gutter;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) != null) {
                                    missingId = R.id.save_button;
                                    Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.save_button);
                                    if (saveButton != null) {
                                        missingId = R.id.title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                            // The binding keeps the root, the add button, the
                                            // details field and its layout, the image selector
                                            // binding and the save button. The example text,
                                            // guidelines and title are only checked for presence.
                                            // The root cast throws ClassCastException if the root
                                            // is not a ConstraintLayout.
                                            this.binding = new IntroBinding((ConstraintLayout) view, addButton,
                                                    detailsText, detailsLayout, imageSelector, saveButton);
                                            // registerForActivityResult must be called before the
                                            // fragment reaches STARTED, and onViewCreated runs
                                            // before onStart, so registering here is accepted.
                                            // GetContent delivers the picked content Uri to
                                            // ImageResultHandler, or null when the picker is
                                            // cancelled.
                                            ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                                                    new ImageResultHandler(this, 1));
                                            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
                                            imagePickerLauncher = launcher;
                                            // The Lazy is read three times below. The first
                                            // getValue creates the view model, and the next two
                                            // return that same instance.
                                            Object viewModelLazy = this.viewModel;
                                            OwnerAwareLiveData messageEvent = ((TimelineViewModel) ((Lazy) viewModelLazy).getValue()).messageEvent;
                                            // Passing the view's lifecycle owner rather than the
                                            // fragment ties each subscription to this view
                                            // instance.
                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                            TimelineEntryObserver messageObserver = new TimelineEntryObserver(this, 2);
                                            // Each event gets its own TimelineEntryObserver,
                                            // wrapped in a LiveDataObserver before it is passed to
                                            // observe. The three subscriptions differ only in the
                                            // event field read and the observer's integer.
                                            messageEvent.observe(viewLifecycleOwner, new LiveDataObserver(messageObserver, 1));
                                            OwnerAwareLiveData finishEvent = ((TimelineViewModel) ((Lazy) viewModelLazy).getValue()).finishEvent;
                                            LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
                                            TimelineEntryObserver finishObserver = new TimelineEntryObserver(this, 1);
                                            finishEvent.observe(viewLifecycleOwner1, new LiveDataObserver(finishObserver, 1));
                                            OwnerAwareLiveData savingEvent = ((TimelineViewModel) ((Lazy) viewModelLazy).getValue()).savingEvent;
                                            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                            TimelineEntryObserver savingObserver = new TimelineEntryObserver(this, 0);
                                            savingEvent.observe(viewLifecycleOwner2, new LiveDataObserver(savingObserver, 1));
                                            // requireActivity throws IllegalStateException when
                                            // the fragment is detached. During onViewCreated it is
                                            // attached.
                                            FragmentActivity activity = requireActivity();
                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                            IntroBinding binding = this.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ConstraintLayout root = (ConstraintLayout) binding.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                            // The keyboard listener is registered on the activity
                                            // and given this fragment's root view, which is why
                                            // the guarded binding read above is needed first.
                                            ActivityExtensionsKt.setKeyboardVisibilityListener(activity, root,
                                                    new TimelineEntryObserver(this, 3));
                                            IntroBinding binding1 = this.binding;
                                            if (binding1 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) binding1.addButton).setOnClickListener(new TimelineEntryClickListener(this, 5));
                                            IntroBinding binding2 = this.binding;
                                            if (binding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) binding2.saveButton).setOnClickListener(new TimelineEntryClickListener(this, 6));
                                            IntroBinding binding3 = this.binding;
                                            if (binding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) ((ImageSelectorBinding) binding3.imageSelector).thirdOption)
                                                    .setOnClickListener(new TimelineEntryClickListener(this, 7));
                                            IntroBinding binding4 = this.binding;
                                            if (binding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((ConstraintLayout) ((ImageSelectorBinding) binding4.imageSelector).optionLayout)
                                                    .setOnClickListener(new TimelineEntryClickListener(this, 0));
                                            IntroBinding binding5 = this.binding;
                                            if (binding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) ((ImageSelectorBinding) binding5.imageSelector).firstOption)
                                                    .setOnClickListener(new TimelineEntryClickListener(this, 1));
                                            IntroBinding binding6 = this.binding;
                                            if (binding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) ((ImageSelectorBinding) binding6.imageSelector).secondOption)
                                                    .setOnClickListener(new TimelineEntryClickListener(this, 3));
                                            IntroBinding binding7 = this.binding;
                                            if (binding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextInputLayout) binding7.detailsLayout).setOnClickListener(new TimelineEntryClickListener(this, 4));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, and that string is appended to the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final FragmentPresenter getBackground() {
        // A new ColorBackground is created on every call rather than cached.
        return new ColorBackground(R.color.white);
    }

    @Override
    public final boolean shouldUseLightNavigationBar() {
        return true;
    }
}
