/*
 * Holds the PIN entry screen's root, input field and submit button. bind is the only way to build
 * it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.R;

/** Views of R.layout.pin_entry_fragment. */
public final class PinEntryFragmentBinding {
    public final ConstraintLayout root;
    public final EditText pinInput;
    public final Button submitButton;

    /**
     * The input and button are found under root here. A missing id leaves that field null.
     */
    private PinEntryFragmentBinding(ConstraintLayout root) {
        this.root = root;
        this.pinInput = root.findViewById(R.id.pin_input);
        this.submitButton = root.findViewById(R.id.submit_button);
    }

    public static PinEntryFragmentBinding bind(View view) {
        // Casts view to ConstraintLayout, so a root of any other type throws ClassCastException.
        return new PinEntryFragmentBinding((ConstraintLayout) view);
    }
}
