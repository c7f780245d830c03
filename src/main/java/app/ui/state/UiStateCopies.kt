/*
 * Gives the state classes a Kotlin copy whose every parameter defaults to the receiver's current
 * field, so a call names only what changes. The name, email and birth-date versions pass every
 * value to the class's static copy with a mask of 0. The address and emergency-contact versions
 * expose only their active flags (and the contact phone), passing nulls and zeros with a fixed
 * mask. ButtonUIState and PinSectionState are built directly. PinSectionState.copy keeps
 * buttonText, isEditable and isVisible, and its textColor reaches the result only as errorColor's
 * default.
 */
@file:JvmName("UiStateCopies")

package app.ui.state

// The Kotlin copy of the state classes: each argument not given keeps the current value.

fun NameUIState.copy(
    name: String? = this.name, imageTintColor: Int = this.imageTintColor, textColor: Int = this.textColor,
    focusIndicatorViewColor: Int = this.focusIndicatorViewColor, isActive: Boolean = this.isActive,
    invalidText: Int? = this.invalidText, isValid: Boolean = this.valid,
) = NameUIState.copy(this, name, imageTintColor, textColor, focusIndicatorViewColor, isActive, invalidText, isValid, 0)

/**
 * Email takes textColor before imageTintColor, the reverse of the name version, which matters for
 * positional calls.
 */
fun EmailUIState.copy(
    email: String? = this.email, textColor: Int = this.textColor, imageTintColor: Int = this.imageTintColor,
    focusIndicatorViewColor: Int = this.focusIndicatorViewColor, isActive: Boolean = this.isActive,
    invalidText: Int? = this.invalidText, isValid: Boolean = this.valid,
) = EmailUIState.copy(this, email, textColor, imageTintColor, focusIndicatorViewColor, isActive, invalidText, isValid, 0)

/**
 * Here isActive comes before focusIndicatorViewColor, unlike the name and email versions.
 */
fun DateOfBirthUIState.copy(
    dob: String? = this.dob, textColor: Int = this.textColor, imageTintColor: Int = this.imageTintColor,
    isActive: Boolean = this.isActive, focusIndicatorViewColor: Int = this.focusIndicatorViewColor,
    invalidText: Int? = this.invalidText, isValid: Boolean = this.valid,
) = DateOfBirthUIState.copy(this, dob, textColor, imageTintColor, isActive, focusIndicatorViewColor, invalidText, isValid, 0)

fun AddressUIState.copy(
    isAddress1Active: Boolean = this.isAddress1Active, isAddress2Active: Boolean = this.isAddress2Active,
    isAddress3Active: Boolean = this.isAddress3Active,
) = AddressUIState.copy(this, null, null, null, 0, 0, 0, isAddress1Active, isAddress2Active, isAddress3Active, 0, null, false, 0x3E3F)

fun EmergencyContactUIState.copy(
    phone: String? = this.phone, isNameActive: Boolean = this.isNameActive, isPhoneActive: Boolean = this.isPhoneActive,
) = EmergencyContactUIState.copy(this, null, phone, 0, 0, 0, 0, 0, isNameActive, isPhoneActive, 0, 0, null, false, 0x1E7D)

fun ButtonUIState.copy(
    buttonText: Int = this.buttonText, backgroundColor: Int = this.backgroundColor, isEnabled: Boolean = this.isEnabled,
    isVisible: Boolean = this.isVisible,
) = ButtonUIState(buttonText, backgroundColor, isEnabled, isVisible)

/** errorColor, when given, is the colour the PIN text takes (a missing PIN turns it red). */
fun PinSectionState.copy(
    pin: String? = this.pin, pinDisplay: PinDisplay? = this.pinDisplay, textColor: Int = this.textColor,
    isPinHidden: Boolean = this.isPinHidden, errorColor: Int = textColor,
) = PinSectionState(pin, pinDisplay, errorColor, buttonText, isEditable, isPinHidden, isVisible)
