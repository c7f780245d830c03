package app.profile

import androidx.navigation.fragment.findNavController
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.profile.ProfileFragment

/**
 * The buttons of the terms dialog shown at save: 0 agrees and saves, any other opens the terms
 * to read (TermsOfUseFragment records the agreement there).
 */
class TermsClickListener(val fragment: ProfileFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> {
                viewModel.onTermsAccepted()
                viewModel.saveProfile(viewModel.currentProfile())
            }
            else -> fragment.findNavController().navigate(R.id.termsOfUseFragment)
        }
    }
}
