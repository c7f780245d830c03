/*
 * Shows an onboarding explanation screen whose only interaction is a next button. onViewCreated
 * checks that the header, six step text views and the button exist, keeps only the root and the
 * button in the binding, routes back presses through an ActionDispatcher and puts a
 * FragmentClickListener on the button; the texts are not changed here.
 */
package com.fenvolix.zenlavio.ui.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActionDispatcher;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;

import app.pinentry.FragmentClickListener;

import howbinding.HowItWorksBinding;

import presentation.FragmentPresenter;

import androidx.viewbinding.ViewBindings;

public final class HowItWorksFragment extends BaseFragment {
  /**
   * Null until onViewCreated finds all eight views; only nextButton is read from it.
   */
  public HowItWorksBinding binding6;
  public static final int DEFAULT_STYLE = 0;

  @Override
  public final int getLayoutId() {
    return R.layout.how_it_works_fragment;
  }

  /**
   * The text views must exist even though none is kept or changed, so removing any of them from
   * the layout makes this method throw.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Look up every required view; the id of the first missing one is reported.
    int id = R.id.header_text_view;
    if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text_view) != null) {
      id = R.id.next_button;
      FloatingActionButton nextButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.next_button);
      if (nextButton != null) {
        id = R.id.step_one_description_text_view;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.step_one_description_text_view) != null) {
          id = R.id.step_one_header_text_view;
          if ((TextView) ViewBindings.findChildViewById(view, R.id.step_one_header_text_view) != null) {
            id = R.id.step_three_description_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.step_three_description_text_view) != null) {
              id = R.id.step_three_header_text_view;
              if ((TextView) ViewBindings.findChildViewById(view, R.id.step_three_header_text_view) != null) {
                id = R.id.step_two_header_text_view;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.step_two_header_text_view) != null) {
                  id = R.id.step_twp_description_text_view;
                  if ((TextView) ViewBindings.findChildViewById(view, R.id.step_twp_description_text_view) != null) {
                    this.binding6 = new HowItWorksBinding((ConstraintLayout) view, nextButton);
                    FragmentExtensionsKt.setupBackPressListener(this, new ActionDispatcher(this, 20));
                    ((FloatingActionButton) this.binding6.nextButton).setOnClickListener(new FragmentClickListener(this, 4));
                    // Returning here skips the throw below, which runs only when a lookup returned
                    // null.
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }

    // The message carries the full resource name of the first missing id, such as one ending in
    // id/next_button.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final FragmentPresenter getBackground() {
    return new ColorBackground(R.color.white);
  }

  @Override
  public final boolean shouldUseLightStatusBar() {
    return true;
  }

  @Override
  public final boolean shouldUseLightNavigationBar() {
    return true;
  }
}
