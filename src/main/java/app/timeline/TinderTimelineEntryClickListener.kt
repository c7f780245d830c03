/*
 * Routes a click on a timeline entry screen to one behaviour, chosen by the integer action given
 * at construction. The date and time branches preset their dialogs from the fragment's
 * selectedCalendar and pass the fragment as the set listener, so the picked values go back to the
 * fragment. The save branch later reads that same selectedCalendar. The other branches launch the
 * image picker, manage keyboard and focus, post an event, confirm image removal or hide the
 * keyboard.
 */
package app.timeline

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.model.timeline.TimelineEntryType as EntryType
import com.fenvolix.zenlavio.ui.timeline.TinderTimelineEntryFragment
import com.fenvolix.zenlavio.util.extensions.hideKeyboard
import com.fenvolix.zenlavio.util.extensions.showGenericDialog
import com.fenvolix.zenlavio.util.extensions.showKeyboard
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class TinderTimelineEntryClickListener(
    private val fragment: TinderTimelineEntryFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1, 2, 3 -> {
                // Pick image from library
                fragment.imagePickerLauncher.launch("image/*")
            }
            4 -> {
                // Open date picker
                with(fragment) {
                    // Preset picker values from the selected calendar
                    val year = selectedCalendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so
                    // no adjustment is needed.
                    val month = selectedCalendar.get(Calendar.MONTH)
                    val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
                    val picker = DatePickerDialog(
                        requireContext(),
                        R.style.DateTimePickerStyle,
                        fragment,
                        year, month, day
                    )
                    // Prevent picking a date before the creation time
                    picker.datePicker.minDate = creationTime
                    picker.show()
                }
            }
            5 -> {
                // Open time picker
                with(fragment) {
                    // Preset picker values from the selected calendar
                    val hour = selectedCalendar.get(Calendar.HOUR_OF_DAY)
                    val minute = selectedCalendar.get(Calendar.MINUTE)
                    // The final false argument selects 12-hour mode, so the picker shows AM/PM
                    // even though HOUR_OF_DAY presets the hour in 0–23 form.
                    val picker = TimePickerDialog(
                        requireContext(),
                        R.style.DateTimePickerStyle,
                        fragment,
                        hour, minute, false
                    )
                    picker.show()
                }
            }
            6 -> {
                // Set focus on edit text and open keyboard
                with(fragment) {
                    requireActivity().showKeyboard(binding.detailsText)
                    // Moves the cursor to the end of the existing text; on an empty field
                    // setSelection is skipped, since there is nothing to move past.
                    if (binding.detailsText.length() > 0) {
                        binding.detailsText.setSelection(binding.detailsText.length())
                    }
                }
            }
            // postValue queues Unit for delivery on the main thread, so observers of mutableEvents
            // receive it after this handler returns, not during it.
            7 -> fragment.viewModel.mutableEvents.postValue(Unit)
            8 -> {
                // Saves with the user-picked selectedCalendar rather than the current time, the
                // Meeting type and the fragment's deepLinkMetadata.
                with(fragment) {
                    // Save entry
                    (`timelineViewModel$delegate` as Lazy<TimelineViewModel>).value.saveEntry(
                        selectedCalendar,
                        "${binding.detailsText.text}",
                        imageUri,
                        EntryType.Meeting,
                        deepLinkMetadata
                    )
                }
            }
            0 -> {
                // If image is set to null for entry, it should be removed
                // Open confirmation dialog
                with(fragment) {
                    // Only the positive choice invokes TinderTimelineEntryAction with action 0; no
                    // callback is passed for the negative button.
                    showGenericDialog(
                        titleRes = R.string.confirm_remove_image_from_entry,
                        positiveTextRes = R.string.yes_remove,
                        negativeTextRes = R.string.cancel,
                        onPositive = { TinderTimelineEntryAction(fragment, 0).invoke() }
                    )
                }
            }

            else -> {
                with(fragment) {
                    requireActivity().hideKeyboard()
                }
            }
        }
    }
}
