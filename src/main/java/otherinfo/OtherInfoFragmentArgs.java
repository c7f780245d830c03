/*
 * Typed holder for the single navigation argument currentNotes. fromBundle builds it from a
 * Bundle, and it is compared by that string alone.
 */
package otherinfo;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OtherInfoFragmentArgs implements NavArgs {

    public final String currentNotes;

    public OtherInfoFragmentArgs(String currentNotes) {
        this.currentNotes = currentNotes;
    }

    public static final OtherInfoFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unpack its contents with this
        // app's classes.
        bundle.setClassLoader(OtherInfoFragmentArgs.class.getClassLoader());
        // The key must be present, but its value may be null: getString then returns null and the
        // args hold null notes.
        if (!bundle.containsKey("currentNotes")) {
            throw new IllegalArgumentException("Required argument \"currentNotes\" is missing and does not have an android:defaultValue");
        } else {
            return new OtherInfoFragmentArgs(bundle.getString("currentNotes"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherInfoFragmentArgs)) {
            return false;
        }
        OtherInfoFragmentArgs other = (OtherInfoFragmentArgs) obj;
        // Null-aware comparison, so two args with null notes are equal; hashCode matches this by
        // giving null a hash of 0.
        if (!Intrinsics.areEqual(this.currentNotes, other.currentNotes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String currentNotes = this.currentNotes;
        return currentNotes == null ? 0 : currentNotes.hashCode();
    }

    @Override
    public final String toString() {
        return "OtherInfoFragmentArgs(currentNotes=" + this.currentNotes + ")";
    }
}
