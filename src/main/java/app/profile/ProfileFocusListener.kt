package app.profile

import android.view.View
import android.widget.EditText
import app.ui.state.AddressUIState
import app.ui.state.DateOfBirthUIState
import app.ui.state.EmailUIState
import app.ui.state.EmergencyContactUIState
import app.ui.state.NameUIState
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.profile.ProfileFragment
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProfileFocusListener(val fragment: ProfileFragment)
    : View.OnFocusChangeListener {
    @Suppress("ComplexMethod")
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // This is set only when focus is gained, so it keeps the last focused field after focus
        // leaves.
        if (hasFocus) {
            fragment.currentFocusView = view as EditText
        }

        val viewModel = fragment.viewModel

        val id = view.id
        when {
            id == R.id.name_text -> {
                val name: MutableStateFlow<NameUIState> = viewModel.nameState
                var state = NameUIState.copy(name.value, null, 0, 0, 0, hasFocus, null, false, 0x6F)
                // Whitespace is squashed only when focus leaves, and the state is copied only if
                // squashing changed the text.
                if (!hasFocus) {
                    state.name?.let { etName ->
                        val condensedName = StringExtensionsKt.squashExcessiveWhitespace(etName)
                        if (etName != condensedName) {
                            state = NameUIState.copy(state, condensedName, 0, 0, 0, false, null, false, 0x7E)
                        }
                    }
                }
                // The lambda ignores its argument and writes the state built from name.value
                // above.
                name.update { state }
            }
            id == R.id.email_text -> {
                val email: MutableStateFlow<EmailUIState> = viewModel.emailState
                email.update { EmailUIState.copy(it, null, 0, 0, 0, hasFocus, null, false, 0x6F) }
            }
            id == R.id.address1_text || id == R.id.address2_text
                    || id == R.id.address3_text -> {
                val address: MutableStateFlow<AddressUIState> = viewModel.addressState
                val current = address.value
                // The id check that routes to this branch guarantees one of the three flags below
                // replaces this copy.
                var state = current
                if (id == R.id.address1_text) {
                    state = AddressUIState.copy(current, null, null, null, 0, 0, 0, hasFocus, false, false, 0, null, false, 0x3FBF)
                } else if (id == R.id.address2_text) {
                    state = AddressUIState.copy(current, null, null, null, 0, 0, 0, false, hasFocus, false, 0, null, false, 0x3F7F)
                } else if (id == R.id.address3_text) {
                    state = AddressUIState.copy(current, null, null, null, 0, 0, 0, false, false, hasFocus, 0, null, false, 0x3EFF)
                }
                address.update { state }
            }
            id == R.id.contact_name_text -> {
                val contact: MutableStateFlow<EmergencyContactUIState> = viewModel.contactState
                contact.update { EmergencyContactUIState.copy(it, null, null, 0, 0, 0, 0, 0, hasFocus, false, 0, 0, null, false, 0x1F7F) }
            }
            id == R.id.contact_phone_text -> {
                val contact: MutableStateFlow<EmergencyContactUIState> = viewModel.contactState
                val state = contact.value
                var updatedState = EmergencyContactUIState.copy(state, null, null, 0, 0, 0, 0, 0, false, hasFocus, 0, 0, null, false, 0x1EFF)
                val etPhone = state.phone
                val value = etPhone ?: ""
                // An empty phone counts as no error. This result is used only to decide formatting
                // and is never stored in the state.
                val phoneError: Int? = if (value.isNotEmpty()) {
                    if (!StringExtensionsKt.isValidPhoneNumber(StringExtensionsKt.numericOnly(value))) {
                        R.string.emergency_contact_phone_invalid
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The number is reformatted only on blur and only when it is empty or valid. A
                // null phone stays null.
                if (!hasFocus && phoneError == null) {
                    updatedState = EmergencyContactUIState.copy(updatedState, null, etPhone?.let { StringExtensionsKt.formatPhoneNumber(it) }, 0, 0, 0, 0, 0, false, false, 0, 0, null, false, 0x1FFD)
                }
                contact.update { updatedState }
            }
            id == R.id.dob_text -> {
                val dob: MutableStateFlow<DateOfBirthUIState> = viewModel.dobState
                var state = DateOfBirthUIState.copy(dob.value, null, 0, 0, hasFocus, 0, null, false, 0x77)
                val etDob = state.dob
                // A null date is validated as an empty string, but formatting still sees null and
                // leaves it null.
                val dobError = PhoneViewModel.validateDateOfBirth(etDob ?: "")
                if (!hasFocus && dobError == null) {
                    state = DateOfBirthUIState.copy(state, etDob?.let { StringExtensionsKt.formatDateOfBirth(it) }, 0, 0, false, 0, null, false, 0x7E)
                }
                dob.update { state }
            }
        }
        // This runs for every view, including ids none of the branches above handle.
        viewModel.updateFocus(id)
    }
}
