/*
 * Routes one button click to the action of one of several screens. The integer given at
 * construction picks the branch, and the held fragment is cast to the matching class. The PIN and
 * phone branches check length and then either report an error or hand the value to a view model.
 * The location branch checks GPS first and permission second, and then either navigates or asks
 * for permission. The other branches only navigate.
 */
package app.pinentry

import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.locationpermission.LocationPermissionFragment
import com.fenvolix.zenlavio.ui.onboarding.EnterPhoneFragment
import com.fenvolix.zenlavio.ui.onboarding.HowItWorksFragment
import com.fenvolix.zenlavio.ui.pinentry.PinEntryFragment
import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneFragment
import com.fenvolix.zenlavio.util.PermissionUtil
import com.fenvolix.zenlavio.util.extensions.numericOnly
import com.fenvolix.zenlavio.util.extensions.setButtonBackgroundColor
import com.fenvolix.zenlavio.util.extensions.showGenericDialog
import app.base.BaseFragment
import app.onboarding.sendPhoneNumber
import app.permissions.ui.LocationSourceAction
import kotlinx.coroutines.launch

// Shared click handler for several fragments; mType selects which fragment's action runs.
class FragmentClickListener(fragment: BaseFragment, type: Int) : View.OnClickListener {
    val mType = type
    val mFragment = fragment
    override fun onClick(v: View) {
        when (mType) {
            PIN_ENTRY -> {
                // This cast throws ClassCastException if the fragment is not a PinEntryFragment.
                // Because mFragment is a val, the rest of the branch uses it as a PinEntryFragment
                // without another cast.
                mFragment as PinEntryFragment
                // The checks run in order. An empty PIN shows the required message, one to three
                // characters show the four-digit message, and four or more are accepted. For
                // example, "123" turns the button into an error and "12345" is submitted.
                if (mFragment.pinPhoneNumber.length == 0) {
                    (mFragment.binding.submitButton as Button).setButtonBackgroundColor(R.color.button_color_error)
                    (mFragment.binding.submitButton as Button).text = mFragment.getString(R.string.pin_number_is_required)
                } else if (mFragment.pinPhoneNumber.length < 4) {
                    (mFragment.binding.submitButton as Button).setButtonBackgroundColor(R.color.button_color_error)
                    (mFragment.binding.submitButton as Button).text = mFragment.getString(R.string.pin_must_be_four_digits)
                } else {
                    val lockViewModel = mFragment.lockViewModel
                    val pin = mFragment.pinPhoneNumber
                    // Apart from the length checks above, the listener does no other checking. It
                    // only stores the PIN in the view model's submittedPin.
                    lockViewModel.submittedPin.value = pin
                }
            }
            CHANGE_PHONE -> {
                mFragment as ChangePhoneFragment
                // This pops back one destination in the nav stack instead of going to a named
                // screen.
                mFragment.findNavController().navigateUp()
            }
            LOCATION_PERMISSION -> {
                mFragment as LocationPermissionFragment
                val context = mFragment.requireContext()
                val util = PermissionUtil
                // GPS is checked first. While GPS is off, only the settings dialog appears, even
                // if location permission is also missing.
                if (!util.isGpsEnabled(context)) {
                    mFragment.showGenericDialog(
                        R.string.location_permission_missing_header,
                        R.string.enable_location,
                        R.string.go_to_settings,
                        onPositive = LocationSourceAction(mFragment, 1)
                    )
                } else if (!util.hasLocationPermissions(context)) {
                    // Reached only when GPS is on but hasLocationPermissions returns false.
                    val permissionContext = mFragment.requireContext()
                    // If fine location is already granted even though hasLocationPermissions
                    // returned false, the user goes on to the additional-permissions screen
                    // instead of being asked again.
                    if (util.isGranted("android.permission.ACCESS_FINE_LOCATION", permissionContext)) {
                        mFragment.findNavController().navigate(
                            R.id.locationPermission_to_additionalPermissions,
                            bundleOf(),
                            null
                        )
                    } else {
                        // The request goes through the fragment's own permissionLauncher, so the
                        // fragment's callback handles the result.
                        mFragment.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                    }
                }
            }
            PHONE_ENTRY -> {
                mFragment as EnterPhoneFragment
                // Reading viewModelLazy.value creates the view model the first time it is
                // accessed.
                val phoneViewModel = mFragment.viewModelLazy.value
                // If the field's text is null, the value becomes an empty string, which then takes
                // the required-number error below.
                val phone = (mFragment.binding.inputText as TextInputEditText).text?.toString()?.numericOnly() ?: ""
                val phoneError = phoneViewModel.phoneError
                if (phone.length == 0) {
                    // Errors go into the view model's phoneError. An empty value gets this
                    // message, and any length other than exactly 10 gets the next one.
                    phoneError.value = "Phone number is required"
                } else if (phone.length != 10) {
                    phoneError.value = "Phone number must be 10 digits"
                } else {
                    // sendPhoneNumber is a suspend call, so it is launched in viewModelScope. Its
                    // lifetime is then tied to the view model, not to the click.
                    phoneViewModel.viewModelScope.launch {
                        phoneViewModel.sendPhoneNumber(phone)
                    }
                }
            }
            else -> {
                // Any type other than 0–3 ends up here. The fragment must then be a
                // HowItWorksFragment, or the cast throws.
                mFragment as HowItWorksFragment
                mFragment.findNavController().navigate(ActionOnlyNavDirections(R.id.howItWorks_to_locationPermissionFragment))
            }
        }
    }

    /**
     * These are the type codes the constructor expects. The how-it-works screen has no constant
     * and is reached by any other value.
     */
    companion object {
        const val PIN_ENTRY = 0
        const val CHANGE_PHONE = 1
        const val LOCATION_PERMISSION = 2
        const val PHONE_ENTRY = 3
    }
}
