/*
 * Holds a code verification screen's root, resend text, submit button, and code input with its
 * layout, all final and set once by the constructor.
 */
package com.fenvolix.zenlavio.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of R.layout.verify_phone_fragment (inside base_fragment). */
public final class VerifyPhoneFragmentBinding {
    public final ConstraintLayout root;
    public final TextView resendTextView;
    public final FloatingActionButton submitCodeButton;
    /**
     * The edit text holds the typed code, while the surrounding TextInputLayout is where hints and
     * error messages are shown, so both are kept.
     */
    public final TextInputEditText verifyInput;
    public final TextInputLayout verifyInputLayout;

    public VerifyPhoneFragmentBinding(ConstraintLayout root, TextView resendTextView, FloatingActionButton submitCodeButton,
                                      TextInputEditText verifyInput, TextInputLayout verifyInputLayout) {
        this.root = root;
        this.resendTextView = resendTextView;
        this.submitCodeButton = submitCodeButton;
        this.verifyInput = verifyInput;
        this.verifyInputLayout = verifyInputLayout;
    }
}
