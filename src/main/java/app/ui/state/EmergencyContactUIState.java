/*
 * Holds the immutable state of an emergency-contact entry: name and phone text, hint and text
 * colour ids, a contact button text id, a tint, per-field active flags and focus colours, an
 * optional error text id, validity and a fixed order. The masked constructor builds the starting
 * state. copy derives later states under a bit mask whose bits follow the parameter order. isValid
 * and getOrder report validity and order through ValidationError, and equals and hashCode cover
 * every field.
 */
package app.ui.state;

import com.fenvolix.zenlavio.R;
import hashing.HashCombiner;

public final class EmergencyContactUIState implements ValidationError {
  public final String name;
  public final String phone;
  public final int nameHintTextColor;
  public final int nameTextColor;
  public final int phoneTextColor;
  /**
   * This string resource id labels the button, and mask bit 0x20 in the masked constructor sets it
   * to R.string.add_from_contacts.
   */
  public final int contactButtonText;
  public final int imageTintColor;
  public final boolean isNameActive;
  public final boolean isPhoneActive;
  public final int nameFocusIndicatorViewColor;
  public final int phoneFocusIndicatorViewColor;
  public final Integer invalidText;
  public final boolean valid;
  public final int order;

  public EmergencyContactUIState(String name, String phone,
      int nameHintTextColor, int nameTextColor, int phoneTextColor, int contactButtonText,
      int imageTintColor, boolean isNameActive, boolean isPhoneActive,
      int nameFocusIndicatorViewColor, int phoneFocusIndicatorViewColor,
      Integer invalidText, boolean valid, int order) {
    this.name = name;
    this.phone = phone;
    this.nameHintTextColor = nameHintTextColor;
    this.nameTextColor = nameTextColor;
    this.phoneTextColor = phoneTextColor;
    this.contactButtonText = contactButtonText;
    this.imageTintColor = imageTintColor;
    this.isNameActive = isNameActive;
    this.isPhoneActive = isPhoneActive;
    this.nameFocusIndicatorViewColor = nameFocusIndicatorViewColor;
    this.phoneFocusIndicatorViewColor = phoneFocusIndicatorViewColor;
    this.invalidText = invalidText;
    this.valid = valid;
    this.order = order;
  }

  // Set bits in mask replace the matching argument with its default value.
  public EmergencyContactUIState(int contactButtonText, int imageTintColor, int mask,
      String name, String phone) {
    // Bits 1 and 2 null out name and phone. Bit 0x20 substitutes R.string.add_from_contacts for
    // the button text, and bit 0x40 substitutes R.color.lightGray for the tint; these bit values
    // match copy's bits for the same fields. Everything else is fixed: lightGray hint, brandBlack
    // name and phone text, colorPrimary focus colours, both fields inactive, no error text, valid,
    // and order 5. For example, mask 0x63 gives null name and phone, the add_from_contacts label
    // and a lightGray tint.
    this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : phone, R.color.lightGray,
        R.color.brandBlack, R.color.brandBlack,
        (mask & 0x20) != 0 ? R.string.add_from_contacts : contactButtonText,
        (mask & 0x40) != 0 ? R.color.lightGray : imageTintColor, false, false,
        R.color.colorPrimary, R.color.colorPrimary, null,
        true, 5);
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static EmergencyContactUIState copy(EmergencyContactUIState state, String name,
      String phone, int nameHintTextColor, int nameTextColor, int phoneTextColor,
      int contactButtonText, int imageTintColor, boolean isNameActive, boolean isPhoneActive,
      int nameFocusIndicatorViewColor, int phoneFocusIndicatorViewColor, Integer invalidText,
      boolean valid, int mask) {
    // Bits run from 1 for name through 0x1000 for valid, and both focus colours have their own
    // parameters under bits 0x200 and 0x400. For example, mask 0x1FFF keeps every field and yields
    // a state equal to the original, while mask 0 uses only the arguments plus state.order.
    String newName = (mask & 1) != 0 ? state.name : name;
    String newPhone = (mask & 2) != 0 ? state.phone : phone;
    int newNameHintTextColor = (mask & 4) != 0 ? state.nameHintTextColor : nameHintTextColor;
    int newNameTextColor = (mask & 8) != 0 ? state.nameTextColor : nameTextColor;
    int newPhoneTextColor = (mask & 0x10) != 0 ? state.phoneTextColor : phoneTextColor;
    int newContactButtonText = (mask & 0x20) != 0 ? state.contactButtonText : contactButtonText;
    int newImageTintColor = (mask & 0x40) != 0 ? state.imageTintColor : imageTintColor;
    boolean newIsNameActive = (mask & 0x80) != 0 ? state.isNameActive : isNameActive;
    boolean newIsPhoneActive = (mask & 0x100) != 0 ? state.isPhoneActive : isPhoneActive;
    int newNameFocusIndicatorViewColor = (mask & 0x200) != 0
        ? state.nameFocusIndicatorViewColor : nameFocusIndicatorViewColor;
    int newPhoneFocusIndicatorViewColor = (mask & 0x400) != 0
        ? state.phoneFocusIndicatorViewColor : phoneFocusIndicatorViewColor;
    Integer newInvalidText = (mask & 0x800) != 0 ? state.invalidText : invalidText;
    boolean newValid = (mask & 0x1000) != 0 ? state.valid : valid;
    // order is always taken from state; no parameter or bit can change it.
    return new EmergencyContactUIState(newName, newPhone, newNameHintTextColor,
        newNameTextColor, newPhoneTextColor, newContactButtonText, newImageTintColor,
        newIsNameActive, newIsPhoneActive, newNameFocusIndicatorViewColor,
        newPhoneFocusIndicatorViewColor, newInvalidText, newValid, state.order);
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
    return "EmergencyContactUIState(name=" + name + ", phone=" + phone + ", nameHintTextColor=" + nameHintTextColor + ", nameTextColor="
        + nameTextColor + ", phoneTextColor=" + phoneTextColor + ", contactButtonText=" +
        contactButtonText + ", imageTintColor=" + imageTintColor + ", isNameActive=" + isNameActive +
        ", isPhoneActive=" + isPhoneActive + ", nameFocusIndicatorViewColor=" +
        nameFocusIndicatorViewColor + ", phoneFocusIndicatorViewColor=" + phoneFocusIndicatorViewColor +
        ", invalidText=" + invalidText + ", isValid=" + valid + ", order=" + order + ")";
  }

  @Override
  public final int hashCode() {
    // Name and phone each add their hash and then multiply by 31, with nulls counting as 0. The
    // remaining fields follow in equals order through HashCombiner, and order is added last. A
    // field compared in equals must also be folded here, or equal contacts could hash differently.
    int hash = (name == null ? 0 : name.hashCode()) * 31;
    hash = (hash + (phone == null ? 0 : phone.hashCode())) * 31;
    hash = HashCombiner.combineInt(nameHintTextColor, hash, 31);
    hash = HashCombiner.combineInt(nameTextColor, hash, 31);
    hash = HashCombiner.combineInt(phoneTextColor, hash, 31);
    hash = HashCombiner.combineInt(contactButtonText, hash, 31);
    hash = HashCombiner.combineBoolean(HashCombiner.combineBoolean(
        HashCombiner.combineInt(imageTintColor, hash, 31), isNameActive, 31), isPhoneActive, 31);
    hash = HashCombiner.combineInt(nameFocusIndicatorViewColor, hash, 31);
    hash = HashCombiner.combineInt(phoneFocusIndicatorViewColor, hash, 31);
    hash = HashCombiner.combineBoolean(
        (hash + (invalidText != null ? invalidText.hashCode() : 0)) * 31, valid, 31);
    return Integer.hashCode(order) + hash;
  }

  @Override
  public boolean equals(Object obj) {
    // An identical reference returns true. Otherwise every field of another
    // EmergencyContactUIState must match, and Objects.equals lets null name, phone or invalidText
    // values match each other.
    if (this != obj) {
      if (obj instanceof EmergencyContactUIState) {
        EmergencyContactUIState emergencyContact = (EmergencyContactUIState) obj;
        if (java.util.Objects.equals(this.name, emergencyContact.name) && java.util.Objects.equals(this.phone,
            emergencyContact.phone) && this.nameHintTextColor == emergencyContact.nameHintTextColor
            && this.nameTextColor == emergencyContact.nameTextColor
            && this.phoneTextColor == emergencyContact.phoneTextColor
            && this.contactButtonText == emergencyContact.contactButtonText
            && this.imageTintColor == emergencyContact.imageTintColor
            && this.isNameActive == emergencyContact.isNameActive
            && this.isPhoneActive == emergencyContact.isPhoneActive
            && this.nameFocusIndicatorViewColor == emergencyContact.nameFocusIndicatorViewColor
            && this.phoneFocusIndicatorViewColor == emergencyContact.phoneFocusIndicatorViewColor
            && java.util.Objects.equals(this.invalidText, emergencyContact.invalidText)
            && this.valid == emergencyContact.valid && this.order == emergencyContact.order) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
}
