/*
 * Holds the immutable state of a button: a text resource id, a background colour id, and enabled
 * and visible flags. It offers a no-argument default and a mask-driven copy.
 */
package app.ui.state;

import com.fenvolix.zenlavio.R;
import hashing.HashCombiner;

public final class ButtonUIState {
  public final int buttonText;
  public final int backgroundColor;
  public final boolean isEnabled;
  public final boolean isVisible;

  public ButtonUIState(int buttonText, int buttonTextColor, boolean enabled, boolean isVisible) {
    this.buttonText = buttonText;
    // The second constructor argument, named buttonTextColor, is stored as backgroundColor, and
    // equals, hashCode and copy all treat it as the background.
    this.backgroundColor = buttonTextColor;
    this.isEnabled = enabled;
    this.isVisible = isVisible;
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static ButtonUIState copy(ButtonUIState state, int buttonText, int backgroundColor,
      boolean isEnabled, boolean isVisible, int mask) {
    // Bits 1, 2, 4 and 8 keep buttonText, backgroundColor, isEnabled and isVisible from state.
    // Mask 0 takes all four arguments, and mask 0xF returns an equal copy.
    int newButtonText = (mask & 1) != 0 ? state.buttonText : buttonText;
    int newBackgroundColor = (mask & 2) != 0 ? state.backgroundColor : backgroundColor;
    boolean newIsEnabled = (mask & 4) != 0 ? state.isEnabled : isEnabled;
    boolean newIsVisible = (mask & 8) != 0 ? state.isVisible : isVisible;
    return new ButtonUIState(newButtonText, newBackgroundColor, newIsEnabled, newIsVisible);
  }

  @Override public int hashCode() {
    // Folds the fields in the order equals compares them, multiplying by 31, with isVisible added
    // last.
    int hash = Integer.hashCode(buttonText) * 31;
    hash = HashCombiner.combineBoolean(
        HashCombiner.combineInt(backgroundColor, hash, 31), isEnabled, 31);
    return Boolean.hashCode(isVisible) + hash;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ButtonUIState)) {
      return false;
    }
    return buttonText == ((ButtonUIState) o).buttonText
        && backgroundColor == ((ButtonUIState) o).backgroundColor
        && isEnabled == ((ButtonUIState) o).isEnabled
        && isVisible == ((ButtonUIState) o).isVisible;
  }

  public ButtonUIState() {
    // Defaults to R.string.done_title on R.color.colorPrimary, enabled and visible.
    this(R.string.done_title,
        R.color.colorPrimary, true, true);
  }

  @Override
  public final String toString() {
    return "ButtonUIState(buttonText=" + buttonText + ", backgroundColor=" + backgroundColor + ", isEnabled=" + isEnabled + ", isVisible=" + isVisible + ")";
  }
}
