/*
 * Routes a click on a timeline entry screen to one behaviour, chosen by the integer action fixed
 * at construction, so a single listener class can serve several views. Actions 0, 1 and 3 launch
 * the fragment's image picker for any image type. Action 2 pops the back stack, 4 and 6 show or
 * hide the keyboard, and 5 saves the entry. Any other action asks for confirmation before the
 * image is removed.
 */
package app.timeline

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.ActionDispatcher
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.model.timeline.TimelineEntryType as EntryType
import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment
import com.fenvolix.zenlavio.util.extensions.hideKeyboard
import com.fenvolix.zenlavio.util.extensions.showGenericDialog
import com.fenvolix.zenlavio.util.extensions.showKeyboard
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class TimelineEntryClickListener(
    private val fragment: TimelineEntryFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action never changes for an instance, so every click on a given view repeats the
        // same branch.
        when (action) {
            0, 1, 3 -> {
                // Pick image from library
                fragment.imagePickerLauncher.launch("image/*")
            }

            2 -> {
                // Go back
                fragment.findNavController().popBackStack()
            }

            5 -> {
                // Update timeline entry
                (fragment.viewModel as Lazy<TimelineViewModel>).value.saveEntry(
                    Calendar.getInstance(),
                    fragment.binding.detailsText.text?.toString() ?: "",
                    fragment.imageUri,
                    EntryType.Other,
                    null
                )
            }

            4 -> {
                // Show keyboard
                fragment.requireActivity().showKeyboard(fragment.binding.detailsText)
            }

            6 -> {
                // Hide keyboard
                fragment.requireActivity().hideKeyboard()
            }

            else -> {
                // If image is set to null for entry, it should be removed
                // Open confirmation dialog
                fragment.showGenericDialog(
                    titleRes = R.string.confirm_remove_image_from_entry,
                    positiveTextRes = R.string.yes_remove,
                    negativeTextRes = R.string.cancel,
                    onPositive = { ActionDispatcher(fragment, 5).invoke() }
                )
            }
        }
    }
}
