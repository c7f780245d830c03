/*
 * Holds the immutable state of a date-of-birth field: the date text, text, tint and focus colour
 * ids, an active flag, an optional error text id, validity and a fixed order. The masked
 * constructor builds the starting state, and copy derives later states from it under a bit mask.
 * isValid and getOrder report validity and order through ValidationError, and equals and hashCode
 * cover every field.
 */
package app.ui.state;

import com.fenvolix.zenlavio.R;
import hashing.HashCombiner;

public final class DateOfBirthUIState implements ValidationError {
  public final String dob;
  public final int textColor;
  public final int imageTintColor;
  public final boolean isActive;
  public final int focusIndicatorViewColor;
  public final Integer invalidText;
  public final boolean valid;
  public final int order;

  /**
   * Parameters come in a different order from the fields: the int resource ids and order come
   * first, and dob, isActive and valid come last.
   */
  public DateOfBirthUIState(int textColor, int imageTintColor, int focusIndicatorViewColor,
      int order, Integer invalidText, String dob, boolean isActive, boolean valid) {
    this.dob = dob;
    this.textColor = textColor;
    this.imageTintColor = imageTintColor;
    this.isActive = isActive;
    this.focusIndicatorViewColor = focusIndicatorViewColor;
    this.invalidText = invalidText;
    this.valid = valid;
    this.order = order;
  }

  // Set bits in mask replace the matching argument with its default value.
  public DateOfBirthUIState(String dob, int imageTintColor, int mask) {
    // Bit 1 nulls dob and bit 4 replaces the tint with R.color.lightGray, matching copy's bits for
    // those fields; bit 2 and all other bits are ignored. The rest is fixed: brandBlack text,
    // colorPrimary focus, order 6, no error text, inactive and valid. For example, mask 5 gives a
    // null date with a lightGray tint.
    this(R.color.brandBlack, (mask & 4) != 0 ? R.color.lightGray : imageTintColor,
        R.color.colorPrimary, 6, null, (mask & 1) != 0 ? null : dob, false, true);
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static DateOfBirthUIState copy(DateOfBirthUIState state, String dob, int textColor,
      int imageTintColor, boolean isActive, int focusIndicatorViewColor, Integer invalidText,
      boolean valid, int mask) {
    // Bits run 1 for dob, 2 for textColor, 4 for tint, 8 for isActive, 0x10 for the focus colour,
    // 0x20 for invalidText and 0x40 for valid; each set bit keeps the state's value. order is
    // always taken from state.
    String newDob = (mask & 1) != 0 ? state.dob : dob;
    int newTextColor = (mask & 2) != 0 ? state.textColor : textColor;
    int newImageTintColor = (mask & 4) != 0 ? state.imageTintColor : imageTintColor;
    boolean newIsActive = (mask & 8) != 0 ? state.isActive : isActive;
    int newFocusIndicatorViewColor =
        (mask & 0x10) != 0 ? state.focusIndicatorViewColor : focusIndicatorViewColor;
    Integer newInvalidText = (mask & 0x20) != 0 ? state.invalidText : invalidText;
    boolean newValid = (mask & 0x40) != 0 ? state.valid : valid;
    return new DateOfBirthUIState(newTextColor, newImageTintColor, newFocusIndicatorViewColor,
        state.order, newInvalidText, newDob, newIsActive, newValid);
  }

  @Override public boolean isValid() {
    return valid;
  }

  @Override public int getOrder() {
    return order;
  }

  @Override public String toString() {
    return "DateOfBirthUIState(dob=" + dob + ", textColor=" + textColor + ", imageTintColor=" + imageTintColor + ", isActive=" + isActive + ", focusIndicatorViewColor=" + focusIndicatorViewColor + ", invalidText=" + invalidText + ", isValid=" + valid + ", order=" + order + ")";
  }

  @Override public int hashCode() {
    // Each field's hash is added and then multiplied by 31 in the order equals compares them, with
    // nulls counting as 0 and order added last. Keep this in step with equals whenever a field
    // changes.
    int hash = (dob == null ? 0 : dob.hashCode()) * 31;
    hash = HashCombiner.combineInt(textColor, hash, 31);
    hash = HashCombiner.combineBoolean(
        HashCombiner.combineInt(imageTintColor, hash, 31), isActive, 31);
    hash = HashCombiner.combineInt(focusIndicatorViewColor, hash, 31);
    hash = HashCombiner.combineBoolean(
        (hash + (invalidText != null ? invalidText.hashCode() : 0)) * 31, valid, 31);
    return Integer.hashCode(order) + hash;
  }

  @Override public boolean equals(Object o) {
    // An identical reference is equal at once. Otherwise every field must match, and
    // Objects.equals treats two null dob or invalidText values as equal.
    if (this != o) {
      if (o instanceof DateOfBirthUIState) {
        DateOfBirthUIState dateOfBirthUIState = (DateOfBirthUIState) o;

        if (java.util.Objects.equals(dob, dateOfBirthUIState.dob)
            && textColor == dateOfBirthUIState.textColor
            && imageTintColor == dateOfBirthUIState.imageTintColor
            && isActive == dateOfBirthUIState.isActive
            && focusIndicatorViewColor == dateOfBirthUIState.focusIndicatorViewColor
            && java.util.Objects.equals(invalidText, dateOfBirthUIState.invalidText)
            && valid == dateOfBirthUIState.valid
            && order == dateOfBirthUIState.order) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
}
