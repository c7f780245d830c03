/*
 * Value type carrying a color resource id for BaseFragment.applyBackground; equality and hashing
 * depend only on that id.
 */
package app.base;

import presentation.FragmentPresenter;

public final class ColorBackground extends FragmentPresenter {
    public final int colorResId;

    /**
     * i is a color resource id, resolved with ContextCompat.getColor when the background is
     * applied.
     */
    public ColorBackground(int i) {
        this.colorResId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorBackground)) {
            return false;
        }
        return this.colorResId == ((ColorBackground) obj).colorResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.colorResId);
    }

    @Override
    public final String toString() {
        return "Color(resId=" + this.colorResId + ")";
    }
}
