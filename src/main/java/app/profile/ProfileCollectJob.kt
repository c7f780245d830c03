/*
 * Collects one of the profile viewModel's state flows, chosen by flowIndex, and passes each value
 * to a ProfileStateBinder that updates the fragment. It implements a suspending function type over
 * CoroutineScope, so it can be handed straight to a coroutine launcher. run suspends for as long
 * as the collection lasts.
 */
package app.profile

import com.fenvolix.zenlavio.ui.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

class ProfileCollectJob(val fragment: ProfileFragment, val flowIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val viewModel = fragment.viewModel
        val binder = when (flowIndex) {
            0 -> viewModel.emergencyContactState
            1 -> viewModel.notesState
            2 -> viewModel.photoState
            3 -> viewModel.nameState
            4 -> viewModel.saveButtonState
            5 -> viewModel.secondaryButtonState
            6 -> viewModel.pinState
            7 -> viewModel.phoneState
            8 -> viewModel.emailState
            9 -> viewModel.dateOfBirthState
            else -> viewModel.addressState
        }
        // The binder cases are numbered differently from the flows for 0, 2, 9 and 10.
        val binderIndex = when (flowIndex) {
            // For example, flowIndex 1 (notesState) maps to binder 2, and any index above 9
            // (addressState) maps to binder 9.
            0 -> 10
            1 -> 2
            2 -> 0
            9 -> 1
            in 3..8 -> flowIndex
            else -> 9
        }
        binder.collect(ProfileStateBinder(fragment, binderIndex))
    }
}
