/*
 * Holds the immutable state of a notes section: the notes text, the button text resource id and
 * the tint colour id, with value equality over all three fields.
 */
package app.ui.state;

import hashing.HashCombiner;
import text.StringBuilderUtil;

public final class NotesUIState {
  public final String notes;
  public final int notesButtonText;
  public final int imageTintColor;


  public NotesUIState(String notes, int notesButtonText, int imageTintColor) {
    this.notes = notes;
    this.notesButtonText = notesButtonText;
    this.imageTintColor = imageTintColor;
  }

  @Override public String toString() {
    // The final imageTintColor value and the closing parenthesis are handed to
    // StringBuilderUtil.appendAndBuild.
    return StringBuilderUtil.appendAndBuild(new StringBuilder("NotesUIState(notes=").append(notes)
        .append(", notesButtonText=").append(notesButtonText)
        .append(", imageTintColor="), imageTintColor, ")");
  }
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NotesUIState)) {
      return false;
    }
    if (!java.util.Objects.equals(notes, ((NotesUIState) obj).notes)) {
      return false;
    }
    if (notesButtonText != ((NotesUIState) obj).notesButtonText) {
      return false;
    }
    if (imageTintColor != ((NotesUIState) obj).imageTintColor) {
      return false;
    }
    return true;
  }
  @Override public int hashCode() {
    // Null notes hash as 0. The running value is multiplied by 31 and imageTintColor is added
    // last, covering the same three fields that equals compares.
    int hash = (notes == null ? 0 : notes.hashCode()) * 31;
    hash = HashCombiner.combineInt(notesButtonText, hash, 31);
    return Integer.hashCode(imageTintColor) + hash;
  }
}
