/*
 * Explains extra location permissions and routes the user onward once they act. onViewCreated
 * checks the layout for every required child view, shows the fourth bullet on newer Android
 * versions and opens this app's system settings page from the settings button. The later button
 * routes the user on, and back press returns to signup with the stack cleared. onResume refreshes
 * the widget state and, once location is ready, applies the same routing as the later button: the
 * profile graph for a user with no id, then help-coming for an active alert, then any stored deep
 * link, else home. The later button routes without checking location readiness, so it also works
 * while permissions are still missing.
 */
package com.fenvolix.zenlavio.ui.locationpermission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.base.ColorBackground
import app.location.LocationTracker
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.NoonlightScreen
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.ApiLevels
import com.fenvolix.zenlavio.util.PermissionUtil
import com.fenvolix.zenlavio.util.extensions.NavAnimation
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.util.extensions.refreshWidget
import com.fenvolix.zenlavio.util.extensions.setupBackPressListener
import org.koin.android.ext.android.inject
import presentation.FragmentPresenter
import app.timeline.TinderTimelineEntryFragmentArgs
import widget.WidgetState

class AdditionalPermissionsFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.additional_permissions_fragment

    /**
     * Injected lazily through Koin and used only to request a current location before going to the
     * help-coming screen.
     */
    private val alarmController: LocationTracker by inject()

    override fun shouldUseLightStatusBar(): Boolean = true

    override fun shouldUseLightNavigationBar(): Boolean = true

    override fun getBackground(): FragmentPresenter =
        ColorBackground(R.color.white)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every required child view is looked up; the id of the first missing one is reported
        var missingId = R.id.bullet_1
        // Only bullet4, laterButton and settingsButton are kept. The other lookups only prove that
        // the layout holds those views, and the first null one ends the block with missingId
        // naming it.
        run {
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bullet_1) == null) return@run
            missingId = R.id.bullet_2
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bullet_2) == null) return@run
            missingId = R.id.bullet_3
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bullet_3) == null) return@run
            missingId = R.id.bullet_4
            val bullet4 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bullet_4) ?: return@run
            missingId = R.id.button_layout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_layout) == null) return@run
            missingId = R.id.copy1
            if (ViewBindings.findChildViewById<TextView>(view, R.id.copy1) == null) return@run
            missingId = R.id.copy2
            if (ViewBindings.findChildViewById<TextView>(view, R.id.copy2) == null) return@run
            missingId = R.id.later_button
            val laterButton = ViewBindings.findChildViewById<Button>(view, R.id.later_button) ?: return@run
            missingId = R.id.left_gutter
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.left_gutter) == null) return@run
            missingId = R.id.right_gutter
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.right_gutter) == null) return@run
            missingId = R.id.settings_button
            val settingsButton = ViewBindings.findChildViewById<Button>(view, R.id.settings_button) ?: return@run
            missingId = R.id.title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.title) == null) return@run
            missingId = R.id.what_to_do
            if (ViewBindings.findChildViewById<TextView>(view, R.id.what_to_do) == null) return@run

            // The cast binds nothing, but it throws ClassCastException if the root is not a
            // ConstraintLayout.
            view as ConstraintLayout

            // The fourth bullet is made visible only on Android 12 or greater; below that it keeps
            // whatever visibility the layout gives it.
            if (ApiLevels.INSTANCE.isAndroid12OrGreater()) {
                bullet4.visibility = View.VISIBLE
            }

            settingsButton.setOnClickListener {
                requireContext().startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package uri built from this app's package name makes the settings
                        // intent open this app's own details page, where the missing permissions
                        // can be granted.
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    },
                )
            }

            laterButton.setOnClickListener {
                val navigationController = findNavController()
                // A user with no id goes to the profile graph before any alarm or deep-link check
                // is made.
                if (getAccount().loadUser().id == null) {
                    navigationController.navigate(
                        R.id.additionalPermissions_to_profileGraph,
                        bundleOf(),
                        null,
                    )
                    return@setOnClickListener
                }

                // deep link details stored by the application, if any
                val zenlaVioArgs = NoonlightApplication.deepLinkDetails

                // if user is in the middle of active alarm
                // no matter what deep link is, prioritize
                // navigating to helpComing after permission check
                if (getRepository().loadAlert()?.status == AlertStatus.ACTIVE) {
                    // An active alert takes priority over any stored deep link. The link is not
                    // cleared in this branch, so it is still stored afterwards.
                    alarmController.requestCurrentLocation()

                    navigationController.navigateAndClearStack(
                        R.id.helpComingFragment,
                        graphId = R.navigation.cancel_alarm_graph,
                        animConfig = NavAnimation(android.R.anim.fade_in),
                    )
                } else {
                    // default case in which no deep link was stored
                    if (zenlaVioArgs == null) {
                        navigationController.navigate(
                            R.id.additionalPermissions_to_homeFragment,
                            bundleOf(),
                            null,
                        )

                        // deeplink exists
                    } else {
                        // A stored link whose destination is None is treated like no link and
                        // leads home, and it stays stored.
                        if (zenlaVioArgs.deepLinkDestination == NoonlightScreen.None) {
                            navigationController.navigate(
                                R.id.additionalPermissions_to_homeFragment,
                                bundleOf(),
                                null,
                            )
                        } else {
                            // if deeplink and it specifies timelineEntry, do that
                            if (zenlaVioArgs.deepLinkMetadataEncrypted != null &&
                                zenlaVioArgs.deepLinkDestination == NoonlightScreen.TimelineEntry
                            ) {
                                // Both encrypted metadata and the TimelineEntry destination are
                                // required. For example, a TimelineEntry link with null metadata
                                // fails this test, fails the Timeline test below and lands in the
                                // final else, going home.
                                navigationController.navigateAndClearStack(
                                    R.id.tinderTimelineEntryFragment,
                                    TinderTimelineEntryFragmentArgs(
                                        null,
                                        zenlaVioArgs.deepLinkMetadataEncrypted,
                                        1,
                                    ).toBundle(),
                                    graphId = R.navigation.timeline_graph,
                                )
                                // Only a link consumed here is cleared, so the same entry is not
                                // reopened on a later visit. The Timeline and home branches leave
                                // the stored link in place.
                                NoonlightApplication.deepLinkDetails = null
                            } else if (zenlaVioArgs.deepLinkDestination == NoonlightScreen.Timeline) {
                                navigationController.navigate(
                                    R.id.additionalPermissions_to_timelineGraph,
                                    bundleOf(),
                                    null,
                                )
                            } else {
                                // catch all case just in case
                                navigationController.navigate(
                                    R.id.additionalPermissions_to_homeFragment,
                                    bundleOf(),
                                    null,
                                )
                            }
                        }
                    }
                }
            }

            // Handle hardware back button
            setupBackPressListener {
                // Back press goes to signup in the onboarding graph instead of returning to the
                // previous destination.
                findNavController().navigateAndClearStack(
                    R.id.signupFragment,
                    graphId = R.navigation.onboarding_possible_graph,
                    animConfig = NavAnimation(R.anim.slide_from_left, R.anim.slide_to_right),
                )
            }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()

        // The branches are tested in order: ready first, then missing permission, then GPS off. If
        // permission is granted and GPS is on but location is still not ready, widgetState stays
        // null and the widget is not refreshed.
        var widgetState: WidgetState? = null
        if (PermissionUtil.isLocationReady(context)) {
            widgetState = WidgetState.LOCKED
        } else if (!PermissionUtil.hasLocationPermissions(context)) {
            widgetState = WidgetState.LOCATION_PERMISSIONS
        } else if (!PermissionUtil.isGpsEnabled(context)) {
            widgetState = WidgetState.LOCATION_SETTINGS
        }

        if (widgetState != null) {
            context.refreshWidget(widgetState)
        }

        // Navigation from resume happens only when location is ready. Otherwise the user stays on
        // this screen, for example after coming back from the settings page without granting
        // anything.
        if (PermissionUtil.isLocationReady(requireContext())) {
            val user = getAccount().loadUser()
            val navController = findNavController()

            // The routing matches the later-button handler, except that a null link and a None
            // destination share one branch.
            if (user.id != null) {
                val deepLinkDetails = NoonlightApplication.deepLinkDetails
                val alarm = getRepository().loadAlert()
                // if there is an active alarm, go to HelpComing
                if (alarm?.status == AlertStatus.ACTIVE) {
                    alarmController.requestCurrentLocation()

                    navController.navigateAndClearStack(
                        R.id.helpComingFragment,
                        graphId = R.navigation.cancel_alarm_graph,
                        animConfig = NavAnimation(android.R.anim.fade_in),
                    )
                    return
                }
                if (deepLinkDetails == null ||
                    deepLinkDetails.deepLinkDestination == NoonlightScreen.None
                ) {
                    navController.navigate(
                        R.id.additionalPermissions_to_homeFragment,
                        bundleOf(),
                        null,
                    )
                } else {
                    if (deepLinkDetails.deepLinkMetadataEncrypted != null &&
                        deepLinkDetails.deepLinkDestination == NoonlightScreen.TimelineEntry
                    ) {
                        navController.navigateAndClearStack(
                            R.id.tinderTimelineEntryFragment,
                            TinderTimelineEntryFragmentArgs(
                                null,
                                deepLinkDetails.deepLinkMetadataEncrypted,
                                1,
                            ).toBundle(),
                            graphId = R.navigation.timeline_graph,
                        )
                        // As in the later-button path, only a consumed timeline-entry link is
                        // cleared.
                        NoonlightApplication.deepLinkDetails = null
                    } else if (deepLinkDetails.deepLinkDestination == NoonlightScreen.Timeline) {
                        navController.navigate(
                            R.id.additionalPermissions_to_timelineGraph,
                            bundleOf(),
                            null,
                        )
                    } else {
                        navController.navigate(
                            R.id.additionalPermissions_to_homeFragment,
                            bundleOf(),
                            null,
                        )
                    }
                }
            } else {
                // Here the user-id check comes after the location check, whereas the later button
                // checks the user id first.
                navController.navigate(
                    R.id.additionalPermissions_to_profileGraph,
                    bundleOf(),
                    null,
                )
            }
        }
    }

    companion object {
        private const val zero = 0
    }
}
