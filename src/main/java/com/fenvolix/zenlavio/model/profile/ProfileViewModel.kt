/*
 * Backs a profile edit screen. initView loads the stored User from UserDao into MutableLiveData
 * fields that the ProfileBinding layout binds to, and wraps eight EditTexts in ProfileFieldData
 * records, each with an order number. Focus changes go through handleFocusChanged to
 * validateField, which tidies the text, applies a per-field rule, recolours the field and stores
 * isValid on its record. onDoneButtonClicked checks those records, then the PIN, then EULA
 * acceptance, before saving through UserService, uploading a new photo first with Cloudinary's
 * MediaManager when one was picked. initView must run before any focus or Done handling, because
 * it creates the lateinit field records.
 */
package com.fenvolix.zenlavio.model.profile

import V1.a_2

import data.UserDao

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.EditText

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import databinding.ProfileBinding

import com.cloudinary.android.MediaManager
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.util.extensions.formatDateOfBirth
import com.fenvolix.zenlavio.util.extensions.formatPhoneNumber
import com.fenvolix.zenlavio.util.extensions.isValidEmail
import com.fenvolix.zenlavio.util.extensions.isValidPhoneNumber
import com.fenvolix.zenlavio.util.extensions.numericOnly
import com.fenvolix.zenlavio.util.extensions.squashExcessiveWhitespace
import com.fenvolix.zenlavio.util.extensions.toCalendar
import com.fenvolix.zenlavio.util.extensions.toDateTimeString

import event.SingleLiveEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import service.UserService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.Locale

/**
 * All screen state lives in LiveData. The Application supplies string resources and the context
 * that upload dispatch needs.
 */
class ProfileViewModel(
    val app: Application,
    private val userDao: UserDao,
    private val userService: UserService,
    private val sharedPreferences: SharedPreferences
) : AndroidViewModel(app) {

    /**
     * Read by both upload methods; when it is null they start no upload.
     */
    val profileImageUri = MutableLiveData<Uri?>()
    val hasProfileImage = MutableLiveData(false)
    val name = MutableLiveData("")
    val phone = MutableLiveData("")
    val email = MutableLiveData("")
    val pinText = MutableLiveData("")
    val otherInfo = MutableLiveData("")
    val addressLine1 = MutableLiveData("")
    val addressLine2 = MutableLiveData("")
    val addressLine3 = MutableLiveData("")
    val emergencyContactName = MutableLiveData("")
    val emergencyContactPhone = MutableLiveData("")
    val dateOfBirthString = MutableLiveData("")
    /**
     * Int-valued LiveData like this one holds resource ids, not resolved strings or colours, so
     * the layout resolves them.
     */
    val addFromContactsText = MutableLiveData(R.string.add_from_contacts)
    val addNotesText = MutableLiveData(R.string.add_notes)
    val createPinButtonText = MutableLiveData(R.string.create_a_pin)
    val changePhotoTitle = MutableLiveData(R.string.change_photo)
    val profileNameDisplay = MutableLiveData("")
    val isPinHidden = MutableLiveData(false)
    /**
     * Icon tints are dark gray for an empty or invalid field and the active-line colour for a
     * filled, valid one. initView sets them first and validateField updates them.
     */
    val otherInfoImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    val emailImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    val pinImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    val addressImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    val nameImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    val emergencyContactImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    val dateOfBirthImageTint = MutableLiveData(R.color.colorTextFieldDarkGray)
    /**
     * The focus flags are written only by handleFocusChanged.
     */
    val nameHasFocus = MutableLiveData(false)
    val emailHasFocus = MutableLiveData(false)
    val addressLine1HasFocus = MutableLiveData(false)
    val addressLine2HasFocus = MutableLiveData(false)
    val addressLine3HasFocus = MutableLiveData(false)
    val emergencyContactNameHasFocus = MutableLiveData(false)
    val emergencyContactPhoneHasFocus = MutableLiveData(false)
    val dateOfBirthHasFocus = MutableLiveData(false)
    val emailActiveLineColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val nameActiveLineColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val address1ActiveLineColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val emergencyContactNameActiveLineColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val emergencyContactPhoneActiveLineColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val dateOfBirthActiveLineColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val emailTextColor = MutableLiveData(R.color.colorTextFieldText)
    val nameTextColor = MutableLiveData(R.color.colorTextFieldText)
    val nameHintColor = MutableLiveData(R.color.colorTextFieldDarkGray)
    val pinLabelTextColor = MutableLiveData(R.color.colorTextFieldText)
    val addressLine1TextColor = MutableLiveData(R.color.colorTextFieldText)
    val addressLine1HintColor = MutableLiveData(R.color.colorTextFieldDarkGray)
    val emergencyContactNameTextColor = MutableLiveData(R.color.colorTextFieldText)
    val emergencyContactNameHintColor = MutableLiveData(R.color.colorTextFieldDarkGray)
    val emergencyContactPhoneTextColor = MutableLiveData(R.color.colorTextFieldText)
    val dateOfBirthTextColor = MutableLiveData(R.color.colorTextFieldText)
    val profileNameTextColor = MutableLiveData(R.color.colorTextFieldText)
    /**
     * Each private SingleLiveEvent source is exposed as read-only LiveData, so only this class can
     * emit it.
     */
    private val _showKeyboardEvent = SingleLiveEvent<EditText>()
    val showKeyboardEvent: LiveData<EditText> = _showKeyboardEvent
    private val _showTOSDialog = SingleLiveEvent<User>()
    val showTOSDialog: LiveData<User> = _showTOSDialog
    private val _showLoading = SingleLiveEvent<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading
    private val _userCreated = SingleLiveEvent<Unit>()
    val userCreated: LiveData<Unit> = _userCreated
    private val _userUpdated = SingleLiveEvent<Unit>()
    val userUpdated: LiveData<Unit> = _userUpdated
    private val _showError = SingleLiveEvent<Throwable>()
    val showError: LiveData<Throwable> = _showError
    private val _finishActivity = SingleLiveEvent<Unit>()
    val finishActivity: LiveData<Unit> = _finishActivity
    private val _onAddNotesTap = SingleLiveEvent<Unit>()
    val onAddNotesTap: LiveData<Unit> = _onAddNotesTap
    /**
     * Save button state: setSaveButtonErrorState turns it red with a message and disables it, and
     * resetSaveButton restores it.
     */
    val saveButtonText = MutableLiveData(R.string.save)
    val saveButtonColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val showSaveButton = MutableLiveData(false)
    val saveButtonEnabled = MutableLiveData(true)
    val doneButtonText = MutableLiveData(R.string.done)
    val doneButtonEnabled = MutableLiveData(true)
    val doneButtonColor = MutableLiveData(R.color.colorTextFieldActiveLine)
    val showHidePinButton = MutableLiveData(true)
    val isNewUser = MutableLiveData(false)
    /**
     * This is set outside this class. When true, Done uploads the photo before saving.
     */
    var profileImageChanged = false
    /**
     * Copied into user.pin on save and shown in pinText. While it is empty, Done shows the
     * create-a-PIN error instead of saving.
     */
    var currentPinValue = ""
    /**
     * Resolved once at construction, then reused by the PIN show and hide handlers.
     */
    private val yourPinIsHidden: String = app.resources.getString(R.string.your_pin_is_hidden)
    private val yourPinIs: String = app.resources.getString(R.string.your_pin_is)
    /**
     * Assigned only in initView. Reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nameFieldData: ProfileFieldData
    lateinit var emailFieldData: ProfileFieldData
    lateinit var address1FieldData: ProfileFieldData
    lateinit var address2FieldData: ProfileFieldData
    lateinit var address3FieldData: ProfileFieldData
    lateinit var contactNameFieldData: ProfileFieldData
    lateinit var contactPhoneFieldData: ProfileFieldData
    lateinit var dateOfBirthFieldData: ProfileFieldData
    /**
     * Holds the records that onDoneButtonClicked scans for the first invalid field. initView
     * appends to it on each call.
     */
    private val fieldDataList = mutableListOf<ProfileFieldData>()

    /**
     * The lint suppression covers the Disposable returned by each subscribe call, which is not
     * kept.
     */
    @SuppressLint("CheckResult")
    fun saveProfile(user: User) {
        // Phone numbers are stored digits-only through numericOnly. The displayed form comes from
        // formatPhoneNumber.
        user.name = name.value
        user.pin = currentPinValue
        user.phone = phone.value?.numericOnly()
        user.email = email.value
        user.addressLine1 = addressLine1.value
        user.addressLine2 = addressLine2.value
        user.addressLine3 = addressLine3.value
        user.emergencyContactName = emergencyContactName.value
        user.emergencyContactPhone = emergencyContactPhone.value?.numericOnly()
        user.otherInfo = otherInfo.value
        user.dateOfBirth = dateOfBirthString.value
        // "04/05/1990" parses with MM/dd/yyyy, and its epoch milliseconds replace the text as a
        // string. If parsing returns null, the raw text from the line above stays.
        dateOfBirthString.value?.let {
            val cal = it.toCalendar("MM/dd/yyyy")
            if (cal != null) {
                val timeAsMillis = cal.timeInMillis
                user.dateOfBirth = timeAsMillis.toString()
            }
        }

        // A user with no id is created on the server. One equal to the stored copy just closes the
        // screen. Anything else is sent as an update.
        if (user.id == null) {
            // The loading event fires before the request. Results arrive on the main thread but
            // are still posted as events.
            _showLoading.postValue(true)
            userService.createUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    _userCreated.postValue(Unit)
                }, { throwable ->
                    _showError.postValue(throwable)
                })
        } else if (user == userDao.getUser()) {
            _finishActivity.postValue(Unit)
        } else {
            _showLoading.postValue(true)
            userService.updateUser(user.id, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    _userUpdated.postValue(Unit)
                }, { throwable ->
                    _showError.postValue(throwable)
                })
        }
    }

    /**
     * Launches on the IO dispatcher and posts loading first. On success it copies the upload's URL
     * into the user and continues into saveProfile. On failure it posts an error carrying the
     * callback's message, or a default text.
     */
    fun uploadProfileImageAndSave(user: User) {
        _showLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            profileImageUri.value?.let { uri ->
                MediaManager.get().upload(uri).callback(
                    UploadCallbackImpl(
                        onSuccess = { uploadResult ->
                            _showLoading.postValue(false)
                            if (uploadResult != null) {
                                // Only the upload result's secure_url entry is used. If the map or
                                // the entry is missing, the user keeps the profile picture URL it
                                // already has.
                                val imageUrl = uploadResult["secure_url"]
                                if (imageUrl != null) {
                                    user.profilePictureUrl = imageUrl.toString()
                                }
                            }
                            saveProfile(user)
                        },
                        onError = { errorMessage ->
                            _showLoading.postValue(false)
                            _showError.postValue(
                                Exception(errorMessage?.a ?: "Failed to save profile photo.")
                            )
                        }
                    )
                ).dispatch(app.applicationContext)
            }
        }
    }

    /**
     * A variant of the upload that hands both outcomes to the caller's lambdas instead of saving.
     */
    private fun uploadProfilePhoto(
        onSuccess: (Map<*, *>?) -> Unit,
        onError: (a_2?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            profileImageUri.value?.let { uri ->
                MediaManager.get().upload(uri).callback(
                    UploadCallbackImpl(onSuccess = onSuccess, onError = onError)
                ).dispatch(app.applicationContext)
            }
        }
    }

    /**
     * Fills every bound field from the stored user, builds the field records in their tab order,
     * then sets the labels, tints and button text that depend on which values are present.
     */
    fun initView(binding: ProfileBinding) {
        val user = userDao.getUser()
        currentPinValue = user.pin ?: ""
        name.value = user.name
        phone.value = user.phone
        email.value = user.email
        emergencyContactName.value = user.emergencyContactName
        emergencyContactPhone.value = user.emergencyContactPhone?.formatPhoneNumber()
        addressLine1.value = user.addressLine1
        addressLine2.value = user.addressLine2
        addressLine3.value = user.addressLine3
        otherInfo.value = user.otherInfo
        isPinHidden.value = sharedPreferences.getBoolean(IS_PIN_HIDDEN_PREF, false)
        // A missing name or PIN marks the profile as new, which changes the name placeholder, the
        // PIN label and the Done text.
        isNewUser.value =
            user.name.isNullOrEmpty() || user.pin.isNullOrEmpty()
        updateProfileNameDisplay(name.value?.isNotEmpty() == true)

        // The Int passed last but one is the field's order. onDoneButtonClicked focuses the
        // invalid record with the lowest order, so name (1) comes before email (2) and date of
        // birth (8).
        nameFieldData =
            ProfileFieldData(
                binding.nameText, name, nameActiveLineColor, nameTextColor,
                nameImageTint, 1, nameHintColor
            )
        run {
            fieldDataList.add(nameFieldData)
        }

        emailFieldData = ProfileFieldData(
            binding.emailText, email, emailActiveLineColor,
            emailTextColor, emailImageTint, 2
        )
        fieldDataList.add(emailFieldData)

        address1FieldData = ProfileFieldData(
            binding.address1Text, addressLine1,
            address1ActiveLineColor, addressLine1TextColor, addressImageTint, 3, addressLine1HintColor
        )
        fieldDataList.add(address1FieldData)

        // Lines two and three get fresh colour LiveData that no public property exposes, but share
        // addressImageTint with line one.
        address2FieldData = ProfileFieldData(
            binding.address2Text, addressLine2,
            MutableLiveData(R.color.colorTextFieldActiveLine),
            MutableLiveData(R.color.colorTextFieldText), addressImageTint, 4
        )
        fieldDataList.add(address2FieldData)

        address3FieldData = ProfileFieldData(
            binding.address3Text, addressLine3,
            MutableLiveData(R.color.colorTextFieldActiveLine),
            MutableLiveData(R.color.colorTextFieldText), addressImageTint, 5
        )
        fieldDataList.add(address3FieldData)

        contactNameFieldData = ProfileFieldData(
            binding.contactNameText, emergencyContactName,
            emergencyContactNameActiveLineColor, emergencyContactNameTextColor,
            emergencyContactImageTint, 6
        )
        fieldDataList.add(contactNameFieldData)

        contactPhoneFieldData = ProfileFieldData(
            binding.contactPhoneText, emergencyContactPhone,
            emergencyContactPhoneActiveLineColor, emergencyContactPhoneTextColor,
            emergencyContactImageTint, 7
        )
        fieldDataList.add(contactPhoneFieldData)

        dateOfBirthFieldData = ProfileFieldData(
            binding.dobText, dateOfBirthString,
            dateOfBirthActiveLineColor, dateOfBirthTextColor, dateOfBirthImageTint, 8
        )
        fieldDataList.add(dateOfBirthFieldData)

        // The stored date of birth is in epoch milliseconds
        dateOfBirthString.value =
            if (!user.dateOfBirthValue.isNullOrEmpty()) {
                // A stored value such as "631152000000" becomes a calendar and is shown as
                // MM/dd/yyyy. A non-numeric value makes toLong throw, and the field is left null.
                try {
                    val millis = user.dateOfBirthValue!!.toLong()
                    val calendar = Calendar.getInstance(Locale.getDefault())
                    calendar.timeInMillis = millis
                    calendar.toDateTimeString("MM/dd/yyyy")
                } catch (e: Exception) {
                    e.localizedMessage
                    null
                }
            } else {
                null
            }

        var profileUri: Uri? = null
        try {
            val uri = Uri.parse(user.profilePictureUrl)
            hasProfileImage.value = uri != null
            changePhotoTitle.value =
                if (uri != null) R.string.change_profile_photo else R.string.change_photo
            profileUri = uri
        } catch (e: Exception) {
            // A missing or malformed picture URL leaves the profile image unset
        }
        profileImageUri.value = profileUri

        // Marking name invalid up front makes Done focus the name field on a new profile before
        // any other check runs.
        if (isNewUser.value == true) {
            nameFieldData.isValid = false
            doneButtonText.value = R.string.create_profile
            setPinLabelTextAndUpdateUI(false)
        } else {
            nameImageTint.value = R.color.colorTextFieldActiveLine
            setPinLabelTextAndUpdateUI(true)
        }

        // Saved notes switch the button to view-notes and light the notes icon.
        if (!user.otherInfo.isNullOrEmpty()) {
            addNotesText.value = R.string.view_notes
            otherInfoImageTint.value = R.color.colorTextFieldActiveLine
        } else {
            addNotesText.value = R.string.add_notes
        }

        // Only the name is checked here. updateAddFromContactsText later also treats a phone alone
        // as an existing contact.
        if (!user.emergencyContactName.isNullOrEmpty()) {
            addFromContactsText.value = R.string.edit_contact
            emergencyContactImageTint.value = R.color.colorTextFieldActiveLine
        }

        // These three tints depend only on whether the value is present; the values are not
        // validated here.
        dateOfBirthImageTint.value =
            if (dateOfBirthString.value.isNullOrEmpty())
                R.color.colorTextFieldDarkGray
            else
                R.color.colorTextFieldActiveLine

        addressImageTint.value =
            if (addressLine1.value.isNullOrEmpty())
                R.color.colorTextFieldDarkGray
            else
                R.color.colorTextFieldActiveLine

        emailImageTint.value =
            if (email.value.isNullOrEmpty())
                R.color.colorTextFieldDarkGray
            else
                R.color.colorTextFieldActiveLine
    }

    /**
     * Shows edit-contact once either emergency field has text, and add-from-contacts only when
     * both are empty.
     */
    private fun updateAddFromContactsText() {
        addFromContactsText.value =
            if (emergencyContactName.value.isNullOrEmpty() && emergencyContactPhone.value.isNullOrEmpty())
                R.string.add_from_contacts
            else
                R.string.edit_contact
    }

    /**
     * The typed name is shown when it passed validation or when the profile already existed. Only
     * a new profile with an invalid name shows the gray your-name placeholder.
     */
    private fun updateProfileNameDisplay(hasValidName: Boolean) {
        if (hasValidName || isNewUser.value != true) {
            profileNameDisplay.value = name.value
            profileNameTextColor.value = R.color.colorTextFieldText
        } else {
            profileNameTextColor.value = R.color.colorTextFieldDarkGray
            profileNameDisplay.value = app.getString(R.string.your_name)
        }
    }

    private fun setSaveButtonErrorState(messageId: Int) {
        saveButtonColor.value = R.color.colorErrorRed
        saveButtonText.value = messageId
        saveButtonEnabled.value = false
    }

    /**
     * Splits on single spaces. "Ann Lee" gives two parts with a three-letter last part, so it
     * passes. "Ann" needs a full name, "Ann Marie Lee" has too many names, and "Ann L" has a short
     * last name. Empty text splits into one part.
     */
    private fun getInvalidNameText() = (name.value ?: "").split(" ").run {
        when {
            count() < 2 -> R.string.error_field_required_full_name
            count() > 2 -> R.string.error_field_length_more_names
            this[1].length < 2 -> R.string.error_field_length_last_name
            else -> null
        }
    }

    /**
     * Empty email is accepted. Only non-empty text failing isValidEmail is an error.
     */
    private fun getInvalidEmailText() = (email.value ?: "").run {
        when {
            isNotEmpty() && !isValidEmail() -> R.string.error_invalid_email
            else -> null
        }
    }

    /**
     * "12" on line one is a single word and gets the one-word error, while "12 Main" passes. An
     * empty line one with text on line two or three gets the empty-address error. All three lines
     * empty pass.
     */
    private fun getInvalidAddressText() = (addressLine1.value ?: "").run {
        val line2 = addressLine2.value ?: ""
        val line3 = addressLine3.value ?: ""
        when {
            this@run.isNotEmpty() &&
                    this@run.split(" ").count() < 2 ->
                R.string.error_invalid_address_one_int
            this@run.isEmpty() && (line2.isNotEmpty() || line3.isNotEmpty()) ->
                R.string.error_invalid_address_empty
            else -> null
        }
    }

    /**
     * The name is required only when the phone holds text that passes isValidPhoneNumber as typed.
     */
    private fun getInvalidContactNameText() = (emergencyContactName.value ?: "").run {
        val otherValue = (emergencyContactPhone.value ?: "")
        when {
            otherValue.isNotEmpty() && otherValue.isValidPhoneNumber() && isEmpty() -> R.string.error_empty_contact_name
            else -> null
        }
    }

    /**
     * The phone is checked after numericOnly, so formatting characters such as spaces or dashes do
     * not affect it. Empty passes.
     */
    private fun getInvalidContactPhoneText() = (emergencyContactPhone.value ?: "").run {
        when {
            isNotEmpty() && !numericOnly().isValidPhoneNumber() -> R.string.error_invalid_phone_number
            else -> null
        }
    }

    /**
     * Normalises the input with formatDateOfBirth and then parses it. A null from
     * formatDateOfBirth means the text is not a usable date.
     */
    private fun getInvalidDateOfBirthText() = (dateOfBirthString.value ?: "").run {
        if (isNotEmpty()) {
            val inputDate = formatDateOfBirth()
            // Users must be at least 13 years old
            val invalidDate = inputDate?.toCalendar("MM/dd/yyyy")?.run {
                // The cutoff is now minus 13 years. A date 14 years back is before it and passes,
                // while one 12 years back is not and gets the age error.
                val cutoffDate = Calendar.getInstance(Locale.getDefault()).apply {
                    set(Calendar.YEAR, get(Calendar.YEAR) - 13)
                }
                before(cutoffDate)
            } ?: true
            // invalidDate is true when the parsed date falls before the cutoff, and that case
            // returns no error.
            when {
                inputDate == null -> R.string.error_enter_date
                invalidDate -> null
                else -> R.string.error_age_failure
            }
        } else {
            null
        }
    }

    /**
     * Mirrors setSaveButtonErrorState for the Done button; resetDoneButton undoes it.
     */
    private fun setDoneButtonErrorState(messageId: Int) {
        doneButtonColor.value = R.color.colorErrorRed
        doneButtonText.value = messageId
        doneButtonEnabled.value = false
    }

    /**
     * Maps a focused or unfocused EditText to its focus flag and field record, then validates with
     * hasFocus as the focus-change flag. Views not listed here are ignored.
     */
    fun handleFocusChanged(view: View, hasFocus: Boolean) {
        val fieldData: ProfileFieldData
        when {
            view.id == R.id.name_text -> {
                nameHasFocus.value = hasFocus
                fieldData = nameFieldData
            }
            view.id == R.id.email_text -> {
                emailHasFocus.value = hasFocus
                fieldData = emailFieldData
            }
            // All three address views validate through line one's record, since the address rule
            // reads all three lines together. Lines two and three are whitespace-squashed here,
            // because validateField only tidies the record's own text.
            view.id == R.id.address1_text || view.id == R.id.address2_text || view.id == R.id.address3_text -> {
                when (view.id) {
                    R.id.address1_text -> addressLine1HasFocus.value = hasFocus
                    R.id.address2_text -> {
                        addressLine2HasFocus.value = hasFocus
                        addressLine2.value = addressLine2.value?.squashExcessiveWhitespace()
                    }
                    R.id.address3_text -> {
                        addressLine3HasFocus.value = hasFocus
                        addressLine3.value = addressLine3.value?.squashExcessiveWhitespace()
                    }
                }
                fieldData = address1FieldData
            }
            view.id == R.id.contact_name_text -> {
                emergencyContactNameHasFocus.value = hasFocus
                fieldData = contactNameFieldData
            }
            view.id == R.id.contact_phone_text -> {
                emergencyContactPhoneHasFocus.value = hasFocus
                fieldData = contactPhoneFieldData
            }
            view.id == R.id.dob_text -> {
                dateOfBirthHasFocus.value = hasFocus
                fieldData = dateOfBirthFieldData
            }
            else -> return
        }
        validateField(fieldData, hasFocus)
    }

    /**
     * Checks run in a fixed priority: an invalid field, then a missing PIN, then EULA acceptance.
     * Only when all pass does it save, uploading first if the photo changed.
     */
    fun onDoneButtonClicked() {
        val user = userDao.getUser()
        val invalidFields = fieldDataList.filter { !it.isValid }
        // With name (1) and date of birth (8) both invalid, name gets focus and the keyboard
        // event.
        val firstInvalidField = invalidFields.minByOrNull { it.order }
        if (firstInvalidField != null) {
            firstInvalidField.field.requestFocus()
            _showKeyboardEvent.postValue(firstInvalidField.field)
        } else if (currentPinValue.isEmpty()) {
            setDoneButtonErrorState(R.string.error_create_a_pin)
            pinLabelTextColor.value = R.color.colorErrorRed
        } else if (!userDao.getUser().hasAcceptedEula) {
            _showTOSDialog.postValue(user)
        } else {
            if (profileImageChanged) {
                uploadProfileImageAndSave(user)
            } else {
                saveProfile(user)
            }
        }
    }

    fun onAddNotesClicked() {
        _onAddNotesTap.postValue(Unit)
    }

    /**
     * Without a PIN the hide/show control is removed and a not-available text is shown. With one,
     * the saved hidden preference decides whether the PIN digits appear.
     */
    fun setPinLabelTextAndUpdateUI(showHidePin: Boolean) {
        showHidePinButton.value = showHidePin
        pinImageTint.value =
            if (showHidePin) R.color.colorTextFieldActiveLine else R.color.colorTextFieldDarkGray
        createPinButtonText.value =
            if (showHidePin) R.string.change_pin else R.string.create_a_pin
        // Also restores the Done button and PIN label colour, clearing any create-a-PIN error
        // state.
        resetDoneButton(isNewUser.value ?: false)
        pinLabelTextColor.value = R.color.colorTextFieldText
        if (!showHidePin) {
            pinText.value = app.applicationContext.getString(R.string.pin_not_available)
        } else {
            if (isPinHidden.value == true) {
                pinText.value = yourPinIsHidden
            } else {
                pinText.value = "$yourPinIs $currentPinValue"
            }
        }
    }

    fun resetDoneButton(isNewUser: Boolean) {
        doneButtonColor.value = R.color.colorTextFieldActiveLine
        doneButtonText.value = if (isNewUser) R.string.create_profile else R.string.done
        doneButtonEnabled.value = true
    }

    fun resetSaveButton() {
        saveButtonColor.value = R.color.colorTextFieldActiveLine
        saveButtonText.value = R.string.save
        saveButtonEnabled.value = true
    }

    /**
     * Reveals the PIN and stores the choice under IS_PIN_HIDDEN_PREF, which initView reads back on
     * the next load.
     */
    fun onPinHiddenImageClicked() {
        pinText.value = "$yourPinIs $currentPinValue"
        isPinHidden.value = false
        val editor = sharedPreferences.edit()
        editor.putBoolean(IS_PIN_HIDDEN_PREF, false)
        editor.apply()
    }

    /**
     * Hides the PIN text and persists that choice asynchronously with apply.
     */
    fun onPinVisibleImageClicked() {
        pinText.value = yourPinIsHidden
        isPinHidden.value = true
        val editor = sharedPreferences.edit()
        editor.putBoolean(IS_PIN_HIDDEN_PREF, true)
        editor.apply()
    }

    /**
     * Tidies the field's text, applies its rule, and sets text, line and icon colours from the
     * result. An error disables Save only when called on gaining focus. Formatting is applied only
     * on losing focus, and isValid is always stored on the record passed in.
     */
    fun validateField(vmFormFieldData: ProfileFieldData, isOnFocusChanged: Boolean) {
        vmFormFieldData.textBinding.value =
            vmFormFieldData.textBinding.value?.squashExcessiveWhitespace()
        var errorMessageText: Int? = null
        var isValidField = false

        when (vmFormFieldData.field.id) {
            R.id.name_text -> {
                errorMessageText = getInvalidNameText()
                isValidField = errorMessageText == null
                nameHintColor.value =
                    if (errorMessageText == null) R.color.colorTextFieldDarkGray else R.color.colorErrorRed
                updateProfileNameDisplay(isValidField)
            }
            R.id.email_text -> {
                errorMessageText = getInvalidEmailText()
                // isValid and the icon colour can differ: an empty email has no error, so Done
                // accepts it, but its icon stays gray.
                isValidField =
                    errorMessageText == null && (vmFormFieldData.textBinding.value?.isNotEmpty()
                        ?: false)
            }
            R.id.address1_text, R.id.address2_text, R.id.address3_text -> {
                errorMessageText = getInvalidAddressText()
                isValidField =
                    errorMessageText == null && (vmFormFieldData.textBinding.value?.isNotEmpty()
                        ?: false)
                // The first line's hint is only flagged when it is empty while a later line is filled
                addressLine1HintColor.value = when (errorMessageText) {
                    R.string.error_invalid_address_empty -> R.color.colorErrorRed
                    else -> R.color.colorTextFieldDarkGray
                }
            }
            R.id.contact_name_text -> {
                errorMessageText = getInvalidContactNameText()
                isValidField =
                    errorMessageText == null && (vmFormFieldData.textBinding.value?.isNotEmpty()
                        ?: false)
                // When the phone holds invalid text, the name's icon stays gray even though the
                // name itself shows no error.
                val phoneValue = emergencyContactPhone.value ?: ""
                if (errorMessageText == null && phoneValue.isNotEmpty() &&
                    !phoneValue.isValidPhoneNumber()
                ) {
                    isValidField = false
                }
                emergencyContactNameHintColor.value =
                    if (errorMessageText == null) R.color.colorTextFieldDarkGray else R.color.colorErrorRed
                updateAddFromContactsText()
            }
            R.id.contact_phone_text -> {
                errorMessageText = getInvalidContactPhoneText()
                val otherValue = emergencyContactName.value ?: ""
                val phoneValue = emergencyContactPhone.value ?: ""
                val numericPhoneValue = phoneValue.numericOnly()
                isValidField = false
                // Name "Bo" with phone "5551234567" is valid. An empty name with an empty phone is
                // also valid. An empty name with that phone fails here and turns the name hint
                // red.
                if (errorMessageText == null && (otherValue.isNotEmpty() || phoneValue.isEmpty())) {
                    isValidField = true
                }
                // A valid phone number needs a contact name as well
                val hintColor = if (errorMessageText == null && numericPhoneValue.isValidPhoneNumber() && otherValue.isEmpty()) {
                    isValidField = false
                    R.color.colorErrorRed
                } else {
                    R.color.colorTextFieldDarkGray
                }
                emergencyContactNameHintColor.value = hintColor
                // This sets the contact name's validity, not the phone's. Leaving the phone field
                // with a number and no name marks the name invalid, so Done focuses the name (order
                // 6) before the phone.
                contactNameFieldData.isValid = isValidField
                // Formatting happens only when focus leaves and the number has no error, so the
                // text is not rewritten while typing.
                if (!isOnFocusChanged && errorMessageText == null) {
                    vmFormFieldData.textBinding.value =
                        vmFormFieldData.textBinding.value?.formatPhoneNumber()
                }
                updateAddFromContactsText()
            }
            R.id.dob_text -> {
                errorMessageText = getInvalidDateOfBirthText()
                isValidField =
                    errorMessageText == null && (vmFormFieldData.textBinding.value?.isNotEmpty()
                        ?: false)
                if (!isOnFocusChanged && errorMessageText == null) {
                    vmFormFieldData.textBinding.value =
                        vmFormFieldData.textBinding.value?.formatDateOfBirth()
                }
            }
            else -> return
        }

        // Text and line colours follow the error message, while the icon follows isValidField,
        // which also needs non-empty text for most fields.
        vmFormFieldData.textColorBinding.value =
            if (errorMessageText == null) R.color.colorTextFieldText else R.color.colorErrorRed

        vmFormFieldData.lineColorBinding.value =
            if (errorMessageText == null) R.color.colorTextFieldActiveLine else R.color.colorErrorRed

        vmFormFieldData.imageTintBinding.value =
            if (isValidField) R.color.colorTextFieldActiveLine else R.color.colorTextFieldDarkGray

        // Gaining focus on an invalid field disables Save with that field's message. Any
        // error-free validation re-enables it.
        if (errorMessageText != null) {
            if (isOnFocusChanged) {
                setSaveButtonErrorState(errorMessageText)
            }
            vmFormFieldData.isValid = false
        } else {
            resetSaveButton()
            vmFormFieldData.isValid = true
        }
    }

    companion object {
        private const val TAG = "ProfileViewModel"
        /**
         * SharedPreferences key for the PIN-hidden flag, written by the two PIN icon handlers and
         * read in initView.
         */
        const val IS_PIN_HIDDEN_PREF = "is_pin_hidden_pref"
    }
}
