/*
 * Edits a free-text notes value. onViewCreated checks nine required views, prefills the notes
 * field from the currentNotes navigation argument, and puts click listeners on the notes layout
 * and two buttons. It then registers a keyboard visibility listener on the activity against this
 * fragment's root view and opens the keyboard on the notes field. The view model is resolved
 * lazily through one shared owner. Every read of binding is guarded, so focusNotesInput and the
 * listeners rely on onViewCreated having assigned it first.
 */
package com.fenvolix.zenlavio.ui.profile.otherinfo;

import android.os.Bundle;
import kotlin.LazyKt;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.fenvolix.zenlavio.databinding.k_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import app.dialog.ActionHandler;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgsLazy;

import otherinfo.NavTargetProvider;
import otherinfo.OtherInfoClickListener;
import otherinfo.OtherInfoFragmentArgs;

import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;

import presentation.FragmentPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBindings;

public final class OtherInfoFragment extends BaseFragment {
    public static final int stable = 0;
    /**
     * Set in onViewCreated from the verified views. Until then it is null, and each guard turns a
     * read into an UninitializedPropertyAccessException.
     */
    public k_2 binding;
    /**
     * A kotlin Lazy stored as Object and built with LazyThreadSafetyMode.NONE, so its first
     * resolution is not synchronized.
     */
    public final Object viewModel;
    /**
     * Parses OtherInfoFragmentArgs from the Bundle returned by NavTargetProvider(this, 1). It is
     * read once in onViewCreated for the prefill.
     */
    public final NavArgsLazy args;

    public OtherInfoFragment() {
        NavTargetProvider ownerProducer = new NavTargetProvider(this, 0);
        // One lazily resolved owner is shared by the store producer and the extras producer, so
        // both describe the same owner.
        Lazy owner = LazyKt.lazy(ownerProducer);
        LazyFactory storeProducer = new LazyFactory(owner, 6);
        LazyFactory extrasProducer = new LazyFactory(owner, 7);
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedViewModelProvider(this, storeProducer, extrasProducer, 3));
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OtherInfoFragmentArgs.class),
                new NavTargetProvider(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.other_info_fragment;
    }

    @Override
    public final View.OnClickListener getNavigationClickListener() {
        // This toolbar navigation listener is its own OtherInfoClickListener instance, separate
        // from the three attached to views in onViewCreated.
        return new OtherInfoClickListener(this, 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Nine IDs are checked in a fixed order, and missingId is set before each lookup so that a
        // missing view is reported by its own resource name. For example, with notes_text absent
        // the message ends in id/notes_text.
        int missingId = R.id.description;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
            missingId = R.id.done_button;
            Button doneButton = (Button) ViewBindings.findChildViewById(view, R.id.done_button);
            if (doneButton != null) {
                missingId = R.id.left_gutter;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) != null) {
                    missingId = R.id.notes_layout;
                    // The notes layout, its edit text and both buttons are kept for the binding.
                    // The guidelines, tip, title and description are only checked for presence.
                    TextInputLayout notesLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.notes_layout);
                    if (notesLayout != null) {
                        missingId = R.id.notes_text;
                        TextInputEditText notesText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.notes_text);
                        if (notesText != null) {
                            missingId = R.id.right_gutter;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) != null) {
                                missingId = R.id.save_button;
                                Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.save_button);
                                if (saveButton != null) {
                                    missingId = R.id.tip;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tip) != null) {
                                        missingId = R.id.title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout root is not a ConstraintLayout.
                                            this.binding = new k_2((ConstraintLayout) view, doneButton, notesLayout,
                                                    notesText, saveButton, 6);
                                            // A null currentNotes leaves the field with whatever
                                            // text the layout gives it. Any non-null value
                                            // replaces that text, an empty string included.
                                            String currentNotes = ((OtherInfoFragmentArgs) args.getValue()).currentNotes;
                                            if (currentNotes != null) {
                                                k_2 binding = this.binding;
                                                if (binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((TextInputEditText) binding.i_2).setText(currentNotes);
                                            }
                                            k_2 binding = this.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextInputLayout) binding.h).setOnClickListener(new OtherInfoClickListener(this, 0));
                                            k_2 binding2 = this.binding;
                                            if (binding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) binding2.g).setOnClickListener(new OtherInfoClickListener(this, 1));
                                            k_2 binding3 = this.binding;
                                            if (binding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) binding3.j).setOnClickListener(new OtherInfoClickListener(this, 2));
                                            // requireActivity throws IllegalStateException when
                                            // the fragment is detached. During onViewCreated it is
                                            // attached, so this call succeeds here.
                                            FragmentActivity activity = requireActivity();
                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                            k_2 binding4 = this.binding;
                                            if (binding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ConstraintLayout root = (ConstraintLayout) binding4.f;
                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                            // The listener is registered on the activity together
                                            // with this root view. The ActionHandler is cast to
                                            // Function1 to match the parameter type the extension
                                            // expects.
                                            ActivityExtensionsKt.setKeyboardVisibilityListener(activity, root,
                                                    (Function1) new ActionHandler(this, 3));
                                            // Focus is requested last, after the prefill. The
                                            // length check inside focusNotesInput then sees the
                                            // argument's text and moves the cursor past it.
                                            focusNotesInput();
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
        return new ColorBackground(R.color.white);
    }

    @Override
    public final boolean shouldUseLightNavigationBar() {
        return true;
    }

    // Shows the keyboard for the notes field and moves the cursor to the end of any existing text.
    public final void focusNotesInput() {
        // requireActivity throws when the fragment is detached, so this method can only be called
        // while the fragment is attached and after onViewCreated has set binding.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        k_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText notesText = (TextInputEditText) binding.i_2;
        Intrinsics.checkNotNullExpressionValue(notesText, "notesText");
        // The keyboard is requested before the selection is moved, so the caret placement below
        // applies to the field that now has input focus.
        ActivityExtensionsKt.showKeyboard(activity, notesText);
        k_2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With existing text, for example "call later" of length 10, the caret is placed at index
        // 10 so typing appends to it. With an empty field nothing changes and the caret stays at
        // 0.
        if (((TextInputEditText) binding2.i_2).length() > 0) {
            k_2 binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText selectedText = (TextInputEditText) binding3.i_2;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setSelection with a single index collapses any selection into a caret at that
            // position.
            selectedText.setSelection(selectedText.length());
            return;
        }
    }
}
