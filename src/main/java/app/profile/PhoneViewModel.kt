/*
 * Holds one MutableStateFlow per profile field, plus the done and save buttons, and rebuilds them
 * through the static copy functions of the state classes. Every edit path ends in validate, which
 * recomputes every field's error text and colours together: setFieldText from the text watchers,
 * setPhoneNumber from the contacts picker, and the focus and completion callbacks. currentProfile
 * folds the flows back into the stored User. saveProfile uploads a changed photo through
 * Cloudinary's MediaManager before handing the user on to be created or updated. Results and
 * failures leave through LiveData, several of which are also published under second names that
 * point at the same objects.
 */
package app.profile

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.r_2
import androidx.lifecycle.viewModelScope
import app.lifecycle.OwnerAwareLiveData
import app.prefs.UserStorage
import app.ui.state.AddressUIState
import app.ui.state.ButtonUIState
import app.ui.state.DateOfBirthUIState
import app.ui.state.EmailUIState
import app.ui.state.EmergencyContactUIState
import app.ui.state.NameUIState
import app.ui.state.NotesUIState
import app.ui.state.PhoneFieldState
import app.ui.state.PhotoState
import app.ui.state.PinDisplay
import app.ui.state.PinSectionState
import app.ui.state.copy
import app.zenlavio.repository.UserRepository
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt
import com.fenvolix.zenlavio.util.extensions.toCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale
import java.util.function.Supplier
import kotlin.coroutines.resume

/**
 * The profile graph's view model (profile, notes, photo, PIN, change phone, terms), shared by its
 * screens. ProfileFragment seeds the field states once from the stored user; edits, the contacts
 * picker, the cropper, the PIN and notes screens update them; save sends the profile to the server.
 */
class PhoneViewModel(
    application: Application,
    @JvmField val userStorage: UserStorage,
    @JvmField val repository: UserRepository,
    @JvmField val preferences: SharedPreferences,
) : AndroidViewModel(application) {

    @JvmField var initialized = false
    /**
     * The text watchers drop any change while this is true. Text the screen writes into the fields
     * from the states therefore does not come back through setFieldText and trigger validate.
     */
    @JvmField var ignoreTextChanges = false
    /** No profile on the server yet: the form is part of sign-up ("Create Your Profile", continue). */
    @JvmField val isOnboarding = userStorage.loadUser().id == null
    /** Limited mode shows only name, PIN and photo; nothing in this version turns it on. */
    @JvmField val limitedMode = false

    @JvmField val phoneState = MutableStateFlow(PhoneFieldState(null))
    /**
     * Starts with no photo, the add-photo text, an empty name and a grey colour.
     */
    @JvmField val photoState = MutableStateFlow(PhotoState(null, R.string.add_photo, "", R.color.lightGray))
    @JvmField val nameState = MutableStateFlow(NameUIState(null, 0, 0, null, false, 6))
    @JvmField val emailState = MutableStateFlow(EmailUIState(null, 0, 5))
    /**
     * The final 384 is 0x180, the visibility bits of the defaulting constructor, so the section
     * starts visible. With a null PIN, isValid is false until four digits are set.
     */
    @JvmField val pinState = MutableStateFlow(PinSectionState(null, null, R.color.lightGray, R.string.create_pin, false, false, 384))
    @JvmField val addressState = MutableStateFlow(AddressUIState(null, null, null, 0, 15))
    @JvmField val emergencyContactState = MutableStateFlow(EmergencyContactUIState(0, 0, 0x63, null, null))
    @JvmField val dateOfBirthState = MutableStateFlow(DateOfBirthUIState(null, 0, 5))
    @JvmField val notesState = MutableStateFlow(NotesUIState(null, R.string.add_notes, R.color.lightGray))
    /** The done (or continue) button. */
    @JvmField val saveButtonState = MutableStateFlow(ButtonUIState())
    /** The save button shown instead of done while the keyboard is up. */
    @JvmField val secondaryButtonState = MutableStateFlow(ButtonUIState(R.string.save_title, R.color.colorPrimary, true, false))

    /**
     * Set true only for the length of a photo upload in saveProfile, then false again.
     */
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val createdSuccess = OwnerAwareLiveData<Unit>()
    @JvmField val updatedSuccess = OwnerAwareLiveData<Unit>()
    /**
     * Receives the upload failure from saveProfile, in which case the profile is not sent.
     */
    @JvmField val error = OwnerAwareLiveData<Throwable>()
    @JvmField val changePhoneUrl = OwnerAwareLiveData<String?>()

    // The names the profile screen observes.
    @JvmField val validation: LiveData<Unit> = updatedSuccess
    /**
     * snackbar, navigation, dialog and addContacts are the same objects as isLoading,
     * createdSuccess, error and changePhoneUrl. A value posted under either name reaches observers
     * of both, so snackbar carries the upload's loading flag.
     */
    @JvmField val snackbar: LiveData<Boolean> = isLoading
    @JvmField val navigation: LiveData<Unit> = createdSuccess
    @JvmField val dialog: LiveData<Throwable> = error
    @JvmField val addContacts: LiveData<String?> = changePhoneUrl

    // The names the helpers use for the same states.
    val loading get() = isLoading
    /**
     * The lambda runs on every get(), so each call loads the stored user again rather than reusing
     * one taken at construction.
     */
    val userProvider = Supplier { userStorage.loadUser() }
    val prefs get() = preferences
    val sharedPreferences get() = preferences
    val passInviteCode get() = isOnboarding
    val phoneFieldState get() = phoneState
    val contactState get() = emergencyContactState
    val dobState get() = dateOfBirthState
    val _pinState get() = pinState
    /**
     * description and _pinState both return pinState itself, and options returns saveButtonState.
     * An update through any alias changes the one flow the screen collects.
     */
    val description get() = pinState
    val _saveButtonState get() = saveButtonState
    val options get() = saveButtonState
    val _secondaryButtonState get() = secondaryButtonState

    /** Stores the user on this device. */
    fun saveUser(user: User) = userStorage.saveUser(user)

    /** Asks the server for the change-phone page; the answer is handed on by r_2 (case 6). */
    suspend fun changePhone(id: String, phone: String) {
        // The Result is flattened into one value: the exception when the call failed, otherwise
        // the returned value (possibly null). r_2 is then run with that value on the main
        // dispatcher.
        val result = repository.getChangePhoneUrl(id, phone)
        withContext(Dispatchers.Main, r_2(this, result.exceptionOrNull() ?: result.getOrNull(), null) as suspend CoroutineScope.() -> Unit)
    }

    fun setPinHidden(hidden: Boolean) {
        // apply writes the preference in the background, so the state update below does not wait
        // for the write.
        preferences.edit().putBoolean("pref_is_pin_hidden", hidden).apply()
        pinState.update { state ->
            val text = state.pinDisplay?.textResource ?: R.string.your_pin_is
            // When hidden, the literal "hidden" replaces the PIN in the display. The display's
            // text resource is kept, falling back to your_pin_is when there is none yet.
            // errorColor defaults to textColor, so colour, button text, editability and visibility
            // stay as they were.
            state.copy(state.pin, PinDisplay(text, if (hidden) "hidden" else state.pin), state.textColor, hidden)
        }
    }

    /** The emergency contact's number, as picked from the contacts (shown formatted when valid). */
    fun setPhoneNumber(phone: String) {
        // A valid number is kept in its formatted form; currentProfile later strips it back to
        // digits with numericOnly before it reaches the User.
        val shown = if (StringExtensionsKt.isValidPhoneNumber(phone)) StringExtensionsKt.formatPhoneNumber(phone) else phone
        emergencyContactState.update { EmergencyContactUIState.copy(it, null, shown, 0, 0, 0, 0, 0, false, false, 0, 0, null, false, 0x1FFD) }
        validate()
    }

    /**
     * The completion and focus callbacks both ignore which view fired and re-run the whole
     * validation.
     */
    fun onFieldCompleted(viewId: Int) = validate()

    fun updateFocus(viewId: Int) = validate()

    /** Text typed into field [index] (0 name, 1 email, 2-4 address lines, 5 and 6 contact name and phone, 7 birth date). */
    fun setFieldText(index: Int, text: String) {
        // Any index other than 0 to 6, not just 7, falls through to the birth date.
        when (index) {
            0 -> nameState.update { NameUIState.copy(it, text, 0, 0, 0, false, null, false, 0x7E) }
            1 -> emailState.update { EmailUIState.copy(it, text, 0, 0, 0, false, null, false, 0x7E) }
            2 -> addressState.update { AddressUIState.copy(it, text, null, null, 0, 0, 0, false, false, false, 0, null, false, 0x3FFE) }
            3 -> addressState.update { AddressUIState.copy(it, null, text, null, 0, 0, 0, false, false, false, 0, null, false, 0x3FFD) }
            4 -> addressState.update { AddressUIState.copy(it, null, null, text, 0, 0, 0, false, false, false, 0, null, false, 0x3FFB) }
            5 -> emergencyContactState.update { EmergencyContactUIState.copy(it, text, null, 0, 0, 0, 0, 0, false, false, 0, 0, null, false, 0x1FFE) }
            6 -> emergencyContactState.update { EmergencyContactUIState.copy(it, null, text, 0, 0, 0, 0, 0, false, false, 0, 0, null, false, 0x1FFD) }
            else -> dateOfBirthState.update { DateOfBirthUIState.copy(it, text, 0, 0, false, 0, null, false, 0x7E) }
        }
        // Runs on every keystroke, so colours and error text follow the text as it is typed.
        validate()
    }

    /** Checks every field against its rule and colours it: red text for an invalid value, a grey icon for an empty one. */
    fun validate() {
        nameState.update {
            val invalid = validateName(it.name ?: "")
            // Unlike the other fields, the name's icon tint follows validity rather than
            // emptiness. An empty name fails validateName, so it shows a grey icon and red text.
            // The name is the only field here that fails when empty.
            NameUIState.copy(it, null, if (invalid == null) R.color.colorPrimary else R.color.lightGray,
                if (invalid == null) R.color.brandBlack else R.color.salmonRed, focusColor(invalid), false, invalid, invalid == null, 0x11)
        }
        emailState.update {
            val email = it.email ?: ""
            // An empty email is valid; only a non-empty one is checked for format.
            val invalid = if (email.isNotEmpty() && !StringExtensionsKt.isValidEmail(email)) R.string.error_invalid_email else null
            EmailUIState.copy(it, null, textColor(invalid), tint(email), focusColor(invalid), false, invalid, invalid == null, 0x11)
        }
        addressState.update {
            val line1 = it.address1 ?: ""
            val invalid = when {
                // Example: "12 Elm" splits into two words and passes, while "Elm" alone gives one
                // word and is rejected.
                line1.isNotEmpty() && line1.split(" ").count() < 2 -> R.string.error_invalid_address_one_int
                // A second or third line without a first is an error; all three lines empty is
                // valid.
                line1.isEmpty() && (!it.address2.isNullOrEmpty() || !it.address3.isNullOrEmpty()) -> R.string.error_invalid_address_empty
                else -> null
            }
            AddressUIState.copy(it, null, null, null, tint(line1), textColor(invalid), R.color.lightGray, false, false, false,
                focusColor(invalid), invalid, invalid == null, 0xDC7)
        }
        emergencyContactState.update {
            val name = it.name ?: ""
            val phone = it.phone ?: ""
            val invalid = when {
                // The phone rule is checked first, on its digits only. A contact with a bad number
                // and no name therefore reports only the bad number. A name with no phone is
                // valid.
                phone.isNotEmpty() && !StringExtensionsKt.isValidPhoneNumber(StringExtensionsKt.numericOnly(phone)) -> R.string.emergency_contact_phone_invalid
                phone.isNotEmpty() && name.isEmpty() -> R.string.emergency_contact_name_missing
                else -> null
            }
            // Either part being filled switches the button to change_contact with the primary
            // colour.
            val filled = name.isNotEmpty() || phone.isNotEmpty()
            // Each text colour goes red only for its own error: takeIf hands null to textColor for
            // the other error, leaving that part black.
            EmergencyContactUIState.copy(it, null, null, 0, textColor(invalid.takeIf { invalid == R.string.emergency_contact_name_missing }),
                textColor(invalid.takeIf { invalid == R.string.emergency_contact_phone_invalid }),
                if (filled) R.string.change_contact else R.string.add_from_contacts, if (filled) R.color.colorPrimary else R.color.lightGray,
                false, false, 0, 0, invalid, invalid == null, 0x787)
        }
        dateOfBirthState.update {
            val dob = it.dob ?: ""
            val invalid = validateDateOfBirth(dob)
            DateOfBirthUIState.copy(it, null, textColor(invalid), tint(dob), false, focusColor(invalid), invalid, invalid == null, 0x09)
        }
    }

    /**
     * textColor and focusColor follow validity while tint follows emptiness, so an empty optional
     * field is valid yet grey.
     */
    private fun textColor(invalid: Int?) = if (invalid == null) R.color.brandBlack else R.color.salmonRed

    private fun focusColor(invalid: Int?) = if (invalid == null) R.color.colorPrimary else R.color.salmonRed

    private fun tint(text: String) = if (text.isEmpty()) R.color.lightGray else R.color.colorPrimary

    /** The stored user with the form's values. */
    fun currentProfile(): User = userStorage.loadUser().apply {
        // The form's values are written onto the user userStorage returns, so fields the form does
        // not edit, such as id and profilePictureUrl, keep their stored values.
        phone = phoneState.value.phoneNumber
        name = nameState.value.name
        // An empty email becomes null rather than an empty string.
        email = emailState.value.email?.takeIf { it.isNotEmpty() }
        pin = pinState.value.pin
        addressLine1 = addressState.value.address1
        addressLine2 = addressState.value.address2
        addressLine3 = addressState.value.address3
        emergencyContactName = emergencyContactState.value.name
        // Stored as digits only, undoing the formatting setPhoneNumber applies.
        emergencyContactPhone = emergencyContactState.value.phone?.let { StringExtensionsKt.numericOnly(it) }
        otherInfo = notesState.value.notes
        // The birth date is kept as epoch milliseconds.
        dateOfBirth = dateOfBirthState.value.dob?.toCalendar("MM/dd/yyyy")?.timeInMillis?.toString()
    }

    /** The EULA was agreed to (terms dialog or terms screen). */
    fun onTermsAccepted() {
        // Only the stored user changes. TermsClickListener calls this before currentProfile, which
        // reloads the user and so carries hasAcceptedEula into the save.
        saveUser(userStorage.loadUser().apply { hasAcceptedEula = true })
    }

    /**
     * Uploads a newly picked photo first (its secure_url becomes the profile picture), then creates
     * the user on the server, or updates it when it already has an id.
     */
    fun saveProfile(user: User) {
        // Runs in viewModelScope, so the coroutine is cancelled along with the view model.
        viewModelScope.launch {
            val photo = photoState.value.photoUri
            // A null photo skips the upload. So does a photo whose string equals the current
            // profilePictureUrl, which is treated as already uploaded.
            if (photo != null && photo.toString() != user.profilePictureUrl) {
                // Loading is shown only around the upload, not around the save that follows.
                isLoading.value = true
                val upload = uploadPhoto(photo)
                isLoading.value = false
                // A failed upload goes to error and ends the coroutine, so the profile is not
                // saved.
                upload.onFailure { error.value = it; return@launch }
                // A success without secure_url sets the picture to null.
                user.profilePictureUrl = upload.getOrNull()
            }
            saveProfile(if (user.id == null) 0 else 1, this@PhoneViewModel, user)
        }
    }

    /**
     * Resumes once, from onSuccess or onError. onReschedule does not resume, so a rescheduled
     * upload keeps the caller suspended until one of those two arrives.
     */
    private suspend fun uploadPhoto(photo: Uri): Result<String?> = suspendCancellableCoroutine { continuation ->
        val callback = object : UploadCallback {
            override fun onStart(requestId: String) {}
            override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}
            override fun onReschedule(requestId: String, error: ErrorInfo) {}
            override fun onSuccess(requestId: String, resultData: Map<*, *>?) {
                continuation.resume(Result.success(resultData?.get("secure_url")?.toString()))
            }
            override fun onError(requestId: String, error: ErrorInfo) {
                continuation.resume(Result.failure(IllegalStateException(error.description)))
            }
        }
        MediaManager.get().upload(photo).callback(callback).dispatch(getApplication())
    }

    companion object {
        /** A first and a last name (at least two letters). */
        @JvmStatic
        fun validateName(name: String): Int? = name.split(" ").run {
            when {
                // Example: "" splits into one empty word and needs a full name. "Ann Lee Park" has
                // three words, and "Ann  Lee" with two spaces also splits into three. "Ann L" has
                // a one-letter last name. "Ann Lee" passes.
                count() < 2 -> R.string.error_field_required_full_name
                count() > 2 -> R.string.error_field_length_more_names
                this[1].length < 2 -> R.string.error_field_length_last_name
                else -> null
            }
        }

        /** Empty, or a valid MM/dd/yyyy date at least 13 years back. */
        @JvmStatic
        fun validateDateOfBirth(dob: String): Int? {
            // The birth date is optional, so an empty one is valid.
            if (dob.isEmpty()) return null
            // The text is normalised by formatDateOfBirth before parsing; a null at either step
            // means an unreadable date.
            val date = StringExtensionsKt.formatDateOfBirth(dob)?.toCalendar("MM/dd/yyyy") ?: return R.string.error_enter_date
            // The cutoff is now minus 13 years, and a date before it passes. Someone born 12 years
            // back therefore gets error_age_failure.
            val cutoff = Calendar.getInstance(Locale.getDefault()).apply { add(Calendar.YEAR, -13) }
            return if (date.before(cutoff)) null else R.string.error_age_failure
        }
    }
}
