/*
 * Runs one of four reactions for EnterPhoneFragment through a single Kotlin Function1, picked by
 * the action code given at construction. Code 0 puts error text on the phone input, 1 shows a
 * fixed-text red snackbar, 2 navigates to phone verification with an id and a phone number, and
 * any other code toggles the loading indicator. Each branch casts the incoming value to the type
 * it needs and returns Unit. Branches that touch the view binding need it to be set, and a null
 * binding throws UninitializedPropertyAccessException.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.onboarding.EnterPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import phonebinding.PinEntryBinding;

public final class EnterPhoneCallbacks implements Function1 {
    public final int action;
    public final EnterPhoneFragment fragment;

    public EnterPhoneCallbacks(EnterPhoneFragment enterPhoneFragment, int i) {
        this.action = i;
        this.fragment = enterPhoneFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        EnterPhoneFragment enterPhoneFragment = this.fragment;
        switch (i) {
            case 0:
                String error = (String) obj;
                PinEntryBinding pinEntryBinding = enterPhoneFragment.binding;
                // A null error clears the message under the phone field, and other text is shown
                // there.
                if (pinEntryBinding != null) {
                ((TextInputLayout) pinEntryBinding.inputLayout).setError(error);
                return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Unit ignored = (Unit) obj;
                PinEntryBinding pinEntryBinding2 = enterPhoneFragment.binding;
                if (pinEntryBinding2 != null) {
                    Snackbar snackbar = Snackbar.make((ConstraintLayout) pinEntryBinding2.container, "Oops, something went wrong - please try again", Snackbar.LENGTH_LONG);
                    // setDuration replaces LENGTH_LONG, so the bar stays for 3000 ms.
                    snackbar.setDuration(3000);
                    View view = snackbar.getView();
                Intrinsics.checkNotNullExpressionValue(view, "getView(...)");
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so this branch needs an attached fragment. Alignment 4 is
                    // View.TEXT_ALIGNMENT_CENTER, which centres the message.
                    view.setBackgroundColor(ContextCompat.getColor(enterPhoneFragment.requireContext(), R.color.colorRed));
                    ((TextView) view.findViewById(R.id.snackbar_text)).setTextAlignment(4);
                snackbar.show();
                    return unit;
                } else
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
            case 2:
            VerifyPhoneArgs args = (VerifyPhoneArgs) obj;
            NavController navController = NavHostFragment.findNavController(enterPhoneFragment);
            String id = args.id;
            String phone = args.phone;
            // Calling getClass() on a null controller throws NullPointerException before any
            // arguments are built.
            navController.getClass();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("phone", phone);
            // The destination gets the two strings under the keys "id" and "phone", and no
            // navigation options are passed.
            navController.navigate(R.id.enterPhone_to_verifyPhoneFragment, bundle, null);
            return unit;
            default:
                // A null value throws NullPointerException on unboxing, so the value must be true
                // or false.
                if (((Boolean) obj).booleanValue()) {
                    enterPhoneFragment.showLoading();
                } else {
                    enterPhoneFragment.hideLoading();
                }
                return unit;
        }
    }
}
