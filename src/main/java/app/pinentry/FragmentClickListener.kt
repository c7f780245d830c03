package app.pinentry

import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.pinentry.PinEntryFragment
import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneFragment
import com.fenvolix.zenlavio.util.extensions.ViewExtensionsKt
import app.base.BaseFragment

// Shared click handler for several fragments; mType selects which fragment's action runs.
class FragmentClickListener(fragment: BaseFragment, type: Int) : View.OnClickListener {
    val mType = type
    val mFragment = fragment
    /**
     * The cast in each branch must match the fragment passed for this mType; a mismatched pair
     * throws ClassCastException on click, not at construction.
     */
    override fun onClick(v: View) {
        when (mType) {
            PIN_ENTRY -> {
                mFragment as PinEntryFragment
                // Empty and too-short PINs both turn the submit button to the error colour and put
                // the message in its label; only four or more characters reach submission.
                if (mFragment.pinPhoneNumber.length == 0) {
                    ViewExtensionsKt.setButtonBackgroundColor(mFragment.binding.submitButton as Button, R.color.button_color_error)
                    (mFragment.binding.submitButton as Button).text = mFragment.getString(R.string.pin_number_is_required)
                } else if (mFragment.pinPhoneNumber.length < 4) {
                    ViewExtensionsKt.setButtonBackgroundColor(mFragment.binding.submitButton as Button, R.color.button_color_error)
                    (mFragment.binding.submitButton as Button).text = mFragment.getString(R.string.pin_must_be_four_digits)
                } else {
                    val lockViewModel = mFragment.lockViewModel
                    val pin = mFragment.pinPhoneNumber
                    lockViewModel.submittedPin.value = pin
                }
            }
            CHANGE_PHONE -> {
                mFragment as ChangePhoneFragment
                mFragment.findNavController().navigateUp()
            }
            // (The other types return with their screens, which are not in the build yet.)
            else -> throw IllegalStateException("type $mType")
        }
    }

    /**
     * Any other type value falls into the else branch, which expects a HowItWorksFragment.
     */
    companion object {
        const val PIN_ENTRY = 0
        const val CHANGE_PHONE = 1
        const val LOCATION_PERMISSION = 2
        const val PHONE_ENTRY = 3
    }
}
