/*
 * Handles values emitted to a timeline entry screen, with the integer action choosing how a value
 * is used. Action 0 toggles the loading indicator, 1 shows a failure warning, 2 pops the back
 * stack, and any other action swaps the save and add buttons.
 */
package app.timeline

import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.timeline.TimelineEntryFragment
import com.fenvolix.zenlavio.util.extensions.showWarningDialog

class TimelineEntryObserver(
    private val fragment: TimelineEntryFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {

            // Show/hide loading
            0 -> {
                // The unchecked cast means a null or non-Boolean value throws here.
                if (value as Boolean) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }

            1 -> {
                // Inform user if saving failed
                fragment.showWarningDialog(
                    titleRes = R.string.oops,
                    messageRes = R.string.timeline_entry_failure,
                    positiveTextRes = R.string.close
                )
            }

            // Success, go back
            2 -> fragment.findNavController().popBackStack()

            else -> {
                // True shows save and hides add, and false does the reverse, so exactly one of the
                // two buttons is visible at a time.
                val visible = value as Boolean
                with(fragment.binding) {
                    saveButton.visibility = if (visible) View.VISIBLE else View.GONE
                    addButton.visibility = if (!visible) View.VISIBLE else View.GONE
                }
            }
        }

    }
}
