package app.onboarding;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.q0_2;

import app.checks.Intrinsics;
import app.coroutines.CoroutineLauncher;
import app.flow.SuspendTask;
import app.navigation.FragmentNavigation;

import com.cloudinary.android.k_2;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;

public final class VerifyPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final VerifyPhoneFragment fragment;

    public VerifyPhoneClickListener(VerifyPhoneFragment verifyPhoneFragment, int i) {
        this.action = i;
        this.fragment = verifyPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        VerifyPhoneFragment verifyPhoneFragment = this.fragment;
        switch (i) {
            case 0:
                VerifyPhoneViewModel viewModel = verifyPhoneFragment.getViewModel();
                k_2 binding = verifyPhoneFragment.binding;
                if (binding != null) {
                    Editable text = ((TextInputEditText) binding.i_2).getText();
                    String str = "";
                    String value;
                    // A missing Editable or null text counts as empty.
                    if (text != null && (value = text.toString()) != null) {
                        str = value;
                    }
                    viewModel.getClass();
                    // An empty code only emits a status message and starts no coroutine.
                    // Whitespace-only input is not trimmed, so it passes this check.
                    if (str.length() == 0) {
                        viewModel.mutableStatus.emit("Verification code cannot be empty");
                        return;
                    } else {
                        // Work runs in viewModelScope, so clearing the view model cancels it.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new q0_2(viewModel, str, null, 5), 3);
                        return;
                    }
                }
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            case 1:
                VerifyPhoneViewModel viewModel2 = verifyPhoneFragment.getViewModel();
                viewModel2.getClass();
                // Launched without checking the binding, so this path works even before the view
                // is bound.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, new SuspendTask(viewModel2, null, 6), 3);
                return;
            default:
                FragmentNavigation.navController(verifyPhoneFragment).popBackStack();
                return;
        }
    }
}
