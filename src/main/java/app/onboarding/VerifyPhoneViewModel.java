/*
 * Holds the state of the phone verification screen: the phone number, a replaceable code string,
 * the repository, a UserStorage, and six observable streams (status, error, resend, verified,
 * loading state and navigation). Each public stream field points to the same OwnerAwareLiveData as
 * its mutable twin, so a write through one is seen through the other. Every stream starts with no
 * value, so observers get nothing until something is posted.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

import app.lifecycle.OwnerAwareLiveData;

import app.prefs.UserStorage;

import app.zenlavio.repository.ZenlaVioRepository;

public final class VerifyPhoneViewModel extends ViewModel {

  public static final int VERSION = 0;
  public final String phone;
  public final OwnerAwareLiveData status;
  public final OwnerAwareLiveData error;
  public final OwnerAwareLiveData resend;
  public final OwnerAwareLiveData verified;
  public final OwnerAwareLiveData navigation;

  public final ZenlaVioRepository repository;
  public final UserStorage verifier;

  /**
   * This is the only non-final field. It starts as the code passed to the constructor and can be
   * replaced later.
   */
  public String code;
  public final OwnerAwareLiveData mutableStatus;
  public final OwnerAwareLiveData mutableError;
  public final OwnerAwareLiveData mutableResend;
  public final OwnerAwareLiveData mutableVerified;
  public final OwnerAwareLiveData mutableNavigation;
  public final OwnerAwareLiveData loadingState;
  public final OwnerAwareLiveData mutableLoadingState;

  public VerifyPhoneViewModel(ZenlaVioRepository zenlaVioRepository, UserStorage phoneVerifier,
                              String code, String phone) {
    this.repository = zenlaVioRepository;
    this.verifier = phoneVerifier;
    this.phone = phone;
    this.code = code;
    // VerifyPhoneClickListener writes its empty-code message to this stream.
    this.mutableStatus = new OwnerAwareLiveData();
    this.status = this.mutableStatus;
    this.mutableError = new OwnerAwareLiveData();
    this.error = this.mutableError;
    this.mutableResend = new OwnerAwareLiveData();
    this.resend = this.mutableResend;
    this.mutableVerified = new OwnerAwareLiveData();
    this.verified = this.mutableVerified;
    this.mutableLoadingState = new OwnerAwareLiveData();
    this.loadingState = this.mutableLoadingState;
    this.mutableNavigation = new OwnerAwareLiveData();
    this.navigation = this.mutableNavigation;
  }
}
