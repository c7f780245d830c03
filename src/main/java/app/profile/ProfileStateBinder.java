/*
 * Pushes profile UI state into the views of a ProfileFragment as a flow collector. Each instance
 * is tied to one fragment and one caseId, and every emitted value is cast to the state type that
 * caseId expects and copied onto the matching views of the fragment's binding. Editable fields are
 * rewritten only when their text differs, with the view model's ignoreTextChanges flag held true
 * around the write. Most editable-field cases end by handing the state to the fragment's
 * onFieldStateChanged. The fragment's binding must already be set when a value arrives, because
 * every view access throws UninitializedPropertyAccessException while it is null.
 */
package app.profile;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentProfileBinding;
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

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.profile.ProfileFragment;
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.ViewExtensionsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector exists per state stream; the same class serves all of them, and caseId chooses the
 * branch in emit.
 */
public final class ProfileStateBinder implements FlowCollector<Object> {
    /**
     * Values 0 to 9 pick a named state type. Any other value is treated as emergency-contact
     * state.
     */
    public final int caseId;
    /**
     * Owner of the binding and view model that emit writes to; emit reads fragment.binding afresh
     * before each view access.
     */
    public final ProfileFragment fragment;

    public ProfileStateBinder(ProfileFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * Does its work synchronously and does not suspend: the continuation is never used, and Unit
     * is returned once all view updates are done. A value of the wrong type for caseId throws
     * ClassCastException, for example a NameUIState sent to a collector built with caseId 0.
     */
    @Override
    public final Object emit(Object state, Continuation continuation) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        ProfileFragment fragment = this.fragment;
        // Each caseId binds one kind of profile state to the fragment's views.
        switch (caseId) {
            // Photo case: the display name and username are written on every emission, while the
            // image and placeholder change only when a photo URI is present.
            case 0: {
                PhotoState photoState = (PhotoState) state;
                fragment.getClass();
                Uri photoUri = photoState.photoUri;
                // With a null photoUri, profileImage and profileImagePlaceholder keep their
                // previous visibility, so an image shown for an earlier state stays shown.
                if (photoUri != null) {
                    FragmentProfileBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView profileImage = binding.profileImage;
                    Intrinsics.checkNotNullExpressionValue(profileImage, "profileImage");
                    ViewExtensionsKt.setProfileImageUri(profileImage, photoUri);
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The image is made visible and the placeholder GONE together, so after this
                    // branch only the image takes space in the layout.
                    binding1.profileImage.setVisibility(View.VISIBLE);
                    FragmentProfileBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.profileImagePlaceholder.setVisibility(View.GONE);
                }
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.displayNameText.setText(photoState.displayName);
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView username = binding1.username;
                Intrinsics.checkNotNullExpressionValue(username, "username");
                ViewExtensionsKt.setTextColorWithResource(username, photoState.usernameTextColor);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.username.setText(photoState.username);
                break;
            }
            // Date-of-birth case: sync the text, then show or hide the focus indicator and
            // recolour the field and its icon.
            case 1: {
                DateOfBirthUIState dobState = (DateOfBirthUIState) state;
                fragment.getClass();
                String dob = dobState.dob;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Comparing with the text already shown skips setText when nothing changed.
                // setText on an EditText replaces the whole content and fires its text watchers,
                // so rewriting an equal value while the user types would disturb the input. A null
                // dob never equals the shown string, even an empty one, so it still reaches
                // setText and leaves the field empty.
                if (!Intrinsics.areEqual(dob, binding.dobText.getText().toString())) {
                    // ignoreTextChanges is true only for the duration of this setText, so code
                    // that reads it from inside the resulting text-change callbacks sees true. It
                    // is set back to false right after.
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.dobText.setText(dobState.dob);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View dobDivider = binding1.dobFocusIndicator;
                // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the
                // field does not shift when its active flag flips.
                dobDivider.setVisibility(dobState.isActive ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(dobDivider, dobState.focusIndicatorViewColor);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText dobText = binding2.dobText;
                Intrinsics.checkNotNullExpressionValue(dobText, "dobText");
                // Text colour and icon tint come from separate state fields, so the icon and the
                // typed text can be coloured independently.
                ViewExtensionsKt.setTextColorWithResource(dobText, dobState.textColor);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView dobImage = binding3.dobImage;
                Intrinsics.checkNotNullExpressionValue(dobImage, "dobImage");
                ViewExtensionsKt.setTintColor(dobImage, dobState.imageTintColor);
                // Called last, after every view for this field already reflects the new state.
                fragment.onFieldStateChanged(dobState);
                break;
            }
            // Notes case: the notes text is synced without raising ignoreTextChanges, unlike the
            // name, date-of-birth, email, address and contact cases, so the flag stays false
            // during this write. No onFieldStateChanged call follows.
            case 2: {
                NotesUIState notesState = (NotesUIState) state;
                fragment.getClass();
                String notes = notesState.notes;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(notes, binding.otherInfoText.getText().toString())) {
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.otherInfoText.setText(notesState.notes);
                }
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button label is taken from notesButtonText in the state rather than from a
                // fixed resource.
                binding1.otherInfoButton.setText(notesState.notesButtonText);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView otherInfoImage = binding2.otherInfoImage;
                Intrinsics.checkNotNullExpressionValue(otherInfoImage, "otherInfoImage");
                ViewExtensionsKt.setTintColor(otherInfoImage, notesState.imageTintColor);
                break;
            }
            // Name case: the same sequence as date of birth, with personImage as the icon.
            case 3: {
                NameUIState nameState = (NameUIState) state;
                fragment.getClass();
                String name = nameState.name;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null name compares unequal to the shown text and is written, which leaves the
                // field empty.
                if (!Intrinsics.areEqual(name, binding.nameText.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.nameText.setText(nameState.name);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View nameDivider = binding1.nameFocusIndicator;
                nameDivider.setVisibility(nameState.isActive ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(nameDivider, nameState.focusIndicatorViewColor);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView personImage = binding2.personImage;
                Intrinsics.checkNotNullExpressionValue(personImage, "personImage");
                ViewExtensionsKt.setTintColor(personImage, nameState.imageTintColor);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText nameText = binding3.nameText;
                Intrinsics.checkNotNullExpressionValue(nameText, "nameText");
                ViewExtensionsKt.setTextColorWithResource(nameText, nameState.textColor);
                fragment.onFieldStateChanged(nameState);
                break;
            }

            // Done button: background, label, enabled flag and visibility are all taken from the
            // state on each emission, so none of them carries over from an earlier value.
            case 4: {
                ButtonUIState doneState = (ButtonUIState) state;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button doneButton = binding.doneButton;
                Intrinsics.checkNotNullExpressionValue(doneButton, "doneButton");
                ViewExtensionsKt.setButtonBackgroundColor(doneButton, doneState.backgroundColor);
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button doneButton1 = binding1.doneButton;
                Intrinsics.checkNotNullExpressionValue(doneButton1, "doneButton");
                ViewExtensionsKt.setButtonText(doneButton1, doneState.buttonText);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.doneButton.setEnabled(doneState.isEnabled);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE removes the button from the layout entirely, unlike the INVISIBLE used for
                // focus indicators.
                binding3.doneButton.setVisibility(doneState.isVisible ? View.VISIBLE : View.GONE);
                break;
            }

            // Save button: the same four properties as the done button, applied to saveButton.
            case 5: {
                ButtonUIState saveState = (ButtonUIState) state;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button saveButton = binding.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "saveButton");
                ViewExtensionsKt.setButtonBackgroundColor(saveButton, saveState.backgroundColor);
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button saveButton1 = binding1.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton1, "saveButton");
                ViewExtensionsKt.setButtonText(saveButton1, saveState.buttonText);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.saveButton.setEnabled(saveState.isEnabled);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.saveButton.setVisibility(saveState.isVisible ? View.VISIBLE : View.GONE);
                break;
            }

            // PIN case: the section, icon, label and two alternative sub-layouts are all driven
            // from one PinSectionState.
            case 6: {
                PinSectionState pinState = (PinSectionState) state;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View pinView = binding.pinLayout;
                boolean isVisible = pinState.isVisible;
                boolean isEditable = pinState.isEditable;
                // With isVisible false the whole pinLayout is GONE, but the inner views below are
                // still updated, so they are current when it shows again.
                pinView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView pinImage = binding1.pinImage;
                Intrinsics.checkNotNullExpressionValue(pinImage, "pinImage");
                // isValid picks both this tint and the button label below. True gives colorPrimary
                // with change_pin; false gives lightGray with create_pin.
                ViewExtensionsKt.setTintColor(pinImage, pinState.isValid() ? R.color.colorPrimary : R.color.lightGray);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.pinButton.setText(pinState.isValid() ? R.string.change_pin : R.string.create_pin);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView pinText = binding3.pinText;
                Intrinsics.checkNotNullExpressionValue(pinText, "pinText");
                ViewExtensionsKt.setTextColorWithResource(pinText, pinState.textColor);
                FragmentProfileBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // pinInfoLayout and pinEditLayout take opposite visibilities, so exactly one of
                // them is VISIBLE. isEditable true shows the edit layout and hides the info
                // layout; false does the reverse.
                binding4.pinInfoLayout.setVisibility(isEditable ? View.GONE : View.VISIBLE);
                FragmentProfileBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.pinEditLayout.setVisibility(isEditable ? View.VISIBLE : View.GONE);
                PinDisplay pinDisplay = pinState.pinDisplay;
                // Without a pinDisplay, pinText keeps whatever it showed before; only its colour
                // was updated above.
                if (pinDisplay != null) {
                    FragmentProfileBinding binding6 = fragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getString formats the resource with the stored args, so the resource must
                    // not contain more placeholders than args supplies, or formatting throws.
                    binding6.pinText.setText(fragment.getString(pinDisplay.textResource, pinDisplay.args));
                }
                fragment.onFieldStateChanged(pinState);
                break;
            }

            // Phone case: a read-only display with no colour or focus handling and no
            // onFieldStateChanged call.
            case 7: {
                PhoneFieldState phoneState = (PhoneFieldState) state;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView phoneText = binding.phoneText;
                String phoneNumber = phoneState.phoneNumber;
                String formatted;
                // A null phoneNumber and a null result from formatPhoneNumber both end as an empty
                // string, so phoneText never receives null. Short-circuiting means
                // formatPhoneNumber is not called when phoneNumber is null.
                if (phoneNumber == null || (formatted = StringExtensionsKt.formatPhoneNumber(phoneNumber)) == null) {
                    formatted = "";
                }
                phoneText.setText(formatted);
                break;
            }

            // Email case: the same sync-then-style sequence as name and date of birth, applied to
            // the email views.
            case 8: {
                EmailUIState emailState = (EmailUIState) state;
                fragment.getClass();
                String email = emailState.email;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null email never equals the shown string, so it is written and clears the
                // field.
                if (!Intrinsics.areEqual(email, binding.emailText.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.emailText.setText(emailState.email);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View emailDivider = binding1.emailFocusIndicator;
                emailDivider.setVisibility(emailState.isActive ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(emailDivider, emailState.focusIndicatorViewColor);
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText emailText = binding2.emailText;
                Intrinsics.checkNotNullExpressionValue(emailText, "emailText");
                ViewExtensionsKt.setTextColorWithResource(emailText, emailState.textColor);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView emailImage = binding3.emailImage;
                Intrinsics.checkNotNullExpressionValue(emailImage, "emailImage");
                ViewExtensionsKt.setTintColor(emailImage, emailState.imageTintColor);
                fragment.onFieldStateChanged(emailState);
                break;
            }

            // Address case: the three text lines are synced one by one, each behind its own
            // comparison and its own ignoreTextChanges window. Each line then gets its own focus
            // indicator.
            case 9: {
                AddressUIState addressState = (AddressUIState) state;
                fragment.getClass();
                String address1 = addressState.address1;
                String address3 = addressState.address3;
                String address2 = addressState.address2;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, if only address2 changed, only address2Text receives setText and
                // fires its watchers; address1Text and address3Text are left untouched.
                if (!Intrinsics.areEqual(address1, binding.address1Text.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.address1Text.setText(addressState.address1);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(address2, binding1.address2Text.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.address2Text.setText(address2);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(address3, binding2.address3Text.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.address3Text.setText(address3);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each indicator follows its own active flag and colour from the state,
                // independently of the other two.
                View address1Divider = binding3.address1FocusIndicator;
                address1Divider.setVisibility(addressState.isAddress1Active ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(address1Divider, addressState.address1FocusIndicatorViewColor);
                FragmentProfileBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View address2Divider = binding4.address2FocusIndicator;
                address2Divider.setVisibility(addressState.isAddress2Active ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(address2Divider, addressState.address2FocusIndicatorViewColor);
                FragmentProfileBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View address3Divider = binding5.address3FocusIndicator;
                address3Divider.setVisibility(addressState.isAddress3Active ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(address3Divider, addressState.address3FocusIndicatorViewColor);
                FragmentProfileBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView addressImage = binding6.addressImage;
                Intrinsics.checkNotNullExpressionValue(addressImage, "addressImage");
                ViewExtensionsKt.setTintColor(addressImage, addressState.imageTintColor);
                FragmentProfileBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Text colour and hint colour are set on address1Text only; address2Text and
                // address3Text keep the colours they already have.
                EditText address1Text = binding7.address1Text;
                Intrinsics.checkNotNullExpressionValue(address1Text, "address1Text");
                ViewExtensionsKt.setTextColorWithResource(address1Text, addressState.address1TextColor);
                FragmentProfileBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText address1Text1 = binding8.address1Text;
                Intrinsics.checkNotNullExpressionValue(address1Text1, "address1Text");
                ViewExtensionsKt.setHintColor(address1Text1, addressState.address1HintTextColor);
                fragment.onFieldStateChanged(addressState);
                break;
            }

            // Any caseId outside 0 to 9 lands here and expects emergency-contact state, so a
            // collector built with any other id fails at this cast on its first value.
            default: {
                EmergencyContactUIState contactState = (EmergencyContactUIState) state;
                fragment.getClass();
                String name = contactState.name;
                String phone = contactState.phone;
                FragmentProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Name and phone are compared and written independently, each inside its own
                // ignoreTextChanges window, so an unchanged phone is not rewritten when only the
                // name changed.
                if (!Intrinsics.areEqual(name, binding.contactNameText.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.contactNameText.setText(contactState.name);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(phone, binding1.contactPhoneText.getText().toString())) {
                    fragment.getViewModel().ignoreTextChanges = true;
                    FragmentProfileBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.contactPhoneText.setText(phone);
                    fragment.getViewModel().ignoreTextChanges = false;
                }
                FragmentProfileBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View nameDivider = binding2.contactNameFocusIndicator;
                nameDivider.setVisibility(contactState.isNameActive ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(nameDivider, contactState.nameFocusIndicatorViewColor);
                FragmentProfileBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View phoneDivider = binding3.contactPhoneFocusIndicator;
                phoneDivider.setVisibility(contactState.isPhoneActive ? View.VISIBLE : View.INVISIBLE);
                ViewExtensionsKt.setViewBackgroundColor(phoneDivider, contactState.phoneFocusIndicatorViewColor);
                FragmentProfileBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText contactNameText = binding4.contactNameText;
                Intrinsics.checkNotNullExpressionValue(contactNameText, "contactNameText");
                // Hint colour is applied to contactNameText but not to contactPhoneText.
                ViewExtensionsKt.setTextColorWithResource(contactNameText, contactState.nameTextColor);
                FragmentProfileBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText contactNameText1 = binding5.contactNameText;
                Intrinsics.checkNotNullExpressionValue(contactNameText1, "contactNameText");
                ViewExtensionsKt.setHintColor(contactNameText1, contactState.nameHintTextColor);
                FragmentProfileBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText contactPhoneText = binding6.contactPhoneText;
                Intrinsics.checkNotNullExpressionValue(contactPhoneText, "contactPhoneText");
                ViewExtensionsKt.setTextColorWithResource(contactPhoneText, contactState.phoneTextColor);
                FragmentProfileBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView contactImage = binding7.contactImage;
                Intrinsics.checkNotNullExpressionValue(contactImage, "contactImage");
                ViewExtensionsKt.setTintColor(contactImage, contactState.imageTintColor);
                FragmentProfileBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.contactButton.setText(contactState.contactButtonText);
                // Runs after every contact view is updated, matching the other editable-field
                // cases.
                fragment.onFieldStateChanged(contactState);
                break;
            }

        }
        // Every branch returns the same Unit value.
        return unit;
    }
}
