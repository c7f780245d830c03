/*
 * Handles clicks on the terms of use screen, using the action code given at construction. Code 0
 * closes the screen and calls onTermsAccepted on the fragment's PhoneViewModel, and any other code
 * only closes the screen.
 */
package app.onboarding;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;

import app.profile.PhoneViewModel;

import com.fenvolix.zenlavio.ui.onboarding.TermsOfUseFragment;

public final class TermsOfUseClickListener implements View.OnClickListener {
    public final int action;
    public final TermsOfUseFragment fragment;

    public TermsOfUseClickListener(TermsOfUseFragment termsOfUseFragment, int i) {
        this.action = i;
        this.fragment = termsOfUseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        TermsOfUseFragment termsOfUseFragment = this.fragment;
        switch (i) {
            case 0:
                // The view model is reached through the fragment's Lazy, so this click may be what
                // creates it. The back stack is popped before onTermsAccepted runs.
                NavHostFragment.findNavController(termsOfUseFragment).popBackStack();
                ((PhoneViewModel) ((Lazy) termsOfUseFragment.viewModelLazy).getValue()).onTermsAccepted();
                return;
            default:
                NavHostFragment.findNavController(termsOfUseFragment).popBackStack();
                return;
        }
    }
}
