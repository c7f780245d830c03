package app.timeline

import android.view.View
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

            // Disable button during loading
            2 -> {
                // While loading, the progress view takes the content button's place, so the button
                // cannot be clicked.
                val loading = value as Boolean
                with(fragment.binding) {
                    progress.visibility = if (loading) View.VISIBLE else View.GONE
                    contentButton.visibility = if (!loading) View.VISIBLE else View.GONE
                }
            }

            // Success, go back to timeline
            else -> {
                g7.b_2.m(fragment).c(u1.a_2(R.id.tinderTimelineEntry_to_timelineFragment))
            }
        }
    }
}
