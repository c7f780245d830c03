/*
 * Holds the immutable display state of a three-line address field: the text lines, colour and
 * string resource ids, per-line focus flags, an optional error text id, a validity flag and a
 * fixed order. The masked constructor builds the starting state. After that, copy produces each
 * new state by choosing, field by field, between the previous state and new arguments under a bit
 * mask. isValid and getOrder report validity and order through ValidationError. equals and
 * hashCode compare every field, so two states with identical content are interchangeable.
 */
package app.ui.state;

import com.fenvolix.zenlavio.R;
import hashing.HashCombiner;
import text.StringBuilderUtil;

public final class AddressUIState implements ValidationError {
  public final String address1;
  public final String address2;
  public final String address3;
  public final int imageTintColor;
  public final int address1TextColor;
  public final int address1HintTextColor;
  public final boolean isAddress1Active;
  public final boolean isAddress2Active;
  public final boolean isAddress3Active;
  public final int address1FocusIndicatorViewColor;
  public final int address2FocusIndicatorViewColor;
  public final int address3FocusIndicatorViewColor;
  /**
   * This is a boxed Integer so that it can be null; the masked constructor leaves it null while
   * marking the state valid.
   */
  public final Integer invalidText;
  public final boolean valid;
  /**
   * The masked constructor sets this to 4 and copy carries it over unchanged, so these methods
   * never change a state's order once it is built.
   */
  public final int order;

  public AddressUIState(String address1, String address2,
      String address3, int imageTintColor, int address1TextColor,
      int address1HintTextColor, boolean isAddress1Active, boolean isAddress2Active,
      boolean isAddress3Active, int address1FocusIndicatorViewColor,
      int address2FocusIndicatorViewColor, int address3FocusIndicatorViewColor,
      Integer invalidText, boolean valid, int order) {
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.imageTintColor = imageTintColor;
    this.address1TextColor = address1TextColor;
    this.address1HintTextColor = address1HintTextColor;
    this.isAddress1Active = isAddress1Active;
    this.isAddress2Active = isAddress2Active;
    this.isAddress3Active = isAddress3Active;
    this.address1FocusIndicatorViewColor = address1FocusIndicatorViewColor;
    this.address2FocusIndicatorViewColor = address2FocusIndicatorViewColor;
    this.address3FocusIndicatorViewColor = address3FocusIndicatorViewColor;
    this.invalidText = invalidText;
    this.valid = valid;
    this.order = order;
  }

  // Set bits in mask replace the matching argument with its default value.
  public AddressUIState(String address1, String address2, String address3, int imageTintColor,
      int mask) {
    // Bits 1, 2 and 4 null out address1 to address3, and bit 8 swaps the tint for
    // R.color.lightGray. Every other field is fixed: brandBlack text, lightGray hint, all lines
    // inactive, colorPrimary focus colours, no error text, valid, and order 4. For example, mask
    // 0xF yields three null lines and a lightGray tint whatever was passed. Higher bits have no
    // effect.
    this((mask & 1) != 0 ? null : address1, (mask & 2) != 0 ? null : address2,
        (mask & 4) != 0 ? null : address3, (mask & 8) != 0 ? R.color.lightGray : imageTintColor,
        R.color.brandBlack, R.color.lightGray, false, false,
        false, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, null, true, 4);
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static AddressUIState copy(AddressUIState state, String address1, String address2,
      String address3, int imageTintColor, int address1TextColor, int address1HintTextColor,
      boolean isAddress1Active, boolean isAddress2Active, boolean isAddress3Active,
      int address1FocusIndicatorViewColor, Integer invalidText, boolean valid, int mask) {
    // Bits follow the parameter order, from 1 for address1 to 0x2000 for valid. For example, mask
    // 0x2001 keeps the old address1 and validity and takes every other value from the arguments.
    String newAddress1 = (mask & 1) != 0 ? state.address1 : address1;
    String newAddress2 = (mask & 2) != 0 ? state.address2 : address2;
    String newAddress3 = (mask & 4) != 0 ? state.address3 : address3;
    int newImageTintColor = (mask & 8) != 0 ? state.imageTintColor : imageTintColor;
    int newAddress1TextColor = (mask & 0x10) != 0 ? state.address1TextColor : address1TextColor;
    int newAddress1HintTextColor =
        (mask & 0x20) != 0 ? state.address1HintTextColor : address1HintTextColor;
    boolean newIsAddress1Active = (mask & 0x40) != 0 ? state.isAddress1Active : isAddress1Active;
    boolean newIsAddress2Active = (mask & 0x80) != 0 ? state.isAddress2Active : isAddress2Active;
    boolean newIsAddress3Active = (mask & 0x100) != 0 ? state.isAddress3Active : isAddress3Active;
    int newAddress1FocusIndicatorViewColor = (mask & 0x200) != 0
        ? state.address1FocusIndicatorViewColor : address1FocusIndicatorViewColor;
    // The address2 and address3 focus colours have no parameter. With bits 0x400 and 0x800 clear
    // they become R.color.colorPrimary; only setting those bits keeps the state's own colours.
    int newAddress2FocusIndicatorViewColor = (mask & 0x400) != 0
        ? state.address2FocusIndicatorViewColor : R.color.colorPrimary;
    int newAddress3FocusIndicatorViewColor = (mask & 0x800) != 0
        ? state.address3FocusIndicatorViewColor : R.color.colorPrimary;
    Integer newInvalidText = (mask & 0x1000) != 0 ? state.invalidText : invalidText;
    boolean newValid = (mask & 0x2000) != 0 ? state.valid : valid;
    // order always comes from state, because no mask bit or parameter exists for it.
    return new AddressUIState(newAddress1, newAddress2, newAddress3, newImageTintColor,
        newAddress1TextColor, newAddress1HintTextColor, newIsAddress1Active, newIsAddress2Active,
        newIsAddress3Active, newAddress1FocusIndicatorViewColor,
        newAddress2FocusIndicatorViewColor, newAddress3FocusIndicatorViewColor, newInvalidText,
        newValid, state.order);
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
    // The order value and the closing parenthesis are passed to StringBuilderUtil.appendAndBuild
    // instead of being appended here.
    return StringBuilderUtil.appendAndBuild(new StringBuilder("AddressUIState(address1=")
        .append(address1).append(", address2=").append(address2)
        .append(", address3=").append(address3).append(", imageTintColor=").append(imageTintColor)
        .append(", address1TextColor=").append(address1TextColor)
        .append(", address1HintTextColor=").append(address1HintTextColor)
        .append(", isAddress1Active=").append(isAddress1Active)
        .append(", isAddress2Active=").append(isAddress2Active)
        .append(", isAddress3Active=").append(isAddress3Active)
        .append(", address1FocusIndicatorViewColor=").append(address1FocusIndicatorViewColor)
        .append(", address2FocusIndicatorViewColor=").append(address2FocusIndicatorViewColor)
        .append(", address3FocusIndicatorViewColor=").append(address3FocusIndicatorViewColor)
        .append(", invalidText=").append(invalidText)
        .append(", isValid=").append(valid).append(", order="), order, ")");
  }

  @Override
  public final int hashCode() {
    // Fields are folded in the same order that equals compares them. Each string step adds the
    // field's hash to the running value and multiplies by 31; null lines and a null invalidText
    // contribute 0; order is added last without a multiply. Any field added to equals must also be
    // folded in here, or equal states could hash differently.
    int hash = (address1 == null ? 0 : address1.hashCode()) * 31;
    hash = (hash + (address2 == null ? 0 : address2.hashCode())) * 31;
    hash = (hash + (address3 == null ? 0 : address3.hashCode())) * 31;
    hash = HashCombiner.combineInt(imageTintColor, hash, 31);
    hash = HashCombiner.combineInt(address1TextColor, hash, 31);
    hash = HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(
        HashCombiner.combineInt(address1HintTextColor, hash, 31), isAddress1Active, 31),
        isAddress2Active, 31), isAddress3Active, 31);
    hash = HashCombiner.combineInt(address1FocusIndicatorViewColor, hash, 31);
    hash = HashCombiner.combineInt(address2FocusIndicatorViewColor, hash, 31);
    hash = HashCombiner.combineInt(address3FocusIndicatorViewColor, hash, 31);
    hash = HashCombiner.combineBoolean(
        (hash + (invalidText != null ? invalidText.hashCode() : 0)) * 31, valid, 31);
    return Integer.hashCode(order) + hash;
  }

  @Override
  public final boolean equals(Object o) {
    // An identical reference returns true at once. Otherwise only another AddressUIState whose
    // every field matches counts as equal, and Objects.equals lets null lines or null invalidText
    // values match each other.
    if (this != o) {
      if (o instanceof AddressUIState) {
        AddressUIState addressUiState = (AddressUIState) o;
        if (java.util.Objects.equals(this.address1, addressUiState.address1) && java.util.Objects.equals(this.address2,
            addressUiState.address2) && java.util.Objects.equals(this.address3, addressUiState.address3)
            && this.imageTintColor == addressUiState.imageTintColor
            && this.address1TextColor == addressUiState.address1TextColor
            && this.address1HintTextColor == addressUiState.address1HintTextColor
            && this.isAddress1Active == addressUiState.isAddress1Active
            && this.isAddress2Active == addressUiState.isAddress2Active
            && this.isAddress3Active == addressUiState.isAddress3Active
            && this.address1FocusIndicatorViewColor
            == addressUiState.address1FocusIndicatorViewColor
            && this.address2FocusIndicatorViewColor
            == addressUiState.address2FocusIndicatorViewColor
            && this.address3FocusIndicatorViewColor
            == addressUiState.address3FocusIndicatorViewColor && java.util.Objects.equals(this.invalidText,
            addressUiState.invalidText) && this.valid == addressUiState.valid
            && this.order == addressUiState.order) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

}
