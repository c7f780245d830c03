/*
 * Takes a verification code during onboarding, lets the user request a resend, and reacts to a
 * VerifyPhoneViewModel built lazily by PinViewModelFactory and reached through getViewModel.
 * onViewCreated binds five views, sets up back handling, a text watcher on the code input and
 * clicks on submit and resend, then observes six streams, status, error, loadingState, resend,
 * verified and navigation, each through a VerifyPhoneCallbacks index inside a LiveDataObserver
 * tied to the view lifecycle. The keyboard opens last. The screen also returns true from
 * shouldShowToolbar and supplies a third VerifyPhoneClickListener for navigation clicks.
 */
package com.fenvolix.zenlavio.ui.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.navigation.ActionDispatcher;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.fenvolix.zenlavio.databinding.VerifyPhoneFragmentBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;

import app.pinentry.PinViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.lifecycle.OwnerAwareLiveData;

import app.onboarding.VerifyPhoneCallbacks;
import app.onboarding.VerifyPhoneClickListener;
import app.onboarding.VerifyPhoneViewModel;

import presentation.FragmentPresenter;

import app.profile.FragmentProvider;
import app.profile.LiveDataObserver;

import androidx.viewbinding.ViewBindings;

import watchers.FragmentTextWatcher;

public final class VerifyPhoneFragment extends BaseFragment {
  /**
   * Typed Object but holds a kotlin Lazy; NONE mode skips locking, so getViewModel is meant for
   * one thread.
   */
  public final Object viewModelLazy;
  /**
   * Null until onViewCreated finds all five views; holds the resend text, submit button, code
   * input and its layout.
   */
  public VerifyPhoneFragmentBinding binding;
  public static final int DEFAULT_STYLE = 0;

  public VerifyPhoneFragment() {
    super();
    FragmentProvider fragmentProvider = new FragmentProvider(this, 9);
    this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PinViewModelFactory(9, this, fragmentProvider));
  }

  @Override
  public final boolean shouldShowToolbar() {
    return true;
  }

  /**
   * A new listener on each call, using index 2 of the listener class whose indices 0 and 1 serve
   * submit and resend.
   */
  @Override
  public final View.OnClickListener getNavigationClickListener() {
    return new VerifyPhoneClickListener(this, 2);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.verify_phone_fragment;
  }

  /**
   * The header text view is only checked; the other four views are kept in the binding.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Look up every required view; the id of the first missing one is reported.
    int id = R.id.header_text_view;
    if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text_view) != null) {
      id = R.id.resend_text_view;
      TextView resendTextView = (TextView) ViewBindings.findChildViewById(view, R.id.resend_text_view);
      if (resendTextView != null) {
        id = R.id.submit_code_button;
        FloatingActionButton submitCodeButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.submit_code_button);
        if (submitCodeButton != null) {
          id = R.id.verify_input;
          TextInputEditText verifyInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_input);
          if (verifyInput != null) {
            id = R.id.verify_input_layout;
            TextInputLayout verifyInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.verify_input_layout);
            if (verifyInputLayout != null) {
              this.binding = new VerifyPhoneFragmentBinding((ConstraintLayout) view, resendTextView, submitCodeButton, verifyInput, verifyInputLayout);
              // Back handling is registered right after the binding is stored, before any other
              // listener.
              FragmentExtensionsKt.setupBackPressListener(this, new ActionDispatcher(this, 21));
              ((TextInputEditText) this.binding.verifyInput).addTextChangedListener(new FragmentTextWatcher(this, 3));
              ((FloatingActionButton) this.binding.submitCodeButton).setOnClickListener(new VerifyPhoneClickListener(this, 0));
              ((TextView) this.binding.resendTextView).setOnClickListener(new VerifyPhoneClickListener(this, 1));
              // Each stream calls getViewModel, but after the first call the Lazy returns the same
              // instance.
              OwnerAwareLiveData status = getViewModel().status;
              LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
              VerifyPhoneCallbacks statusCallback = new VerifyPhoneCallbacks(this, 0);
              status.observe(viewLifecycleOwner, new LiveDataObserver(statusCallback, 6));
              OwnerAwareLiveData error = getViewModel().error;
              LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
              VerifyPhoneCallbacks errorCallback = new VerifyPhoneCallbacks(this, 1);
              error.observe(viewLifecycleOwner1, new LiveDataObserver(errorCallback, 6));
              OwnerAwareLiveData loadingState = getViewModel().loadingState;
              LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
              // Callback indices do not follow the order of observation: loadingState uses 3 while
              // resend uses 2.
              VerifyPhoneCallbacks loadingCallback = new VerifyPhoneCallbacks(this, 3);
              loadingState.observe(viewLifecycleOwner2, new LiveDataObserver(loadingCallback, 6));
              OwnerAwareLiveData resend = getViewModel().resend;
              LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
              VerifyPhoneCallbacks resendCallback = new VerifyPhoneCallbacks(this, 2);
              resend.observe(viewLifecycleOwner3, new LiveDataObserver(resendCallback, 6));
              OwnerAwareLiveData verified = getViewModel().verified;
              LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
              VerifyPhoneCallbacks verifiedCallback = new VerifyPhoneCallbacks(this, 4);
              verified.observe(viewLifecycleOwner4, new LiveDataObserver(verifiedCallback, 6));
              OwnerAwareLiveData navigation = getViewModel().navigation;
              LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
              VerifyPhoneCallbacks navigationCallback = new VerifyPhoneCallbacks(this, 5);
              navigation.observe(viewLifecycleOwner5, new LiveDataObserver(navigationCallback, 6));
              // requireActivity throws IllegalStateException if the fragment has no activity.
              FragmentActivity activity = requireActivity();
              ActivityExtensionsKt.showKeyboard(activity, (TextInputEditText) this.binding.verifyInput);
              return;
            }
          }
        }
      }
    }

    // The full resource name of the first missing id goes into the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * All six observers and any outside caller go through the same Lazy, so they share one view
   * model instance.
   */
  public final VerifyPhoneViewModel getViewModel() {
    return (VerifyPhoneViewModel) ((Lazy) this.viewModelLazy).getValue();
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
