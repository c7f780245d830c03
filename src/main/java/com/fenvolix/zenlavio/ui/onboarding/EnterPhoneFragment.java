/*
 * Collects a phone number during onboarding and reacts to a PhoneEntryViewModel built lazily by
 * PinViewModelFactory. onViewCreated binds the views, formats the input as the user types, adds a
 * FragmentTextWatcher and a submit click listener, and observes four streams, phoneError, errors,
 * navigation and loading, each through an EnterPhoneCallbacks index wrapped in a LiveDataObserver.
 * All observers use the view lifecycle owner, so they detach when the view is destroyed and are
 * added again for a new view. Back handling is then set up and the keyboard is shown on the input.
 */
package com.fenvolix.zenlavio.ui.onboarding;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.navigation.ActionDispatcher;

import app.base.BaseFragment;
import app.base.ColorBackground;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.FragmentExtensionsKt;

import app.pinentry.FragmentClickListener;
import app.pinentry.PinViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.lifecycle.OwnerAwareLiveData;

import app.onboarding.EnterPhoneCallbacks;
import app.onboarding.PhoneEntryViewModel;

import phonebinding.PinEntryBinding;

import presentation.FragmentPresenter;

import app.profile.FragmentProvider;
import app.profile.LiveDataObserver;

import androidx.viewbinding.ViewBindings;

import watchers.FragmentTextWatcher;

public final class EnterPhoneFragment extends BaseFragment {
  /**
   * Declared as Lazy<PhoneEntryViewModel> but cast to raw Lazy on each read; NONE mode skips
   * locking, so reads stay on one thread, and the first getValue in onViewCreated builds the view
   * model.
   */
  public final Lazy<PhoneEntryViewModel> viewModelLazy;
  /**
   * Null until onViewCreated finds all six required views; only inputText and submitButton are
   * read from it here.
   */
  public PinEntryBinding binding;
  public static final int DEFAULT_STYLE = 0;

  public EnterPhoneFragment() {
    super();
    FragmentProvider fragmentProvider = new FragmentProvider(this, 7);
    // Nothing is built here; the factory runs on the first getValue.
    this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PinViewModelFactory(8, this, fragmentProvider));
  }

  @Override
  public final int getLayoutId() {
    return R.layout.enter_phone_fragment;
  }

  /**
   * The country-code image and the header and verify text views are checked but not kept in the
   * binding.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Look up every required view; the id of the first missing one is reported.
    int id = R.id.country_code_image_view;
    if ((ImageView) ViewBindings.findChildViewById(view, R.id.country_code_image_view) != null) {
      id = R.id.header_text_view;
      if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text_view) != null) {
        id = R.id.phone_number_input;
        TextInputEditText phoneNumberInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.phone_number_input);
        if (phoneNumberInput != null) {
          id = R.id.phone_number_input_layout;
          TextInputLayout phoneNumberInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.phone_number_input_layout);
          if (phoneNumberInputLayout != null) {
            id = R.id.submit_phone_button;
            FloatingActionButton submitPhoneButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.submit_phone_button);
            if (submitPhoneButton != null) {
              id = R.id.verify_text_view;
              if ((TextView) ViewBindings.findChildViewById(view, R.id.verify_text_view) != null) {
                this.binding = new PinEntryBinding((ConstraintLayout) view, phoneNumberInput, phoneNumberInputLayout, submitPhoneButton);
                // PhoneNumberFormattingTextWatcher with no argument formats for the default
                // locale's country as captured at construction, so a locale change later does not
                // alter the formatting of this field.
                phoneNumberInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                ((TextInputEditText) this.binding.inputText).addTextChangedListener(new FragmentTextWatcher(this, 2));
                ((FloatingActionButton) this.binding.submitButton).setOnClickListener(new FragmentClickListener(this, 3));
                // getViewLifecycleOwner is used rather than the fragment, so recreating the view
                // does not leave a second observer on the same stream.
                LiveData phone = ((PhoneEntryViewModel) ((Lazy) this.viewModelLazy).getValue()).phoneError;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                EnterPhoneCallbacks phoneCallback = new EnterPhoneCallbacks(this, 0);
                phone.observe(viewLifecycleOwner, new LiveDataObserver(phoneCallback, 5));
                // errors and navigation are OwnerAwareLiveData while phoneError and loading are
                // plain LiveData; all four are wrapped in LiveDataObserver the same way.
                OwnerAwareLiveData errors = ((PhoneEntryViewModel) ((Lazy) this.viewModelLazy).getValue()).errors;
                LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
                EnterPhoneCallbacks errorsCallback = new EnterPhoneCallbacks(this, 1);
                errors.observe(viewLifecycleOwner1, new LiveDataObserver(errorsCallback, 5));
                OwnerAwareLiveData navigation = ((PhoneEntryViewModel) ((Lazy) this.viewModelLazy).getValue()).navigation;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                EnterPhoneCallbacks navigationCallback = new EnterPhoneCallbacks(this, 2);
                navigation.observe(viewLifecycleOwner2, new LiveDataObserver(navigationCallback, 5));
                LiveData loading = ((PhoneEntryViewModel) ((Lazy) this.viewModelLazy).getValue()).loading;
                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                EnterPhoneCallbacks loadingCallback = new EnterPhoneCallbacks(this, 3);
                loading.observe(viewLifecycleOwner3, new LiveDataObserver(loadingCallback, 5));
                FragmentExtensionsKt.setupBackPressListener(this, new ActionDispatcher(this, 19));
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FragmentActivity activity = requireActivity();
                // The keyboard is opened last, once the watchers, click listener and observers are
                // in place.
                ActivityExtensionsKt.showKeyboard(activity, (TextInputEditText) this.binding.inputText);
                return;
              }
            }
          }
        }
      }
    }

    // getResourceName yields the full package:id/entry name of the first missing view for the
    // message.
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
