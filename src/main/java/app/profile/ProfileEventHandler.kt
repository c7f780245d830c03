/*
 * Reacts to values sent by the profile viewModel. handlerType decides what the value means and how
 * the fragment responds. The untyped parameter is cast to the type each branch expects, so each
 * handler must be fed matching values: a Boolean for button visibility and loading, a Throwable
 * for errors, and a nullable String for the change-phone path. The other branches navigate back,
 * or after a save send the user home or to a pending deep link.
 */
package app.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui.state.copy
import androidx.navigation.fragment.findNavController
import app.timeline.TinderTimelineEntryFragmentArgs
import widget.WidgetState
import com.google.android.material.snackbar.Snackbar
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.NoonlightScreen
import com.fenvolix.zenlavio.ui.profile.ProfileFragment
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.util.extensions.refreshWidget
import kotlinx.coroutines.flow.update

class ProfileEventHandler(val fragment: ProfileFragment, val handlerType: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        val viewModel = fragment.viewModel
        when (handlerType) {
            0 -> {
                // A non-Boolean value throws ClassCastException here. The two buttons are kept
                // mutually exclusive: showing the secondary one hides save, and the reverse.
                val isVisible = param as Boolean
                viewModel._secondaryButtonState.update { state ->
                    state.copy(isVisible = isVisible)
                }
                viewModel._saveButtonState.update { state ->
                    state.copy(isVisible = !isVisible)
                }
            }
            1 -> fragment.findNavController().popBackStack()
            2 -> {
                if (param as Boolean) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }
            3 -> {
                val context = fragment.requireContext()
                // The home screen widget is set to the LOCKED state before any navigation happens.
                context.refreshWidget(WidgetState.LOCKED)
                val navController = fragment.findNavController()
                val details = NoonlightApplication.deepLinkDetails
                // With no pending deep link, or one pointing at None, the user goes home with the
                // back stack cleared.
                if (details == null || details.deepLinkDestination == NoonlightScreen.None) {
                    navController.navigateAndClearStack(R.id.homeFragment)
                } else {
                    // A timeline entry link needs its encrypted metadata. It opens the entry
                    // inside the timeline graph and then clears the pending details, so the link
                    // is followed once. A Timeline link navigates without clearing
                    // deepLinkDetails, and any other destination goes home.
                    if (details.deepLinkMetadataEncrypted != null &&
                        details.deepLinkDestination == NoonlightScreen.TimelineEntry
                    ) {
                        val args = TinderTimelineEntryFragmentArgs(
                            null, details.deepLinkMetadataEncrypted
                        ).toBundle()
                        navController.navigateAndClearStack(
                            R.id.tinderTimelineEntryFragment,
                            args,
                            0,
                            R.navigation.timeline_graph
                        )
                        NoonlightApplication.deepLinkDetails = null
                    } else if (details.deepLinkDestination == NoonlightScreen.Timeline) {
                        navController.navigate(
                            R.id.profileFragment_to_timelineGraph,
                            bundleOf(),
                            null
                        )
                    } else {
                        navController.navigateAndClearStack(R.id.homeFragment)
                    }
                }
            }
            4 -> {
                val throwable = param as Throwable
                val binding = fragment.binding
                val snackbar = Snackbar.make(
                    binding.contentLayout,
                    fragment.resources.getString(R.string.oops_something_went_wrong_try_again),
                    Snackbar.LENGTH_LONG
                )
                // The LENGTH_LONG passed to make is replaced by an explicit duration of 3000
                // milliseconds.
                snackbar.duration = 3000
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.salmonRed)
                )
                // The snackbar's text view is found by its library id. If it is not found, the
                // alignment step is skipped.
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
                snackbar.show()
                throwable.message
            }
            else -> {
                // A null path does nothing. Otherwise iOSDeeplink=true is added as a query, so
                // "/phone" becomes "/phone?iOSDeeplink=true", and the result is passed to the
                // change phone screen as changePhoneUrl.
                val path = param as String?
                if (path != null) {
                    val navController = fragment.findNavController()
                    val fullPath = "$path?iOSDeeplink=true"
                    val bundle = Bundle().apply {
                        putString("changePhoneUrl", fullPath)
                    }
                    navController.navigate(R.id.profileFragment_to_changePhoneFragment, bundle, null)
                }
            }
        }
    }
}
