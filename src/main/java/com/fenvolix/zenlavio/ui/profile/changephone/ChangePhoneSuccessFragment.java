/*
 * Confirmation screen for a finished phone change. onViewCreated verifies six child views in a
 * fixed order and fails fast, naming the first one that is absent. No binding is kept. The back
 * button click and the system back press are each wired to their own listener built from this
 * fragment. The toolbar navigation icon gets a separate listener through
 * getNavigationClickListener.
 */
package com.fenvolix.zenlavio.ui.profile.changephone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;

import app.navigation.ActionDispatcher;

import presentation.FragmentPresenter;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import webview.WebViewClickListener;

public final class ChangePhoneSuccessFragment extends BaseFragment {
    public static final int stable = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.change_phone_success_fragment;
    }

    @Override
    public final View.OnClickListener getNavigationClickListener() {
        // A new listener instance is created on each call. Its integer differs from the one given
        // to the back button's listener in onViewCreated.
        return new WebViewClickListener(this, 1);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // missingId always holds the ID about to be looked up, so the thrown message names the
        // view that returned null. For example, a layout without check_image reports
        // R.id.check_image.
        int missingId = R.id.back_button;
        // Only the back button is used after the checks. The image, the two texts and the
        // guidelines are looked up only to confirm that they exist.
        View backButton = (Button) ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.check_image;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.check_image) != null) {
                missingId = R.id.description;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                    missingId = R.id.left_gutter;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.left_gutter) != null) {
                        missingId = R.id.right_gutter;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.right_gutter) != null) {
                            missingId = R.id.title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                // This cast throws ClassCastException if the root is not a
                                // ConstraintLayout, and that happens before any listener is
                                // attached.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                backButton.setOnClickListener(new WebViewClickListener(this, 0));
                                // Both handlers are attached only after all six views pass the
                                // checks, so a layout with a missing view throws without wiring
                                // anything.
                                FragmentExtensionsKt.setupBackPressListener(this, new ActionDispatcher(this, 3));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes back in package:type/entry form and is appended to the message.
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
}
