package app.timeline

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.timeline.TinderTimelineEntryFragment
import com.fenvolix.zenlavio.util.extensions.showWarningDialog

/**
 * Action 0 ignores the value. Actions 1 and 2 cast it to Boolean and throw on null or other types.
 * Codes above 2 navigate to the timeline.
 */
class TinderTimelineEntryObserver(
    private val fragment: TinderTimelineEntryFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            // Inform user if failed
            0 -> {
                fragment.showWarningDialog(
                    R.string.oops,
                    R.string.timeline_entry_failure,
                    R.string.close
                )
                return
            }

            // Show/hide loading
            1 -> {
                if (value as Boolean) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }

            // Swap the buttons while the keyboard is up
            2 -> {
                // While the keyboard is up, the save button (which closes it) takes the add
                // button's place.
                val loading = value as Boolean
                with(fragment.binding) {
                    saveButton.visibility = if (loading) View.VISIBLE else View.GONE
                    addToTimelineBtn.visibility = if (!loading) View.VISIBLE else View.GONE
                }
            }

            // Success, go back to timeline
            else -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.tinderTimelineEntry_to_timelineFragment))
            }
        }
    }
}
