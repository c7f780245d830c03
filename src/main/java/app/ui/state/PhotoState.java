package app.ui.state;

import android.net.Uri;

/**
 * The profile photo and the header under it: the photo's uri, the add/change-photo button text,
 * and the name shown with its colour.
 */
public final class PhotoState {
  public final Uri photoUri;
  public final int displayName;
  public final String username;
  public final int usernameTextColor;

  public PhotoState(Uri photoUri, int displayName, String username, int usernameTextColor) {
    this.photoUri = photoUri;
    this.displayName = displayName;
    this.username = username;
    this.usernameTextColor = usernameTextColor;
  }

  // Set bits in mask keep the value of the given state instead of the matching argument.
  public static PhotoState copy$default(PhotoState state, Uri photoUri, int displayName,
      String username, int usernameTextColor, int mask) {
    // Bits: 1 photo, 2 button text, 8 name, 0x10 name colour (bit 4 belonged to a field the
    // screens no longer have).
    return new PhotoState((mask & 1) != 0 ? state.photoUri : photoUri,
        (mask & 2) != 0 ? state.displayName : displayName,
        (mask & 8) != 0 ? state.username : username,
        (mask & 0x10) != 0 ? state.usernameTextColor : usernameTextColor);
  }
}
