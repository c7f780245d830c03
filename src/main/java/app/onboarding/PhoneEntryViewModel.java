/*
 * Holds the observable state of the phone entry screen: phone error text, an errors stream, a
 * loading flag and a navigation stream, next to the repository it is given. Each public field
 * points to the same object as its mutable counterpart, so readers and writers share one instance.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.lifecycle.OwnerAwareLiveData;

import app.zenlavio.repository.ZenlaVioRepository;

public final class PhoneEntryViewModel extends ViewModel {

  public static final int VERSION = 0;
  public final OwnerAwareLiveData errors;
  public final OwnerAwareLiveData navigation;
  public final ZenlaVioRepository repository;
  public final MutableLiveData loading;
  public final MutableLiveData phoneError;
  public final OwnerAwareLiveData mutableErrors;
  public final MutableLiveData mutableLoading;
  public final MutableLiveData mutablePhoneError;
  public final OwnerAwareLiveData mutableNavigation;

  public PhoneEntryViewModel(ZenlaVioRepository zenlaVioRepository) {
    this.repository = zenlaVioRepository;
    // The phone error starts as "" and loading starts as false. Errors and navigation start with
    // no value.
    this.mutablePhoneError = new MutableLiveData("");
    // This is the same object, not a copy, so observers of phoneError see every value set on
    // mutablePhoneError.
    this.phoneError = this.mutablePhoneError;
    this.mutableErrors = new OwnerAwareLiveData();
    this.errors = this.mutableErrors;
    // Because the flag has an initial value, an observer gets false as soon as it becomes active.
    this.mutableLoading = new MutableLiveData(false);
    this.loading = this.mutableLoading;
    this.mutableNavigation = new OwnerAwareLiveData();
    this.navigation = this.mutableNavigation;
  }

}
