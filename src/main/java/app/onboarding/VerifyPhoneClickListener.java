/*
 * Handles three clicks on the verify-phone screen, picked by the action code given at
 * construction. Code 0 submits the typed verification code, code 1 starts a second view model task
 * with no input, and any other code goes back. Work is launched in the view model's
 * viewModelScope, so it is cancelled when the view model is cleared, not when the fragment's view
 * goes away.
 */
package app.onboarding;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.flow.SuspendTask;

import com.fenvolix.zenlavio.databinding.VerifyPhoneFragmentBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                VerifyPhoneFragmentBinding binding = verifyPhoneFragment.binding;
                if (binding != null) {
                    Editable text = ((TextInputEditText) binding.verifyInput).getText();
                    String str = "";
                    String value;
                    // Missing text and a null string both become "", so the empty check below
                    // covers them.
                    if (text != null && (value = text.toString()) != null) {
                        str = value;
                    }
                    viewModel.getClass();
                    // Only a zero-length code is refused. A single space has length 1 and is
                    // passed to the task as it is.
                    if (str.length() == 0) {
                        // The refusal goes to the status stream, not the error stream, and no
                        // coroutine starts.
                        viewModel.mutableStatus.setValue("Verification code cannot be empty");
                        return;
                    } else {
                        // The view model and the typed code go to VerifyCodeTask.
                        // CoroutineStart.DEFAULT schedules it at once on the scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new VerifyCodeTask(viewModel, str, null, 5));
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                VerifyPhoneViewModel viewModel2 = verifyPhoneFragment.getViewModel();
                viewModel2.getClass();
                // Unlike code 0, nothing is read or checked before the task starts.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(viewModel2, null, 6));
                return;
            default:
                NavHostFragment.findNavController(verifyPhoneFragment).popBackStack();
                return;
        }
    }
}
