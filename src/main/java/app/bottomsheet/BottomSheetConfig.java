/*
 * Carries the single configurable bottom sheet setting, cancelability, as a value type whose
 * equality, hash and text all treat draggability as a fixed false.
 */
package app.bottomsheet;

/** Bottom sheet settings; the sheet is never draggable. */
public final class BottomSheetConfig {
    public final boolean isCancelable;

    public BottomSheetConfig(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSheetConfig)) {
            return false;
        }
        BottomSheetConfig bottomSheetConfig = (BottomSheetConfig) obj;
        if (this.isCancelable != bottomSheetConfig.isCancelable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the way a two-field value would, with false as the constant second field; configs
        // with the same isCancelable always share a hash, which matches equals.
        return (Boolean.hashCode(this.isCancelable) * 31) + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "BottomSheetConfig(isCancelable=" + this.isCancelable + ", isDraggable=false)";
    }
}
