/*
 * Runs one of several profile screen click actions, chosen by the handlerType given at
 * construction, so the screen can create one listener per code. Most actions read current state
 * from the fragment's viewModel and then navigate with a Bundle of those values, start a contact
 * or gallery picker through the fragment's result launchers, or set a viewModel flag. Any code
 * above 8 is the save path. It checks the fragment's focusableFields list and points the user at
 * the earliest invalid field. It saves only when no field is invalid and the loaded user has
 * accepted the EULA.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import app.ui.state.AddressUIState
import app.ui.state.DateOfBirthUIState
import app.ui.state.EmailUIState
import app.ui.state.EmergencyContactUIState
import app.ui.state.NameUIState
import app.ui.state.PinSectionState
import app.ui.state.copy
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.profile.ProfileFragment
import com.fenvolix.zenlavio.util.extensions.hideKeyboard
import com.fenvolix.zenlavio.util.extensions.showGenericDialog
import com.fenvolix.zenlavio.util.extensions.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click handlers of the profile screen; [handlerType] selects the action.
 */
class ProfileClickListener(val fragment: ProfileFragment, val handlerType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (handlerType) {
            0 -> {
                // The click is tracked before id and phone are checked, so the event is sent even
                // when a null below throws.
                Snowplow.getDefaultTracker()?.track(Structured("click", "change_phone"))
                val user = viewModel.userProvider.get()
                // Both id and phone are required. A null throws IllegalStateException on the main
                // thread instead of starting a request with incomplete data.
                val userId = user.id
                    ?: throw IllegalStateException("User ID cannot be null when changing phone number")
                val phone = user.phone
                    ?: throw IllegalStateException("User phone cannot be null when changing phone number")
                // Loading is set on the calling thread before the IO coroutine starts, so progress
                // shows at once. Nothing in this listener clears it again.
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.changePhone(userId, phone)
                }
            }
            1 -> {
                fragment.currentFocusView?.clearFocus()
                // ACTION_PICK on the phone_v2 directory lets the user choose one phone entry from
                // contacts. The result comes back through the fragment's contactPickerLauncher.
                val intent = Intent("android.intent.action.PICK").apply {
                    type = "vnd.android.cursor.dir/phone_v2"
                }
                fragment.contactPickerLauncher.launch(intent)
            }
            2 -> fragment.requireActivity().hideKeyboard()
            3 -> {
                // The flag blocks repeated taps from opening the gallery twice. This listener only
                // sets it, so while it stays true further taps do nothing.
                if (!fragment.hasLaunchedGallery) {
                    fragment.hasLaunchedGallery = true
                    fragment.currentFocusView?.clearFocus()
                    fragment.galleryLauncher.launch("image/*")
                }
            }
            4 -> {
                fragment.currentFocusView?.clearFocus()
                val navController = fragment.findNavController()
                // The pin entry screen gets the current pin and the stored hidden preference,
                // which is false when never set, so it can start from existing values.
                val currentPin = viewModel.pinState.value.pin
                val isPinHidden = viewModel.prefs.getBoolean("pref_is_pin_hidden", false)
                val bundle = Bundle().apply {
                    putString("currentPin", currentPin)
                    putBoolean("isPinHidden", isPinHidden)
                }
                navController.navigate(R.id.profileFragment_to_pinEntryFragment, bundle, null)
            }
            // Codes 5 and 6 are the two sides of one toggle, passing true and false.
            5 -> viewModel.setPinHidden(true)
            6 -> viewModel.setPinHidden(false)
            // Codes 7 and 8 open the same notes screen with the current notes. Only code 8 clears
            // focus first.
            7 -> {
                val navController = fragment.findNavController()
                val currentNotes = viewModel.notesState.value.notes
                val bundle = Bundle().apply { putString("currentNotes", currentNotes) }
                navController.navigate(R.id.profileFragment_to_otherInfoFragment, bundle, null)
            }
            8 -> {
                fragment.currentFocusView?.clearFocus()
                val navController = fragment.findNavController()
                val currentNotes = viewModel.notesState.value.notes
                val bundle = Bundle().apply { putString("currentNotes", currentNotes) }
                navController.navigate(R.id.profileFragment_to_otherInfoFragment, bundle, null)
            }
            else -> {
                val binding = fragment.binding
                // focusableFields holds the UI states that are currently invalid. An empty list
                // means the form may be saved.
                val invalidStates = fragment.focusableFields
                fragment.currentFocusView?.clearFocus()

                if (invalidStates.isNotEmpty()) {
                    // The state with the smallest order wins. For example, if a name at order 1
                    // and an email at order 3 are both invalid, focus goes to the name field.
                    val firstInvalidState = invalidStates.minByOrNull { it.order }
                    var invalidView: EditText? = null
                    if (firstInvalidState != null) {
                        when (firstInvalidState) {
                            is NameUIState -> invalidView = binding.nameEditText
                            is EmailUIState -> invalidView = binding.emailEditText
                            is PinSectionState -> {
                                // A missing pin has no text field to focus. Instead the save
                                // button is disabled and relabelled, and the pin section gets the
                                // error colour. invalidView stays null, so no keyboard is shown.
                                viewModel._saveButtonState.update { state ->
                                    state.copy(
                                        buttonText = R.string.you_must_create_a_pin,
                                        backgroundColor = R.color.salmonRed,
                                        isEnabled = false
                                    )
                                }
                                viewModel._pinState.update { state ->
                                    state.copy(errorColor = R.color.salmonRed)
                                }
                                invalidView = null
                            }
                            is AddressUIState -> invalidView = binding.addressEditText
                            is EmergencyContactUIState -> {
                                // One emergency contact state covers two fields. The missing-name
                                // message selects the name box, and any other message selects the
                                // phone box.
                                invalidView = if (firstInvalidState.invalidText == R.string.emergency_contact_name_missing) {
                                    binding.emergencyContactNameEditText
                                } else {
                                    binding.emergencyContactPhoneEditText
                                }
                            }
                            is DateOfBirthUIState -> invalidView = binding.dateOfBirthEditText
                        }

                        if (invalidView != null) {
                            fragment.requireActivity().showKeyboard(invalidView)
                            // Moving the cursor to the end lets the user keep typing after
                            // existing text. An empty field needs no selection.
                            if (invalidView.length() > 0) {
                                invalidView.setSelection(invalidView.length())
                            }
                        }
                    }
                } else {
                    // A valid form is still not saved until the loaded user has accepted the EULA.
                    // Otherwise a dialog offers agree and read actions, handled by two
                    // TermsClickListener instances with codes 0 and 1.
                    if (!fragment.getAccount().loadUser().hasAcceptedEula) {
                        fragment.showGenericDialog(
                            R.string.terms_and_conditions_title,
                            R.string.must_read_and_agree_to_terms,
                            R.string.agree_title,
                            R.string.read_title,
                            null,
                            null,
                            TermsClickListener(fragment, 0),
                            TermsClickListener(fragment, 1)
                        )
                    } else {
                        // Saves the snapshot that currentProfile builds at the moment of the
                        // click.
                        viewModel.saveProfile(viewModel.currentProfile())
                    }
                }
            }
        }
    }
}
