/*
 * Runs one of six reactions for VerifyPhoneFragment through a single Kotlin Function1, picked by
 * the action code given at construction. Codes 0 to 2 update the view binding: error text on the
 * code field, a red snackbar with the given message, and hiding the resend text. Code 3 toggles
 * loading, and 4 navigates to the how-it-works screen. Any other code takes a User and shows a
 * bottom sheet whose title and body are formatted with that user's first name, with a pending
 * action tied to the user. Binding branches throw UninitializedPropertyAccessException when the
 * binding is null, and every branch returns Unit.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.PendingAction;
import app.bottomsheet.BottomSheetMessageFragment;
import androidx.core.content.ContextCompat;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import com.fenvolix.zenlavio.databinding.VerifyPhoneFragmentBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.ui.onboarding.VerifyPhoneFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VerifyPhoneCallbacks implements Function1 {
    public final int action;
    public final VerifyPhoneFragment fragment;

    public VerifyPhoneCallbacks(VerifyPhoneFragment verifyPhoneFragment, int i) {
        this.action = i;
        this.fragment = verifyPhoneFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        VerifyPhoneFragment verifyPhoneFragment = this.fragment;
        switch (i) {
            case 0:
                String error = (String) obj;
                VerifyPhoneFragmentBinding binding = verifyPhoneFragment.binding;
                // A null error clears the text under the code field.
                if (binding != null) {
                    ((TextInputLayout) binding.verifyInputLayout).setError(error);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                String message = (String) obj;
                // A null message throws NullPointerException here, before any view work.
                Intrinsics.checkNotNull(message);
                VerifyPhoneFragmentBinding binding2 = verifyPhoneFragment.binding;
                if (binding2 != null) {
                    // The bar is anchored on the binding root, while the enter-phone screen uses
                    // its container view.
                    Snackbar snackbar = Snackbar.make((ConstraintLayout) binding2.root, message, Snackbar.LENGTH_LONG);
                    snackbar.setDuration(3000);
                    View view = snackbar.getView();
                    Intrinsics.checkNotNullExpressionValue(view, "getView(...)");
                    // requireContext throws IllegalStateException when the fragment is detached.
                    // Alignment 4 is View.TEXT_ALIGNMENT_CENTER.
                    view.setBackgroundColor(ContextCompat.getColor(verifyPhoneFragment.requireContext(), R.color.colorRed));
                    ((TextView) view.findViewById(R.id.snackbar_text)).setTextAlignment(4);
                    snackbar.show();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                VerifyPhoneFragmentBinding binding3 = verifyPhoneFragment.binding;
                // Visibility 4 is View.INVISIBLE, so the resend text disappears but keeps its
                // space and the layout does not shift. The incoming value is ignored.
                if (binding3 != null) {
                    ((TextView) binding3.resendTextView).setVisibility(4);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    verifyPhoneFragment.showLoading();
                } else {
                    verifyPhoneFragment.hideLoading();
                }
                return unit;
            case 4:
                // This is an action-only direction, so no arguments travel with the navigation.
                NavHostFragment.findNavController(verifyPhoneFragment).navigate(new ActionOnlyNavDirections(R.id.verifyPhone_to_howItWorksFragment));
                return unit;
            default:
                User user = (User) obj;
                // A null user throws NullPointerException before the sheet is built.
                Intrinsics.checkNotNull(user);
                String name = user.getName();
                // Stays empty when the name is null, empty or only whitespace. The prompts are
                // then formatted with an empty first name.
                String firstName = "";
                if (name != null) {
                    // Split the trimmed name on whitespace and take the first word.
                    CharSequence trimmed = StringsKt.trim((CharSequence) name).toString();
                    Pattern pattern = Pattern.compile("\\s+");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(trimmed);
                    List parts;
                    // If no whitespace is left after trimming, the name is one word and is kept
                    // whole as the only part.
                    if (!matcher.find()) {
                        parts = CollectionsKt.listOf(trimmed.toString());
                    } else {
                        ArrayList words = new ArrayList(10);
                        int start = 0;
                        // Each match ends the word before it. For example, "  Ana  Lee " trims to
                        // "Ana  Lee". The two-space run is one match, so "Ana" is added and start
                        // moves to index 5.
                        do {
                            words.add(trimmed.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // The text after the last match is the final word, here "Lee". Trimming
                        // means it is never empty.
                        words.add(trimmed.subSequence(start, trimmed.length()).toString());
                        parts = words;
                    }
                    // The list always has at least one element. Its first part is empty only when
                    // the trimmed name is empty.
                    String first = (String) CollectionsKt.firstOrNull(parts);
                    if (first != null) {
                        firstName = first;
                    }
                }
                // Both the title and the body take the first name as their format argument.
                String title = verifyPhoneFragment.getString(R.string.is_that_you_title, firstName);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String body = verifyPhoneFragment.getString(R.string.is_that_you_desc, firstName);
                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
                String primaryText = verifyPhoneFragment.getString(R.string.thats_me);
                Intrinsics.checkNotNullExpressionValue(primaryText, "getString(...)");
                String secondaryText = verifyPhoneFragment.getString(R.string.start_a_new_account);
                BottomSheetMessageFragment sheet = new BottomSheetMessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("titleParam", title);
                bundle.putString("bodyParam", body);
                bundle.putString("primaryButtonTextParam", primaryText);
                bundle.putString("secondaryButtonTextParam", secondaryText);
                bundle.putBoolean("isDialogCancelableParam", false);
                sheet.setArguments(bundle);
                // The pending action is given the fragment and this user, and it is set before
                // show so it is in place when the sheet appears.
                sheet.pendingAction = new PendingAction(8, verifyPhoneFragment, user);
                // Using the child fragment manager ties the sheet to this fragment instead of the
                // activity. The tag names it within that manager.
                sheet.show(verifyPhoneFragment.getChildFragmentManager(), "confirm_profile_bottom_sheet");
                return unit;
        }
    }
}
