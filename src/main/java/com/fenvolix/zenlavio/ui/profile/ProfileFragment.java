/*
 * Builds the profile editing screen. When the view is created, it looks up each required child
 * view by ID and bundles them into a FragmentProfileBinding. The first time a given PhoneViewModel
 * is used, it also seeds that model's state flows from the stored user and the pin-hidden
 * preference. After that it launches a coroutine on the view lifecycle scope, attaches focus, text
 * and click listeners, observes the view model's LiveData streams, and registers image and contact
 * launchers. Each helper is built from this fragment plus an integer index. Fields reported
 * invalid are kept in an insertion-ordered set keyed by the error's order value.
 */
package com.fenvolix.zenlavio.ui.profile;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import kotlin.LazyKt;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.r_2;

import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;

import app.profile.FieldTextWatcher;
import app.profile.FragmentProvider;
import app.profile.LiveDataObserver;
import app.profile.ProfileClickListener;
import app.profile.ProfileEventHandler;
import app.profile.ProfileFocusListener;
import app.profile.ProfileResultCallback;
import app.profile.PhoneViewModel;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.model.User;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.DateTimeUtilKt;
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.state.AddressUIState;
import app.ui.state.ButtonUIState;
import app.ui.state.DateOfBirthUIState;
import app.ui.state.EmailUIState;
import app.ui.state.EmergencyContactUIState;
import app.ui.state.NameUIState;
import app.ui.state.NotesUIState;
import app.ui.state.PhoneFieldState;
import app.ui.state.PhotoState;
import app.ui.state.PinDisplay;
import app.ui.state.PinSectionState;
import app.ui.state.ValidationError;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import databinding.FragmentProfileBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import presentation.FragmentPresenter;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.base.BaseFragment;
import app.base.ColorBackground;

public final class ProfileFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned in onViewCreated only after every required view lookup has succeeded; it stays null
     * until then, and the listeners wired in onViewCreated read it.
     */
    public FragmentProfileBinding binding;
    /**
     * Registered in onViewCreated with the GetContent contract and ProfileResultCallback index 0,
     * and handed out through getGalleryLauncher.
     */
    public ActivityResultLauncher pickImageLauncher;
    /**
     * Registered in onViewCreated with the StartActivityForResult contract and
     * ProfileResultCallback index 1, and handed out through getContactPickerLauncher.
     */
    public ActivityResultLauncher pickContactLauncher;
    public boolean isInitialized;
    /**
     * Returned by getCurrentFocusView; this class never writes it, so it stays null until other
     * code assigns it.
     */
    public EditText focusedEditText;
    /** Set while the gallery is open, so repeated taps open it once. */
    public boolean hasLaunchedGallery;
    /**
     * Declared as Object, but the constructor always stores a kotlin Lazy here, and getViewModel
     * casts it back to get the PhoneViewModel.
     */
    public final Object viewModel$delegate;
    /**
     * Holds only the errors whose isValid was false when reported. getFocusableFields returns this
     * same instance, so changes made through either path are seen by both.
     */
    public final LinkedHashSet<ValidationError> validationErrors = new LinkedHashSet<>();

    /**
     * Nothing is created until getViewModel is first called, which happens in onViewCreated. The
     * store and extras producers share one Lazy wrapping the owner producer, so that owner is
     * computed at most once for both.
     */
    public ProfileFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this, 0);
        Lazy owner = LazyKt.lazy(ownerProducer);
        LazyFactory storeProducer = new LazyFactory(owner, 2);
        LazyFactory extrasProducer = new LazyFactory(owner, 3);
        // LazyThreadSafetyMode.NONE does no locking, so the first getValue must come from a single
        // thread; here that is the fragment's own callbacks.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedViewModelProvider(this, storeProducer, extrasProducer, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.profile_fragment;
    }

    // The names the screen's helpers use for some of its members.
    public final EditText getCurrentFocusView() {
        return focusedEditText;
    }

    public final ActivityResultLauncher getGalleryLauncher() {
        return pickImageLauncher;
    }

    public final ActivityResultLauncher getContactPickerLauncher() {
        return pickContactLauncher;
    }

    /**
     * Returns the live validationErrors set rather than a copy, holding the invalid entries in the
     * order they were last reported.
     */
    public final LinkedHashSet<ValidationError> getFocusableFields() {
        return validationErrors;
    }

    /**
     * Lets helpers report a field's new validity; all the work happens in updateValidationError.
     */
    public final void onFieldStateChanged(ValidationError validationError) {
        updateValidationError(validationError);
    }

    @Override
    public final boolean shouldUseLightNavigationBar() {
        return true;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final FragmentPresenter getBackground() {
        return new ColorBackground(R.color.white);
    }

    public final PhoneViewModel getViewModel() {
        // The first call runs the SharedViewModelProvider; every later call returns the same
        // PhoneViewModel through the cached Lazy value.
        return (PhoneViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Always holds the ID currently being looked up. When a lookup returns null, the labelled
        // break leaves the block with this still set, so the exception below names the exact
        // missing view.
        int missingId;
        // Every required view must be present; a missing one ends in the exception below.
        bindViews:
        {
            // Each step sets missingId before its lookup so it is correct at the moment of a
            // break. For example, if address2_text is absent, missingId is R.id.address2_text when
            // the break fires, and the message shows that resource name.
            missingId = R.id.active_address1_indicator;
            View activeAddress1Indicator = ViewBindings.findChildViewById(view, missingId);
            if (activeAddress1Indicator == null) break bindViews;
            missingId = R.id.active_address2_indicator;
            View activeAddress2Indicator = ViewBindings.findChildViewById(view, missingId);
            if (activeAddress2Indicator == null) break bindViews;
            missingId = R.id.active_address3_indicator;
            View activeAddress3Indicator = ViewBindings.findChildViewById(view, missingId);
            if (activeAddress3Indicator == null) break bindViews;
            missingId = R.id.active_contact_name_indicator;
            View activeContactNameIndicator = ViewBindings.findChildViewById(view, missingId);
            if (activeContactNameIndicator == null) break bindViews;
            missingId = R.id.active_contact_phone_indicator;
            View activeContactPhoneIndicator = ViewBindings.findChildViewById(view, missingId);
            if (activeContactPhoneIndicator == null) break bindViews;
            missingId = R.id.active_dob_indicator;
            View activeDobIndicator = ViewBindings.findChildViewById(view, missingId);
            if (activeDobIndicator == null) break bindViews;
            missingId = R.id.active_email_indicator;
            View activeEmailIndicator = ViewBindings.findChildViewById(view, missingId);
            if (activeEmailIndicator == null) break bindViews;
            missingId = R.id.active_name_indicator;
            View activeNameIndicator = ViewBindings.findChildViewById(view, missingId);
            if (activeNameIndicator == null) break bindViews;
            missingId = R.id.add_from_contacts_text;
            TextView addFromContactsText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (addFromContactsText == null) break bindViews;
            missingId = R.id.add_notes_text;
            TextView addNotesText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (addNotesText == null) break bindViews;
            missingId = R.id.address1_text;
            EditText address1Text = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (address1Text == null) break bindViews;
            missingId = R.id.address2_text;
            EditText address2Text = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (address2Text == null) break bindViews;
            missingId = R.id.address3_text;
            EditText address3Text = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (address3Text == null) break bindViews;
            missingId = R.id.address_container;
            ConstraintLayout addressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (addressContainer == null) break bindViews;
            missingId = R.id.address_image;
            ImageView addressImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (addressImage == null) break bindViews;
            missingId = R.id.address_label;
            // Views checked only for presence, like this label, are not stored or passed to the
            // binding, but their absence still aborts setup.
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.address_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.change_phone_button;
            Button changePhoneButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (changePhoneButton == null) break bindViews;
            missingId = R.id.change_photo_button;
            Button changePhotoButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (changePhotoButton == null) break bindViews;
            missingId = R.id.change_pin_text;
            TextView changePinText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (changePinText == null) break bindViews;
            missingId = R.id.contact_image;
            ImageView contactImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (contactImage == null) break bindViews;
            missingId = R.id.contact_name_text;
            EditText contactNameText = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (contactNameText == null) break bindViews;
            missingId = R.id.contact_phone_text;
            EditText contactPhoneText = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (contactPhoneText == null) break bindViews;
            missingId = R.id.contact_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.dob_container;
            ConstraintLayout dobContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (dobContainer == null) break bindViews;
            missingId = R.id.dob_image;
            ImageView dobImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (dobImage == null) break bindViews;
            missingId = R.id.dob_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.dob_text;
            EditText dobText = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (dobText == null) break bindViews;
            missingId = R.id.dob_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.done_button;
            Button doneButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (doneButton == null) break bindViews;
            missingId = R.id.email_container;
            ConstraintLayout emailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (emailContainer == null) break bindViews;
            missingId = R.id.email_image;
            ImageView emailImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (emailImage == null) break bindViews;
            missingId = R.id.email_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.email_text;
            EditText emailText = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (emailText == null) break bindViews;
            missingId = R.id.email_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.emergency_contact_container;
            ConstraintLayout emergencyContactContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    missingId);
            if (emergencyContactContainer == null) break bindViews;
            missingId = R.id.emergency_contact_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.hide_pin_container;
            ConstraintLayout hidePinContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (hidePinContainer == null) break bindViews;
            missingId = R.id.image_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.left_gutter;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.name_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.name_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.name_text;
            EditText nameText = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (nameText == null) break bindViews;
            missingId = R.id.name_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.notes_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.notes_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.other_info_container;
            ConstraintLayout otherInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (otherInfoContainer == null) break bindViews;
            missingId = R.id.other_info_image;
            ImageView otherInfoImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (otherInfoImage == null) break bindViews;
            missingId = R.id.other_info_text;
            TextView otherInfoText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (otherInfoText == null) break bindViews;
            missingId = R.id.person_image;
            ImageView personImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (personImage == null) break bindViews;
            missingId = R.id.phone_container;
            ConstraintLayout phoneContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (phoneContainer == null) break bindViews;
            missingId = R.id.phone_image;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.phone_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.phone_text;
            // phone_text is looked up as a plain TextView and gets no text watcher below, unlike
            // the editable EditText fields.
            TextView phoneText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (phoneText == null) break bindViews;
            missingId = R.id.phone_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.pin_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.pin_hidden_image;
            ImageView pinHiddenImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (pinHiddenImage == null) break bindViews;
            missingId = R.id.pin_image;
            ImageView pinImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (pinImage == null) break bindViews;
            missingId = R.id.pin_text;
            TextView pinText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (pinText == null) break bindViews;
            missingId = R.id.pin_text_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.pin_visible_image;
            ImageView pinVisibleImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (pinVisibleImage == null) break bindViews;
            missingId = R.id.profile_image;
            ImageView profileImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (profileImage == null) break bindViews;
            missingId = R.id.profile_image_placeholder;
            ImageView profileImagePlaceholder = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (profileImagePlaceholder == null) break bindViews;
            missingId = R.id.right_gutter;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.save_button;
            Button saveButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (saveButton == null) break bindViews;
            missingId = R.id.snackbar_layout;
            CoordinatorLayout snackbarLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, missingId);
            if (snackbarLayout == null) break bindViews;
            missingId = R.id.username;
            TextView username = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (username == null) break bindViews;
            // The root is cast to ConstraintLayout, so a root of another type fails here with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // Arguments must follow the FragmentProfileBinding constructor order exactly. Many
            // neighbours share a type (EditText, ImageView, ConstraintLayout), so swapping two of
            // them would still compile but bind the wrong views.
            this.binding = new FragmentProfileBinding(rootLayout, activeAddress1Indicator, activeAddress2Indicator,
                    activeAddress3Indicator, activeContactNameIndicator, activeContactPhoneIndicator,
                    activeDobIndicator, activeEmailIndicator, activeNameIndicator, addFromContactsText,
                    addNotesText, address1Text, address2Text, address3Text, addressContainer, addressImage,
                    changePhoneButton, changePhotoButton, changePinText, contactImage, contactNameText,
                    contactPhoneText, dobContainer, dobImage, dobText, doneButton, emailContainer, emailImage,
                    emailText, emergencyContactContainer, hidePinContainer, nameText, otherInfoContainer,
                    otherInfoImage, otherInfoText, personImage, phoneContainer, phoneText, pinHiddenImage,
                    pinImage, pinText, pinVisibleImage, profileImage, profileImagePlaceholder, saveButton,
                    snackbarLayout, username);
            // Seeding happens once per view model instance. If the view is recreated while the
            // same view model survives, its flows keep their current values, so in-progress edits
            // are not reset from storage.
            if (!getViewModel().initialized) {
                PhoneViewModel viewModel = getViewModel();
                boolean initialized = viewModel.initialized;
                // pref_is_pin_hidden is read twice below, once for the displayed pin and once for
                // the pin state; a missing key counts as false both times.
                SharedPreferences preferences = viewModel.preferences;
                if (!initialized) {
                    // Fills every profile section from the stored user.
                    User user = viewModel.userStorage.loadUser();
                    // isOnboarding selects between the two resources in several choices below: pin
                    // message, pin color, pin label, the pin boolean, done-button text, and photo
                    // title and color.
                    boolean isOnboarding = viewModel.isOnboarding;
                    MutableStateFlow phoneState = viewModel.phoneState;
                    // user is dereferenced without a null check, so loadUser must return a User
                    // here.
                    PhoneFieldState phoneField = new PhoneFieldState(user.getPhone());
                    String name = user.getName();
                    // A null name is validated as the empty string, and a null result from
                    // validateName means valid. A valid name gives colorPrimary and brandBlack
                    // with a null error; an invalid one gives lightGray and salmonRed plus the
                    // returned Integer.
                    Integer nameError = PhoneViewModel.validateName(name == null ? "" : name);
                    boolean nameValid = nameError == null;
                    NameUIState nameField = new NameUIState(user.getName(),
                            nameError == null ? R.color.colorPrimary : R.color.lightGray,
                            nameError == null ? R.color.brandBlack : R.color.salmonRed,
                            nameError, nameValid, 144);
                    String email = user.getEmail();
                    // The email counts as filled only when non-null and non-empty, so both null
                    // and "" give lightGray. No validation runs on it here, unlike the name.
                    EmailUIState emailField = new EmailUIState(email,
                            email != null && email.length() != 0 ? R.color.colorPrimary : R.color.lightGray, 240);
                    int pinMessage = isOnboarding
                            ? R.string.your_pin_is_used_to_confirm_your_safety
                            : R.string.your_pin_is;
                    // When the preference is true, the displayed value is the literal "hidden"
                    // instead of the pin. The real pin still goes into PinSectionState as its
                    // first argument.
                    String shownPin = preferences.getBoolean("pref_is_pin_hidden", false) ? "hidden" : user.getPin();
                    PinDisplay pinDisplay = new PinDisplay(pinMessage, shownPin);
                    // The boolean argument is !isOnboarding, so it is false during onboarding and
                    // true otherwise. The hidden preference is read again for the following
                    // argument.
                    PinSectionState pinField = new PinSectionState(user.getPin(), pinDisplay,
                            isOnboarding ? R.color.lightGray : R.color.colorPrimary,
                            isOnboarding ? R.string.create_pin : R.string.change_pin,
                            !isOnboarding, preferences.getBoolean("pref_is_pin_hidden", false), 384);
                    String addressLine1 = user.getAddressLine1();
                    AddressUIState addressField = new AddressUIState(addressLine1, user.getAddressLine2(),
                            user.getAddressLine3(),
                            addressLine1 != null && addressLine1.length() != 0
                                    ? R.color.colorPrimary
                                    : R.color.lightGray,
                            29120);
                    String contactName = user.getEmergencyContactName();
                    // hasContact depends only on the name, so a stored phone without a name still
                    // gets add_from_contacts and lightGray.
                    boolean hasContact = contactName != null && contactName.length() != 0;
                    String contactPhone = user.getEmergencyContactPhone();
                    // The stored emergency phone is reformatted for display before it enters
                    // state; a null phone stays null.
                    String formattedContactPhone = contactPhone != null
                            ? StringExtensionsKt.formatPhoneNumber(contactPhone)
                            : null;
                    EmergencyContactUIState contactField = new EmergencyContactUIState(
                            hasContact ? R.string.change_contact : R.string.add_from_contacts,
                            hasContact ? R.color.colorPrimary : R.color.lightGray,
                            14720, contactName, formattedContactPhone);
                    // The stored value is parsed as epoch milliseconds in decimal. For example,
                    // "0" becomes the epoch instant, set on a Calendar in the default time zone
                    // and formatted as MM/dd/yyyy. A value such as "abc" makes parseLong throw
                    // instead.
                    String dateOfBirthValue = user.getDateOfBirthValue();
                    String dateOfBirth;
                    if (dateOfBirthValue != null && dateOfBirthValue.length() != 0) {
                        try {
                            long millis = Long.parseLong(dateOfBirthValue);
                            Calendar calendar = Calendar.getInstance(Locale.getDefault());
                            calendar.setTimeInMillis(millis);
                            dateOfBirth = DateTimeUtilKt.toDateTimeString(calendar, "MM/dd/yyyy");
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                            dateOfBirth = null;
                        }
                    } else {
                        dateOfBirth = null;
                    }
                    DateOfBirthUIState dateOfBirthField = new DateOfBirthUIState(dateOfBirth,
                            dateOfBirth != null && dateOfBirth.length() != 0
                                    ? R.color.colorPrimary
                                    : R.color.lightGray,
                            232);
                    String otherInfo = user.getOtherInfo();
                    boolean hasNotes = otherInfo != null && otherInfo.length() != 0;
                    // The raw notes text is kept as is; the label and the color both switch on
                    // whether it is non-empty.
                    NotesUIState notesField = new NotesUIState(otherInfo,
                            hasNotes ? R.string.edit_notes : R.string.add_notes,
                            hasNotes ? R.color.colorPrimary : R.color.lightGray);
                    // Both buttons start with colorPrimary and a true first boolean; they differ
                    // in label and in the last boolean.
                    ButtonUIState doneButtonField = new ButtonUIState(
                            isOnboarding ? R.string.continue_title : R.string.done_title,
                            R.color.colorPrimary, true, true);
                    ButtonUIState saveButtonField = new ButtonUIState(R.string.save_title,
                            R.color.colorPrimary, true, false);
                    // Starting from null means both a missing URL and a failed parse reach the
                    // photo state as a null Uri.
                    Uri photoUri = null;
                    try {
                        String profilePictureUrl = user.getProfilePictureUrl();
                        photoUri = profilePictureUrl != null ? Uri.parse(profilePictureUrl) : null;
                    } catch (Exception e) {
                        // an unparsable address leaves the photo empty
                    }
                    MutableStateFlow photoState = viewModel.photoState;
                    Object current;
                    PhotoState updatedPhoto;
                    // Compare-and-set retry: the new PhotoState is derived from the value just
                    // read. If another writer changes the flow between getValue and compareAndSet,
                    // the loop reads again and rebuilds instead of overwriting that change.
                    do {
                        current = photoState.getValue();
                        String title;
                        if (isOnboarding) {
                            title = "Create Your Profile";
                        } else {
                            // Outside onboarding the title is the user's name, or an empty string
                            // when none is stored.
                            title = user.getName();
                            if (title == null) {
                                title = "";
                            }
                        }
                        int titleColor = isOnboarding ? R.color.lightGray : R.color.brandBlack;
                        // The label is chosen from the raw URL string, not from photoUri. So a
                        // non-empty URL that failed to parse still gets change_photo while the Uri
                        // stays null.
                        String profilePictureUrl = user.getProfilePictureUrl();
                        updatedPhoto = PhotoState.copy$default((PhotoState) current, photoUri,
                                profilePictureUrl != null && profilePictureUrl.length() != 0
                                        ? R.string.change_photo
                                        : R.string.add_photo,
                                title, titleColor, 4);
                    } while (!photoState.compareAndSet(current, updatedPhoto));
                    // The remaining flows take values built in full beforehand. Each loop only
                    // retries the swap until it succeeds, so the flow ends holding exactly that
                    // value whatever was there before.
                    do {
                        current = phoneState.getValue();
                    } while (!phoneState.compareAndSet(current, phoneField));
                    MutableStateFlow nameState = viewModel.nameState;
                    do {
                        current = nameState.getValue();
                    } while (!nameState.compareAndSet(current, nameField));
                    MutableStateFlow emailState = viewModel.emailState;
                    do {
                        current = emailState.getValue();
                    } while (!emailState.compareAndSet(current, emailField));
                    MutableStateFlow pinState = viewModel.pinState;
                    do {
                        current = pinState.getValue();
                    } while (!pinState.compareAndSet(current, pinField));
                    MutableStateFlow addressState = viewModel.addressState;
                    do {
                        current = addressState.getValue();
                    } while (!addressState.compareAndSet(current, addressField));
                    MutableStateFlow emergencyContactState = viewModel.emergencyContactState;
                    do {
                        current = emergencyContactState.getValue();
                    } while (!emergencyContactState.compareAndSet(current, contactField));
                    MutableStateFlow dateOfBirthState = viewModel.dateOfBirthState;
                    do {
                        current = dateOfBirthState.getValue();
                    } while (!dateOfBirthState.compareAndSet(current, dateOfBirthField));
                    MutableStateFlow notesState = viewModel.notesState;
                    do {
                        current = notesState.getValue();
                    } while (!notesState.compareAndSet(current, notesField));
                    // saveButtonState receives the state built for the done button, and
                    // secondaryButtonState receives the one built for the save button.
                    MutableStateFlow doneButtonState = viewModel.saveButtonState;
                    do {
                        current = doneButtonState.getValue();
                    } while (!doneButtonState.compareAndSet(current, doneButtonField));
                    MutableStateFlow saveButtonState = viewModel.secondaryButtonState;
                    do {
                        current = saveButtonState.getValue();
                    } while (!saveButtonState.compareAndSet(current, saveButtonField));
                    // Set only after every flow holds its seeded value, so any later onViewCreated
                    // on this view model skips seeding.
                    viewModel.initialized = true;
                }
            }
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Launched in the view lifecycle scope, so the coroutine is cancelled when this view
            // is destroyed and started again for each new view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new r_2(this, null, 5));
            FragmentActivity activity = requireActivity();
            ConstraintLayout constraintLayout = this.binding.getRoot();
            // Keyboard visibility is tracked against the binding root, and its callbacks go to
            // ProfileEventHandler index 0.
            ActivityExtensionsKt.setKeyboardVisibilityListener(activity, constraintLayout, new ProfileEventHandler(this, 0));
            // One listener instance is shared by all eight EditText fields below; the View passed
            // to onFocusChange is the only thing that tells them apart.
            ProfileFocusListener focusListener = new ProfileFocusListener(this);
            EditText editText = this.binding.nameText;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 0));
            editText = this.binding.emailText;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 1));
            editText = this.binding.address1Text;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 2));
            editText = this.binding.address2Text;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 3));
            editText = this.binding.address3Text;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 4));
            editText = this.binding.contactNameText;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 5));
            editText = this.binding.contactPhoneText;
            editText.setOnFocusChangeListener(focusListener);
            // Added before FieldTextWatcher 6, so the platform phone formatting watcher is
            // notified first on each edit of the contact phone.
            editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            editText.addTextChangedListener(new FieldTextWatcher(this, 6));
            editText = this.binding.dobText;
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(new FieldTextWatcher(this, 7));
            // ProfileClickListener indices 0 to 9 each belong to one control; index 9 is attached
            // to doneButton further down, after the validation and snackbar observers.
            this.binding.changePhoneButton.setOnClickListener(new ProfileClickListener(this, 0));
            this.binding.addFromContactsText.setOnClickListener(new ProfileClickListener(this, 1));
            this.binding.saveButton.setOnClickListener(new ProfileClickListener(this, 2));
            this.binding.changePhotoButton.setOnClickListener(new ProfileClickListener(this, 3));
            this.binding.changePinText.setOnClickListener(new ProfileClickListener(this, 4));
            // The visible and hidden pin icons get separate indices, 5 and 6, rather than one
            // shared toggle listener.
            this.binding.pinVisibleImage.setOnClickListener(new ProfileClickListener(this, 5));
            this.binding.pinHiddenImage.setOnClickListener(new ProfileClickListener(this, 6));
            this.binding.otherInfoText.setOnClickListener(new ProfileClickListener(this, 7));
            this.binding.addNotesText.setOnClickListener(new ProfileClickListener(this, 8));
            // Each observer is bound to the view lifecycle owner, so LiveData removes it when the
            // view is destroyed and a recreated view does not pile up duplicate observers.
            getViewModel().validation.observe(getViewLifecycleOwner(), new LiveDataObserver(new ProfileEventHandler(this, 1), 0));
            getViewModel().snackbar.observe(getViewLifecycleOwner(), new LiveDataObserver(new ProfileEventHandler(this, 2), 0));
            this.binding.doneButton.setOnClickListener(new ProfileClickListener(this, 9));
            getViewModel().navigation.observe(getViewLifecycleOwner(), new LiveDataObserver(new ProfileEventHandler(this, 3), 0));
            getViewModel().dialog.observe(getViewLifecycleOwner(), new LiveDataObserver(new ProfileEventHandler(this, 4), 0));
            getViewModel().addContacts.observe(getViewLifecycleOwner(), new LiveDataObserver(new ProfileEventHandler(this, 5), 0));
            // The GetContent result is delivered to ProfileResultCallback index 0. The new
            // launcher replaces whatever pickImageLauncher held, so getGalleryLauncher returns the
            // latest one.
            ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ProfileResultCallback(this, 0));
            this.pickImageLauncher = launcher;
            // Contact results arrive through StartActivityForResult at ProfileResultCallback index
            // 1, and the launcher is stored for getContactPickerLauncher.
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfileResultCallback(this, 1));
            this.pickContactLauncher = launcher;
            // This return is the only exit from the labelled block that skips the throw below.
            return;
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form, so the message names the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Works as a replace keyed by getOrder. Every stored error with the same order is removed,
     * then the new one is added only if it is invalid. For example, with an invalid order-2 entry
     * stored, a valid order-2 update drops it, while an invalid one replaces it at the end of the
     * iteration order.
     */
    public final void updateValidationError(ValidationError validationError) {
        // An explicit iterator is used because removing from the set inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator it = this.validationErrors.iterator();
        while (it.hasNext()) {
            ValidationError existing = (ValidationError) it.next();
            if (existing.getOrder() == validationError.getOrder()) {
                it.remove();
            }
        }
        // A valid report adds nothing, so a field that becomes valid simply leaves the set; an
        // empty set means no field is currently reported invalid.
        if (!validationError.isValid()) {
            this.validationErrors.add(validationError);
        }
    }
}
