package com.fenvolix.zenlavio.model.profile;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;

import databinding.PinEntryBinding;

import event.LiveEvent;

import numberpad.NumberPadListener;

/**
 * Handles keypad logic to enter a 4‐digit PIN and optionally hides/obscures it for display.
 */
public final class PinEntryViewModel extends AndroidViewModel implements NumberPadListener {

    private final PinEntryBinding binding;
    private final Application app;
    private final boolean isPinHidden;
    private final boolean isNewUser;

    private final MutableLiveData pin = new MutableLiveData("");
    private final MutableLiveData pinDisplay = new MutableLiveData("");
    private final MutableLiveData saveButtonColor = new MutableLiveData(R.color.colorGray);
    private final MutableLiveData saveButtonText = new MutableLiveData("Save");

    /**
     * While true, the next digit replaces the prefilled PIN instead of appending to it.
     */
    private boolean isFirstKeyStroke = true;

    private final LiveEvent _onSavePin = new LiveEvent();
    private final LiveData onSavePin = _onSavePin;

    /**
     * Constructs the PinEntryViewModel, initializing the PIN from the user's existing PIN.
     *
     * @param application The Android Application context.
     * @param binding     The binding for the number pad view.
     * @param isPinHidden Whether the PIN should be hidden on display.
     * @param isNewUser   Indicates if the user is entering a brand new PIN without existing data.
     * @param currentPin  The PIN to display initially.
     */
    public PinEntryViewModel(
            Application application,
            PinEntryBinding binding,
            boolean isPinHidden,
            boolean isNewUser,
            String currentPin
    ) {
        super(application);

        this.app = application;
        this.binding = binding;
        this.isPinHidden = isPinHidden;
        this.isNewUser = isNewUser;

        binding.numberPad.setListener(this);
        pin.k(currentPin);

        // Initialize display
        String initialDisplay = (isPinHidden || isNewUser) ? "****" : currentPin;
        pinDisplay.k(initialDisplay);

        // If it's a new user, we highlight the placeholder asterisks
        if (isNewUser) {
            String tempPin = (String) pinDisplay.d();
            if (tempPin != null) {
                Context context = app.getApplicationContext();
                SpannableString spannableString = StringExtensionsKt.colorText(tempPin, context, tempPin, R.color.colorVividBlue);
                binding.pinText.setText(spannableString);
            }
        }
    }

    public final LiveData getOnSavePin() {
        return onSavePin;
    }

    public final MutableLiveData getPin() {
        return pin;
    }

    public final MutableLiveData getPinDisplay() {
        return pinDisplay;
    }

    public final MutableLiveData getSaveButtonColor() {
        return saveButtonColor;
    }

    public final MutableLiveData getSaveButtonText() {
        return saveButtonText;
    }

    /**
     * Handles digit clicks, appending or replacing digits in the PIN.
     */
    @Override
    public void onNumberClicked(int number) {
        resetButtonState();

        // Example: with "1234" prefilled, pressing 5 gives "5", so the four-digit cap below does
        // not block the first press.
        if (isFirstKeyStroke) {
            pin.k(String.valueOf(number));
            isFirstKeyStroke = false;
        } else {
            String current = (String) pin.d();
            // Presses beyond four digits are ignored, but the button still resets and the display
            // still refreshes.
            if (current != null && current.length() < 4) {
                pin.k("" + pin.d() + number);
            }
        }

        updatePinDisplay();
    }

    /**
     * Deletes the last typed digit (like a backspace).
     */
    @Override
    public void onRightAuxButtonClicked() {
        // Backspace ends first-keystroke mode, so editing continues from the prefilled PIN: "1234"
        // becomes "123", then 5 gives "1235".
        isFirstKeyStroke = false;
        resetButtonState();
        String current = (String) pin.d();
        // On an empty PIN, backspace changes nothing.
        if (current != null && current.length() > 0) {
            pin.k(current.substring(0, current.length() - 1));
        }

        updatePinDisplay();
    }

    /**
     * Updates the button color and text to default state (gray, "Save").
     */
    private void resetButtonState() {
        // Any keypad input clears an earlier yellow warning from onSaveClicked.
        saveButtonColor.k(R.color.colorGray);
        saveButtonText.k(app.getResources().getString(R.string.save));
    }

    /**
     * Updates the displayed PIN based on whether it's a hidden or new user scenario.
     */
    private void updatePinDisplay() {
        String updatedDisplay;
        if (isNewUser) {
            updatedDisplay = getNewUserPinDisplay();
        } else {
            updatedDisplay = isPinHidden ? getHiddenPinDisplay() : (String) pin.d();
        }
        pinDisplay.k(updatedDisplay);
    }

    /**
     * For a new user, we show the typed digits in normal color
     * and fill in the remainder as highlighted asterisks.
     */
    private String getNewUserPinDisplay() {
        String base = (String) pin.d();
        if (base == null) {
            base = "";
        }

        String spacing;
        String highlightedString;

        // Example: "12" gives "12**" with the trailing "**" in blue. Length 0, or any length above
        // four, drops the digits and shows "****".
        switch (base.length()) {
            case 1:
                highlightedString = "***";
                spacing = "***";
                break;
            case 2:
                highlightedString = "**";
                spacing = "**";
                break;
            case 3:
                highlightedString = "*";
                spacing = "*";
                break;
            case 4:
                // Fully typed, no asterisks
                highlightedString = "";
                spacing = "";
                break;
            default:
                // No digits typed yet (or any other length): "****"
                highlightedString = "****";
                spacing = "****";
                base = "";
                break;
        }

        // The styled text goes straight to binding.pinText; the plain string returned here is what
        // pinDisplay holds.
        String resultString = base + spacing;
        TextView textView = binding.pinText;
        Context textViewContext = app.getApplicationContext();

        SpannableString spannableString = StringExtensionsKt.colorText(
                resultString, textViewContext, highlightedString, R.color.colorVividBlue
        );
        textView.setText(spannableString);

        return resultString;
    }

    /**
     * Creates the hidden PIN display (asterisks) for the existing user.
     */
    private String getHiddenPinDisplay() {
        String current = (String) pin.d();
        if (current == null) {
            current = "";
        }
        // Lengths outside 1 to 4 give an empty string, so an empty or over-long PIN shows nothing.
        switch (current.length()) {
            case 1:
                return "*";
            case 2:
                return "**";
            case 3:
                return "***";
            case 4:
                return "****";
            default:
                return "";
        }
    }

    /**
     * Called when the "Save" button is clicked by the user.
     * Ensures PIN length is 4 before invoking {@code onSavePin}.
     */
    public final void onSaveClicked() {
        String currentPin = (String) pin.d();
        // Empty and short PINs turn the button yellow with a hint and emit nothing. Only four or
        // more characters reach onSavePin.
        if (currentPin == null || currentPin.length() == 0) {
            saveButtonColor.k(R.color.colorYellow);
            saveButtonText.k(app.getResources().getString(R.string.note_to_enter_pin));
        } else if (currentPin.length() < 4) {
            saveButtonColor.k(R.color.colorYellow);
            saveButtonText.k(app.getResources().getString(R.string.four_pins_required));
        } else {
            _onSavePin.i(pin.d());
        }
    }

    // Unused but required by interface
    @Override
    public void onLeftAuxButtonClicked() {
    }
}
