/*
 * Holds every view of the profile screen for the fragment and its helpers. The constructor stores
 * each view it is given, then fills a second set of final fields that refer to the same view
 * objects under other names, so a change through either name reaches one view. Two views, the PIN
 * container and the PIN text container, are not passed in. They are looked up under root while the
 * constructor runs, so the binding must be built after the layout is inflated.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenvolix.zenlavio.R;

/** Views of R.layout.profile_fragment. */
public final class FragmentProfileBinding {
    /**
     * The top view of the layout, also returned by getRoot. The constructor calls findViewById on
     * it, so it must not be null.
     */
    public final ConstraintLayout root;
    /**
     * Each active*Indicator view is also stored under a matching *FocusIndicator name further
     * down.
     */
    public final View activeAddress1Indicator;
    public final View activeAddress2Indicator;
    public final View activeAddress3Indicator;
    public final View activeContactNameIndicator;
    public final View activeContactPhoneIndicator;
    public final View activeDobIndicator;
    public final View activeEmailIndicator;
    public final View activeNameIndicator;
    public final TextView addFromContactsText;
    public final TextView addNotesText;
    public final EditText address1Text;
    public final EditText address2Text;
    public final EditText address3Text;
    public final ConstraintLayout addressContainer;
    public final ImageView addressImage;
    public final Button changePhoneButton;
    public final Button changePhotoButton;
    public final TextView changePinText;
    public final ImageView contactImage;
    public final EditText contactNameText;
    public final EditText contactPhoneText;
    public final ConstraintLayout dobContainer;
    public final ImageView dobImage;
    public final EditText dobText;
    public final Button doneButton;
    public final ConstraintLayout emailContainer;
    public final ImageView emailImage;
    public final EditText emailText;
    public final ConstraintLayout emergencyContactContainer;
    public final ConstraintLayout hidePinContainer;
    public final EditText nameText;
    public final ConstraintLayout otherInfoContainer;
    public final ImageView otherInfoImage;
    public final TextView otherInfoText;
    public final ImageView personImage;
    public final ConstraintLayout phoneContainer;
    public final TextView phoneText;
    public final ImageView pinHiddenImage;
    public final ImageView pinImage;
    public final TextView pinText;
    public final ImageView pinVisibleImage;
    public final ImageView profileImage;
    public final ImageView profileImagePlaceholder;
    public final Button saveButton;
    /**
     * Also exposed as contentLayout, so both names reach the same coordinator layout.
     */
    public final CoordinatorLayout snackbarLayout;
    public final TextView username;
    // The names the screen's helpers use for some of these views (the state binder, the click and
    // event handlers, the collectors).
    public final View dobFocusIndicator, nameFocusIndicator, emailFocusIndicator, address1FocusIndicator,
            address2FocusIndicator, address3FocusIndicator, contactNameFocusIndicator, contactPhoneFocusIndicator;
    /**
     * These are plain references to views passed to the constructor. Button extends TextView,
     * which is why button views can sit in TextView-typed fields.
     */
    public final TextView displayNameText, otherInfoButton, pinButton, contactButton;
    /**
     * pinLayout and pinInfoLayout come from id lookups, not constructor arguments, so they are
     * null if the layout lacks those ids. pinEditLayout is the hide-PIN container.
     */
    public final View pinLayout, pinInfoLayout, pinEditLayout;
    /**
     * phoneInput and emergencyContactPhoneEditText both point at contactPhoneText. addressEditText
     * covers only the first address line, so the second and third are reachable only as
     * address2Text and address3Text.
     */
    public final EditText nameEditText, emailEditText, addressEditText, emergencyContactNameEditText,
            emergencyContactPhoneEditText, dateOfBirthEditText, phoneInput;
    /**
     * These refer, in order, to the phone, email, date-of-birth, address, emergency-contact and
     * other-info containers.
     */
    public final View firstOptionalView, secondOptionalView, thirdOptionalView, fourthOptionalView, fifthOptionalView,
            sixthOptionalView;
    public final CoordinatorLayout contentLayout;

    /**
     * Stores each argument unchecked, then derives the aliases from the parameters rather than the
     * fields, so the order of assignments does not matter. Only root is dereferenced here, and a
     * null root throws.
     */
    public FragmentProfileBinding(ConstraintLayout root, View activeAddress1Indicator, View activeAddress2Indicator, View activeAddress3Indicator, View activeContactNameIndicator, View activeContactPhoneIndicator, View activeDobIndicator, View activeEmailIndicator, View activeNameIndicator, TextView addFromContactsText, TextView addNotesText, EditText address1Text, EditText address2Text, EditText address3Text, ConstraintLayout addressContainer, ImageView addressImage, Button changePhoneButton, Button changePhotoButton, TextView changePinText, ImageView contactImage, EditText contactNameText, EditText contactPhoneText, ConstraintLayout dobContainer, ImageView dobImage, EditText dobText, Button doneButton, ConstraintLayout emailContainer, ImageView emailImage, EditText emailText, ConstraintLayout emergencyContactContainer, ConstraintLayout hidePinContainer, EditText nameText, ConstraintLayout otherInfoContainer, ImageView otherInfoImage, TextView otherInfoText, ImageView personImage, ConstraintLayout phoneContainer, TextView phoneText, ImageView pinHiddenImage, ImageView pinImage, TextView pinText, ImageView pinVisibleImage, ImageView profileImage, ImageView profileImagePlaceholder, Button saveButton, CoordinatorLayout snackbarLayout, TextView username) {
        this.root = root;
        this.activeAddress1Indicator = activeAddress1Indicator;
        this.activeAddress2Indicator = activeAddress2Indicator;
        this.activeAddress3Indicator = activeAddress3Indicator;
        this.activeContactNameIndicator = activeContactNameIndicator;
        this.activeContactPhoneIndicator = activeContactPhoneIndicator;
        this.activeDobIndicator = activeDobIndicator;
        this.activeEmailIndicator = activeEmailIndicator;
        this.activeNameIndicator = activeNameIndicator;
        this.addFromContactsText = addFromContactsText;
        this.addNotesText = addNotesText;
        this.address1Text = address1Text;
        this.address2Text = address2Text;
        this.address3Text = address3Text;
        this.addressContainer = addressContainer;
        this.addressImage = addressImage;
        this.changePhoneButton = changePhoneButton;
        this.changePhotoButton = changePhotoButton;
        this.changePinText = changePinText;
        this.contactImage = contactImage;
        this.contactNameText = contactNameText;
        this.contactPhoneText = contactPhoneText;
        this.dobContainer = dobContainer;
        this.dobImage = dobImage;
        this.dobText = dobText;
        this.doneButton = doneButton;
        this.emailContainer = emailContainer;
        this.emailImage = emailImage;
        this.emailText = emailText;
        this.emergencyContactContainer = emergencyContactContainer;
        this.hidePinContainer = hidePinContainer;
        this.nameText = nameText;
        this.otherInfoContainer = otherInfoContainer;
        this.otherInfoImage = otherInfoImage;
        this.otherInfoText = otherInfoText;
        this.personImage = personImage;
        this.phoneContainer = phoneContainer;
        this.phoneText = phoneText;
        this.pinHiddenImage = pinHiddenImage;
        this.pinImage = pinImage;
        this.pinText = pinText;
        this.pinVisibleImage = pinVisibleImage;
        this.profileImage = profileImage;
        this.profileImagePlaceholder = profileImagePlaceholder;
        this.saveButton = saveButton;
        this.snackbarLayout = snackbarLayout;
        this.username = username;
        // Every field is final, so an alias and its original can never drift apart after
        // construction.
        this.dobFocusIndicator = activeDobIndicator;
        this.nameFocusIndicator = activeNameIndicator;
        this.emailFocusIndicator = activeEmailIndicator;
        this.address1FocusIndicator = activeAddress1Indicator;
        this.address2FocusIndicator = activeAddress2Indicator;
        this.address3FocusIndicator = activeAddress3Indicator;
        this.contactNameFocusIndicator = activeContactNameIndicator;
        this.contactPhoneFocusIndicator = activeContactPhoneIndicator;
        this.displayNameText = changePhotoButton;
        this.otherInfoButton = addNotesText;
        this.pinButton = changePinText;
        this.contactButton = addFromContactsText;
        // findViewById checks root and all its descendants and returns the first match or null. It
        // runs once, so a view added later is not picked up.
        this.pinLayout = root.findViewById(R.id.pin_container);
        this.pinInfoLayout = root.findViewById(R.id.pin_text_container);
        this.pinEditLayout = hidePinContainer;
        this.nameEditText = nameText;
        this.emailEditText = emailText;
        this.addressEditText = address1Text;
        this.emergencyContactNameEditText = contactNameText;
        this.emergencyContactPhoneEditText = contactPhoneText;
        this.dateOfBirthEditText = dobText;
        this.phoneInput = contactPhoneText;
        // firstOptionalView through sixthOptionalView are ordered as listed on their declaration.
        this.firstOptionalView = phoneContainer;
        this.secondOptionalView = emailContainer;
        this.thirdOptionalView = dobContainer;
        this.fourthOptionalView = addressContainer;
        this.fifthOptionalView = emergencyContactContainer;
        this.sixthOptionalView = otherInfoContainer;
        this.contentLayout = snackbarLayout;
    }

    /**
     * Returns the same object as the root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
