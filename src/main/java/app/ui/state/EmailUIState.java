/*
 * Holds the immutable state of an email field: the address text, text, tint and focus colour ids,
 * an active flag, an optional error text id, validity and a fixed order. The masked constructor
 * builds the starting state, and copy derives later states under a bit mask. isValid and getOrder
 * report validity and order through ValidationError, and equals and hashCode cover every field.
 */
package app.ui.state;

import com.fenvolix.zenlavio.R;
import hashing.HashCombiner;

public final class EmailUIState implements ValidationError {
  public final String email;
  public final int textColor;
  public final int imageTintColor;
  public final int focusIndicatorViewColor;
  public final boolean isActive;
  public final Integer invalidText;
  public final boolean valid;
  public final int order;

  /**
   * Parameters come in a different order from the fields: the int resource ids and order come
   * first, followed by invalidText, email, isActive and valid.
   */
  public EmailUIState(int textColor, int imageTintColor, int focusIndicatorViewColor, int order,
      Integer invalidText, String email, boolean isActive, boolean valid) {
    this.email = email;
    this.textColor = textColor;
    this.imageTintColor = imageTintColor;
    this.focusIndicatorViewColor = focusIndicatorViewColor;
    this.isActive = isActive;
    this.invalidText = invalidText;
    this.valid = valid;
    this.order = order;
  }

  // Set bits in mask replace the matching argument with its default value.
  public EmailUIState(String email, int imageTintColor, int mask) {
    // Bit 1 nulls email and bit 4 replaces the tint with R.color.lightGray; other bits are
    // ignored. The rest is fixed: brandBlack text, colorPrimary focus, order 2, no error text,
    // inactive and valid. For example, mask 4 keeps the given email but forces a lightGray tint.
    this(R.color.brandBlack, (mask & 4) != 0 ? R.color.lightGray : imageTintColor,
        R.color.colorPrimary, 2, null, (mask & 1) != 0 ? null : email, false, true);
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static EmailUIState copy(EmailUIState state, String email, int textColor,
      int imageTintColor, int focusIndicatorViewColor, boolean isActive, Integer invalidText,
      boolean valid, int mask) {
    // Bits are 1 for email, 2 for textColor, 4 for tint, 8 for the focus colour, 0x10 for
    // isActive, 0x20 for invalidText and 0x40 for valid. Bits 8 and 0x10 are the reverse of
    // DateOfBirthUIState.copy, so masks cannot be reused between the two. order always comes from
    // state.
    String newEmail = (mask & 1) != 0 ? state.email : email;
    int newTextColor = (mask & 2) != 0 ? state.textColor : textColor;
    int newImageTintColor = (mask & 4) != 0 ? state.imageTintColor : imageTintColor;
    int newFocusIndicatorViewColor =
        (mask & 8) != 0 ? state.focusIndicatorViewColor : focusIndicatorViewColor;
    boolean newIsActive = (mask & 0x10) != 0 ? state.isActive : isActive;
    Integer newInvalidText = (mask & 0x20) != 0 ? state.invalidText : invalidText;
    boolean newValid = (mask & 0x40) != 0 ? state.valid : valid;
    return new EmailUIState(newTextColor, newImageTintColor, newFocusIndicatorViewColor,
        state.order, newInvalidText, newEmail, newIsActive, newValid);
  }

  @Override
  public boolean isValid() {
    return valid;
  }

  @Override
  public int getOrder() {
    return order;
  }

  @Override
  public final String toString() {
    return "EmailUIState(email=" + email + ", textColor=" + textColor + ", imageTintColor=" + imageTintColor + ", focusIndicatorViewColor=" + focusIndicatorViewColor + ", isActive=" + isActive + ", invalidText=" + invalidText + ", isValid=" + valid + ", order=" + order + ")";
  }


  @Override
  public final int hashCode() {
    // Fields are folded in equals order, each added and multiplied by 31, with nulls as 0 and
    // order added last. Anything compared in equals must also be folded here.
    int hash = (email == null ? 0 : email.hashCode()) * 31;
    hash = HashCombiner.combineInt(textColor, hash, 31);
    hash = HashCombiner.combineInt(imageTintColor, hash, 31);
    hash = HashCombiner.combineBoolean(
        HashCombiner.combineInt(focusIndicatorViewColor, hash, 31), isActive, 31);
    hash = HashCombiner.combineBoolean(
        (hash + (invalidText != null ? invalidText.hashCode() : 0)) * 31, valid, 31);
    return Integer.hashCode(order) + hash;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      // Besides identity, only another EmailUIState with every field equal matches, and null email
      // or invalidText values compare equal to each other.
      if (o instanceof EmailUIState) {
        EmailUIState emailUiState = (EmailUIState) o;
        if (java.util.Objects.equals(this.email, emailUiState.email)
            && this.textColor == emailUiState.textColor
            && this.imageTintColor == emailUiState.imageTintColor
            && this.focusIndicatorViewColor == emailUiState.focusIndicatorViewColor
            && this.isActive == emailUiState.isActive
            && java.util.Objects.equals(this.invalidText, emailUiState.invalidText)
            && this.valid == emailUiState.valid
            && this.order == emailUiState.order) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

}
