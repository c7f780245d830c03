package app.onboarding

import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest

/**
 * Has the server send a code to the phone (a new verification request). Its id leads on to the
 * verify screen; a failure, or an answer without an id, shows the generic error.
 */
suspend fun PhoneEntryViewModel.sendPhoneNumber(phone: String) {
    mutableLoading.value = true
    val result = repository.createVerification(CreateVerificationRequest(phone))
    mutableLoading.value = false
    val id = result.getOrNull()?.id
    if (id != null) {
        mutableNavigation.value = VerifyPhoneArgs(id, phone)
    } else {
        mutableErrors.value = Unit
    }
}
