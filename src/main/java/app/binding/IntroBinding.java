/*
 * Holds the bottom sheet's root, its title and body text and its three buttons in final fields,
 * which the constructor sets once and nothing changes afterwards.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of R.layout.fragment_bottom_sheet_dialog (BottomSheetMessageFragment). */
public final class IntroBinding {
    public final ConstraintLayout root;
    public final TextView bodyText;
    public final Button cancelButton;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;

    /**
     * Arguments are stored as given. Three are Buttons and two are TextViews, so if a caller swaps
     * two of the same type, the compiler does not catch it.
     */
    public IntroBinding(ConstraintLayout root, TextView bodyText, Button cancelButton, Button primaryButton,
                        Button secondaryButton, TextView titleText) {
        this.root = root;
        this.bodyText = bodyText;
        this.cancelButton = cancelButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }
}
