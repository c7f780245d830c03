/*
 * Keeps the profile view model's per-field UI state in line with keyboard focus. The focused
 * view's id picks which MutableStateFlow to update, and that field's active flag is set to the new
 * focus state. All three address inputs share one state object and differ only in which flag they
 * set. When focus is lost, whitespace in the name is squashed, and the emergency phone and date of
 * birth are reformatted only if they pass validation.
 */
package app.profile

import android.view.View
import android.widget.EditText
import app.ui.state.AddressUIState
import app.ui.state.DateOfBirthUIState
import app.ui.state.EmailUIState
import app.ui.state.EmergencyContactUIState
import app.ui.state.NameUIState
import app.ui.state.copy
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.profile.ProfileFragment
import com.fenvolix.zenlavio.util.extensions.formatDateOfBirth
import com.fenvolix.zenlavio.util.extensions.formatPhoneNumber
import com.fenvolix.zenlavio.util.extensions.isValidPhoneNumber
import com.fenvolix.zenlavio.util.extensions.numericOnly
import com.fenvolix.zenlavio.util.extensions.squashExcessiveWhitespace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProfileFocusListener(val fragment: ProfileFragment)
    : View.OnFocusChangeListener {
    @Suppress("ComplexMethod")
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Only gaining focus records the view. Losing focus leaves the earlier reference in
            // place. The cast throws if this listener is attached to something other than an
            // EditText.
            fragment.focusedEditText = view as EditText
        }

        val viewModel = fragment.viewModel

        val id = view.id
        when {
            id == R.id.name_text -> {
                val name: MutableStateFlow<NameUIState> = viewModel.nameState
                // The active flag is copied for both gaining and losing focus. The cleanup below
                // runs only when focus is lost.
                var state = name.value.copy(isActive = hasFocus)
                if (!hasFocus) {
                    state.name?.let { etName ->
                        val condensedName = etName.squashExcessiveWhitespace()
                        // A new copy is made only when squashing changed the text. An unchanged
                        // name keeps the state that only has its flag updated.
                        if (etName != condensedName) {
                            state = state.copy(name = condensedName)
                        }
                    }
                }
                // The lambda ignores its argument, so the flow is set to the state built from the
                // value read above.
                name.update { state }
            }
            id == R.id.email_text -> {
                val email: MutableStateFlow<EmailUIState> = viewModel.emailState
                email.update { it.copy(isActive = hasFocus) }
            }
            id == R.id.address1_text || id == R.id.address2_text
                    || id == R.id.address3_text -> {
                val address: MutableStateFlow<AddressUIState> = viewModel.addressState
                val current = address.value
                // This starts as an unchanged copy. The enclosing branch only matches these three
                // ids, so exactly one check below replaces it.
                var state = current.copy()
                if (id == R.id.address1_text) {
                    state = current.copy(isAddress1Active = hasFocus)
                } else if (id == R.id.address2_text) {
                    state = current.copy(isAddress2Active = hasFocus)
                } else if (id == R.id.address3_text) {
                    state = current.copy(isAddress3Active = hasFocus)
                }
                address.update { state }
            }
            id == R.id.contact_name_text -> {
                val contact: MutableStateFlow<EmergencyContactUIState> = viewModel.contactState
                contact.update { it.copy(isNameActive = hasFocus) }
            }
            id == R.id.contact_phone_text -> {
                val contact: MutableStateFlow<EmergencyContactUIState> = viewModel.contactState
                val state = contact.value
                var updatedState = state.copy(isPhoneActive = hasFocus)
                val etPhone = state.phone
                val value = etPhone ?: ""
                // Validity is judged on the numericOnly form. An empty or null phone produces no
                // error.
                val phoneError: Int? = if (value.isNotEmpty()) {
                    if (!value.numericOnly().isValidPhoneNumber()) {
                        R.string.emergency_contact_phone_invalid
                    } else {
                        null
                    }
                } else {
                    null
                }
                // An invalid number is left as typed. A null phone stays null through the safe
                // call.
                if (!hasFocus && phoneError == null) {
                    updatedState = updatedState.copy(phone = etPhone?.formatPhoneNumber())
                }
                contact.update { updatedState }
            }
            id == R.id.dob_text -> {
                val dob: MutableStateFlow<DateOfBirthUIState> = viewModel.dobState
                var state = dob.value.copy(isActive = hasFocus)
                val etDob = state.dob
                // A null date is validated as an empty string. The result is only used as a null
                // or non-null test.
                val dobError = PhoneViewModel.validateDateOfBirth(etDob ?: "")
                // The date is reformatted only when focus is lost and validation returned no
                // error.
                if (!hasFocus && dobError == null) {
                    state = state.copy(dob = etDob?.formatDateOfBirth())
                }
                dob.update { state }
            }
        }
        // This runs on every focus change, including ids that match none of the branches above.
        viewModel.updateFocus(id)
    }
}
