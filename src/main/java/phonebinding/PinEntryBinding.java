/*
 * Holds the phone entry page's container, text input, its layout and the submit button. The
 * constructor keeps them as given.
 */
package phonebinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of R.layout.enter_phone_fragment (inside base_fragment). */
public final class PinEntryBinding {
    public final ConstraintLayout container;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final FloatingActionButton submitButton;

    /**
     * Assigns the four views without lookup or null checks. The caller must pass views taken from
     * the inflated layout.
     */
    public PinEntryBinding(ConstraintLayout container, TextInputEditText inputText, TextInputLayout inputLayout,
                           FloatingActionButton submitButton) {
        this.container = container;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
    }
}
