package app.ui.state;

/** The profile's (verified) phone number, shown read-only. */
public final class PhoneFieldState {
  public final String phoneNumber;

  public PhoneFieldState(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
