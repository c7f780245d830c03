package app.ui.state;

/**
 * The PIN section: the PIN, its display text ("your PIN is ..."), the text colour, the create or
 * change button text, whether the show/hide controls are offered (not during onboarding), and
 * whether the PIN is shown as "hidden". The defaulting constructor leaves the section visible.
 */
public final class PinSectionState implements ValidationError {
  public final String pin;
  public final PinDisplay pinDisplay;
  public final int textColor;
  public final int buttonText;
  public final boolean isEditable;
  public final boolean isPinHidden;
  public final boolean isVisible;

  public PinSectionState(String pin, PinDisplay pinDisplay, int textColor, int buttonText,
      boolean isEditable, boolean isPinHidden, boolean isVisible) {
    this.pin = pin;
    this.pinDisplay = pinDisplay;
    this.textColor = textColor;
    this.buttonText = buttonText;
    this.isEditable = isEditable;
    this.isPinHidden = isPinHidden;
    this.isVisible = isVisible;
  }

  // Set bits in mask replace the matching argument with its default value; only the section's
  // visibility (bits 0x80 and 0x100) has a default, visible.
  public PinSectionState(String pin, PinDisplay pinDisplay, int textColor, int buttonText,
      boolean isEditable, boolean isPinHidden, int mask) {
    this(pin, pinDisplay, textColor, buttonText, isEditable, isPinHidden, true);
  }

  /** A PIN is four digits. */
  @Override
  public boolean isValid() {
    return pin != null && pin.matches("\\d{4}");
  }

  @Override
  public int getOrder() {
    return 3;
  }
}
