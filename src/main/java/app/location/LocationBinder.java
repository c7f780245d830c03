/*
 * Binder subclass that adds no members to android.os.Binder.
 */
package app.location;

import android.os.Binder;

public final class LocationBinder extends Binder {
}
