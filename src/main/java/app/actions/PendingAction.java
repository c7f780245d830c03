package app.actions;

import androidx.fragment.app.Fragment;

/**
 * What a bottom sheet's buttons act on (BottomSheetButtonListener): kind 6 is the background
 * location request of the location permission screen, other kinds the recovered profile of the
 * verify screen.
 */
public final class PendingAction {
    public final int kind;
    public final Fragment fragment;
    public final Object payload;

    public PendingAction(int kind, Fragment fragment, Object payload) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }
}
