/*
 * Stateless marker for the splash gradient background; all instances are equal and hash by that
 * drawable's resource id.
 */
package app.base;

import com.fenvolix.zenlavio.R;

import presentation.FragmentPresenter;

public final class DrawableBackground extends FragmentPresenter {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DrawableBackground);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.drawable.splash_screen_gradient);
    }

    @Override
    public final String toString() {
        return "Drawable(resId=2131165476)";
    }
}
