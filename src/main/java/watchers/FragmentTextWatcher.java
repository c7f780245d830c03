package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.fenvolix.zenlavio.ui.onboarding.EnterPhoneFragment;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;

/**
 * Clears an input's error as soon as the user edits it; kind 2 is the phone entry's number, any
 * other kind the verify screen's code.
 */
public final class FragmentTextWatcher implements TextWatcher {
    public final Fragment fragment;
    public final int kind;

    public FragmentTextWatcher(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.kind == 2) {
            ((EnterPhoneFragment) this.fragment).viewModelLazy.getValue().mutablePhoneError.setValue(null);
        } else {
            ((VerifyPhoneFragment) this.fragment).getViewModel().mutableStatus.setValue(null);
        }
    }
}
