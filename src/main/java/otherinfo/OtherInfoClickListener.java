/*
 * Click handler for OtherInfoFragment whose action code picks the behavior. 0 focuses the notes
 * input, and 1 saves the typed notes into the view model's notes state and navigates up. 2 hides
 * the keyboard, and any other code hides the keyboard and navigates up.
 */
package otherinfo;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.profile.PhoneViewModel;

import app.ui.state.NotesUIState;

import com.fenvolix.zenlavio.databinding.k_2;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.profile.otherinfo.OtherInfoFragment;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OtherInfoClickListener implements View.OnClickListener {
    public final int action;
    public final OtherInfoFragment fragment;

    public OtherInfoClickListener(OtherInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int trigger = this.action;
        Fragment pivot = (Fragment) this.fragment;
        switch (trigger) {
            case 0:
                ((OtherInfoFragment) pivot).focusNotesInput();
                return;
            case 1:
                NotesUIState currentNotesUIState;
                final PhoneViewModel viewModel = (PhoneViewModel) ((Lazy) ((OtherInfoFragment) pivot).viewModel).getValue();
                k_2 binding = ((OtherInfoFragment) pivot).binding;
                if (binding != null) {
                    // The notes are read from the text field through the binding; a null binding
                    // falls through to the exception below.
                    final String currentNotes = String.valueOf(((TextInputEditText) binding.i_2).getText());
                    viewModel.getClass();
                    MutableStateFlow mutableState = viewModel.notesState;

                    NotesUIState notesUIState;
                    // Non-empty text becomes a state holding the notes with the edit label and
                    // primary color. Empty text sets the notes to null with the add label and gray
                    // color.
                    if (currentNotes.length() != 0) {
                        currentNotesUIState = (NotesUIState) mutableState.getValue();
                        currentNotesUIState.getClass();
                        notesUIState = new NotesUIState(currentNotes, R.string.edit_notes, R.color.colorPrimary);
                    } else {
                        currentNotesUIState = (NotesUIState) mutableState.getValue();
                        currentNotesUIState.getClass();
                        notesUIState = new NotesUIState(null, R.string.add_notes, R.color.lightGray);
                    }

                    MutableStateFlow mutableState2;
                    Object value;
                    // Retries compareAndSet until the swap succeeds against concurrent writers;
                    // the new state does not depend on the value read, so the loop only guards the
                    // swap itself.
                    do {
                        mutableState2 = mutableState;
                        value = mutableState.getValue();
                        NotesUIState it = (NotesUIState) value;
                    } while (!mutableState2.compareAndSet(value, notesUIState));

                    // Navigation happens only after the new state has been stored.
                    NavHostFragment.findNavController((Fragment) pivot).navigateUp();
                    return;
                }
                // Reached when binding is null; this call throws, so the next line never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                FragmentActivity hostActivity = ((OtherInfoFragment) pivot).requireActivity();
                // requireActivity throws when the fragment is not attached to an activity, so
                // hiding the keyboard needs an attached fragment.
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                ActivityExtensionsKt.hideKeyboard(hostActivity);
                return;
            default:
                FragmentActivity hostActivity2 = ((OtherInfoFragment) pivot).requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity2, "requireActivity(...)");
                ActivityExtensionsKt.hideKeyboard(hostActivity2);
                NavHostFragment.findNavController((Fragment) pivot).navigateUp();
        }
    }
}
