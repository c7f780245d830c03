/*
 * Holds the immutable state of a name field: the name text, tint, text and focus colour ids, an
 * active flag, an optional error text id, validity and a fixed order. The masked constructor
 * builds the starting state, and copy derives later states under a bit mask. isValid and getOrder
 * report validity and order through ValidationError, and equals and hashCode cover every field.
 */
package app.ui.state;

import com.fenvolix.zenlavio.R;
import hashing.HashCombiner;

public final class NameUIState implements ValidationError {
  public final String name;
  public final int imageTintColor;
  public final int textColor;
  public final int focusIndicatorViewColor;
  public final boolean isActive;
  public final Integer invalidText;
  public final boolean valid;
  public final int order;

  public NameUIState(int imageTintColor, int textColor, int focusIndicatorViewColor, int order,
      Integer invalidText, String name, boolean isActive, boolean valid) {
    this.name = name;
    this.imageTintColor = imageTintColor;
    this.textColor = textColor;
    this.focusIndicatorViewColor = focusIndicatorViewColor;
    this.isActive = isActive;
    this.invalidText = invalidText;
    this.valid = valid;
    this.order = order;
  }

  // Set bits in mask replace the matching argument with its default value.
  public NameUIState(String name, int imageTintColor, int textColor,
      Integer invalidText, boolean valid, int mask) {
    // Bit 2 substitutes an R.color.lightGray tint and bit 4 substitutes R.color.brandBlack text.
    // Bit 0x20 drops invalidText to null, bit 0x40 forces valid to true, and bit 1 nulls the name.
    // The colorPrimary focus colour, the inactive flag and order 1 are fixed. Unlike the other
    // masked constructors, this one lets the caller pass in error text and validity. For example,
    // mask 0x61 gives a null name, no error and a valid state regardless of the invalidText and
    // valid arguments.
    this((mask & 2) != 0 ? R.color.lightGray : imageTintColor,
        (mask & 4) != 0 ? R.color.brandBlack : textColor, R.color.colorPrimary, 1,
        (mask & 0x20) != 0 ? null : invalidText, (mask & 1) != 0 ? null : name, false,
        (mask & 0x40) != 0 ? true : valid);
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static NameUIState copy(NameUIState state, String name, int imageTintColor,
      int textColor, int focusIndicatorViewColor, boolean isActive, Integer invalidText,
      boolean valid, int mask) {
    // Bits are 1 for name, 2 for tint, 4 for textColor, 8 for the focus colour, 0x10 for isActive,
    // 0x20 for invalidText and 0x40 for valid. These match the masked constructor's bits for the
    // fields they share, and order always comes from state.
    String newName = (mask & 1) != 0 ? state.name : name;
    int newImageTintColor = (mask & 2) != 0 ? state.imageTintColor : imageTintColor;
    int newTextColor = (mask & 4) != 0 ? state.textColor : textColor;
    int newFocusIndicatorViewColor =
        (mask & 8) != 0 ? state.focusIndicatorViewColor : focusIndicatorViewColor;
    boolean newIsActive = (mask & 0x10) != 0 ? state.isActive : isActive;
    Integer newInvalidText = (mask & 0x20) != 0 ? state.invalidText : invalidText;
    boolean newValid = (mask & 0x40) != 0 ? state.valid : valid;
    return new NameUIState(newImageTintColor, newTextColor, newFocusIndicatorViewColor,
        state.order, newInvalidText, newName, newIsActive, newValid);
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
    return "NameUIState(name=" + name + ", imageTintColor=" + imageTintColor + ", textColor=" + textColor + ", focusIndicatorViewColor=" + focusIndicatorViewColor + ", isActive=" + isActive + ", invalidText=" + invalidText + ", isValid=" + valid + ", order=" + order + ")";
  }


  @Override
  public final int hashCode() {
    // Fields are folded in equals order, each added and multiplied by 31, with nulls counting as 0
    // and order added last. Keep this in step with equals.
    int hash = (name == null ? 0 : name.hashCode()) * 31;
    hash = HashCombiner.combineInt(imageTintColor, hash, 31);
    hash = HashCombiner.combineInt(textColor, hash, 31);
    hash = HashCombiner.combineBoolean(
        HashCombiner.combineInt(focusIndicatorViewColor, hash, 31), isActive, 31);
    hash = HashCombiner.combineBoolean(
        (hash + (invalidText != null ? invalidText.hashCode() : 0)) * 31, valid, 31);
    return Integer.hashCode(order) + hash;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof NameUIState) {
        NameUIState nameUiState = (NameUIState) o;
        if (java.util.Objects.equals(this.name, nameUiState.name)
            && this.imageTintColor == nameUiState.imageTintColor
            && this.textColor == nameUiState.textColor
            && this.focusIndicatorViewColor == nameUiState.focusIndicatorViewColor
            && this.isActive == nameUiState.isActive
            && java.util.Objects.equals(this.invalidText, nameUiState.invalidText)
            && this.valid == nameUiState.valid && this.order == nameUiState.order) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
}
