/*
 * Parcelable saved state that stores an extras Bundle after the superclass's own parcel data. The
 * parcel constructor reads, and writeToParcel writes, in the same order (superclass first, then
 * the bundle), so the two stay in step.
 */
package app.state;

import a7.c0_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends y0.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new c0_2(10);
    public Bundle extras;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.extras = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.extras);
    }

    /**
     * extras starts null here; writeBundle accepts null, and the parcel constructor then reads it
     * back as null.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
