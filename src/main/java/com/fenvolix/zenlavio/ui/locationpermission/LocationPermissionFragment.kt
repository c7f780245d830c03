/*
 * Asks for location permission and, once location is ready, routes the user on. onViewCreated
 * checks the layout for every required child view and builds a LocationPermissionBinding around
 * the allow button. It also points back press at signup, hands allow clicks to
 * FragmentClickListener and registers permissionLauncher for the permission result. A granted
 * result calls navigateAfterPermission only if location is fully ready, while a denied result
 * opens the additional permissions screen. onResume refreshes the widget and calls
 * navigateAfterPermission whenever location is already ready, so returning with everything in
 * place moves on without a tap.
 */
package com.fenvolix.zenlavio.ui.locationpermission

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.base.ColorBackground
import app.pinentry.FragmentClickListener
import app.location.LocationTracker
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.NoonlightScreen
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.PermissionUtil
import com.fenvolix.zenlavio.util.extensions.NavAnimation
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.util.extensions.refreshWidget
import com.fenvolix.zenlavio.util.extensions.setupBackPressListener
import org.koin.android.ext.android.inject
import permissionviews.LocationPermissionBinding
import presentation.FragmentPresenter
import app.timeline.TinderTimelineEntryFragmentArgs
import widget.WidgetState

class LocationPermissionFragment : BaseFragment() {
    private lateinit var binding: LocationPermissionBinding
    override fun getLayoutId(): Int = R.layout.location_permission_fragment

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
        var missingId = R.id.allow_button
        // Only allowButton is kept. The later lookups just prove the layout holds those views, and
        // the first null one ends the block with missingId naming it.
        run {
            val allowButton = ViewBindings.findChildViewById<Button>(view, R.id.allow_button) ?: return@run
            missingId = R.id.bullet_1
            if (ViewBindings.findChildViewById<TextView>(view, R.id.bullet_1) == null) return@run
            missingId = R.id.bullet_2
            if (ViewBindings.findChildViewById<TextView>(view, R.id.bullet_2) == null) return@run
            missingId = R.id.bullet_3
            if (ViewBindings.findChildViewById<TextView>(view, R.id.bullet_3) == null) return@run
            missingId = R.id.copy1
            if (ViewBindings.findChildViewById<TextView>(view, R.id.copy1) == null) return@run
            missingId = R.id.copy2
            if (ViewBindings.findChildViewById<TextView>(view, R.id.copy2) == null) return@run
            missingId = R.id.imageView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) == null) return@run
            missingId = R.id.left_gutter
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.left_gutter) == null) return@run
            missingId = R.id.right_gutter
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.right_gutter) == null) return@run
            missingId = R.id.title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.title) == null) return@run

            // The cast assumes the root view is a ConstraintLayout; any other root throws
            // ClassCastException here.
            binding = LocationPermissionBinding(view as ConstraintLayout, allowButton)

            // Handle hardware back button
            setupBackPressListener {
                findNavController().navigateAndClearStack(
                    R.id.signupFragment,
                    graphId = R.navigation.onboarding_possible_graph,
                    animConfig = NavAnimation(R.anim.slide_from_left, R.anim.slide_to_right),
                )
            }

            // Clicks go to FragmentClickListener with the LOCATION_PERMISSION code, not to
            // permissionLauncher directly.
            binding.allowButton.setOnClickListener(FragmentClickListener(this, FragmentClickListener.LOCATION_PERMISSION))

            // Registering here, before the fragment is started, meets the Activity Result API's
            // requirement.
            permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (isGranted) {
                        // A grant alone is not enough: if isLocationReady is still false, nothing
                        // happens here, and onResume checks again on the next resume.
                        if (PermissionUtil.isLocationReady(requireContext())) {
                            navigateAfterPermission()
                        }
                    } else {
                        // User denied, guide to the additional permissions screen
                        findNavController().navigate(
                            R.id.locationPermission_to_additionalPermissions,
                            bundleOf(),
                            null,
                        )
                    }
                }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        updateWidgetState()

        val context = requireContext()
        if (PermissionUtil.isLocationReady(context)) {
            navigateAfterPermission()
        }
    }

    /**
     * This is assigned in onViewCreated, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * The routing order is: the profile graph for a user with no id, then help-coming after a
     * location request for an active alert, then the stored deep link, else home. It navigates by
     * this fragment's own action ids, so it relies on this fragment being the current destination.
     */
    fun navigateAfterPermission() {
        val user = getAccount().loadUser()
        val navController = findNavController()

        if (user.id != null) {
            val deepLinkDetails = NoonlightApplication.deepLinkDetails
            val alarm = getRepository().loadAlert()
            // if an active alarm exists, collect location
            // navigate to helpComing and close out of graph
            if (alarm?.status == AlertStatus.ACTIVE) {
                alarmController.requestCurrentLocation()
                navController.navigateAndClearStack(
                    R.id.helpComingFragment,
                    graphId = R.navigation.cancel_alarm_graph,
                    animConfig = NavAnimation(android.R.anim.fade_in),
                )
                return
            }
            // A null link and a None destination both lead home, and the link is left stored.
            if (deepLinkDetails == null ||
                deepLinkDetails.deepLinkDestination == NoonlightScreen.None
            ) {
                navController.navigate(
                    R.id.locationPermission_to_homeFragment,
                    bundleOf(),
                    null,
                )
            } else {
                // A TimelineEntry link without metadata fails this test and the Timeline test, so
                // it falls to the final else and goes home.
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
                    // Only a link consumed here is cleared; the Timeline and home branches keep it
                    // stored.
                    NoonlightApplication.deepLinkDetails = null
                } else if (deepLinkDetails.deepLinkDestination == NoonlightScreen.Timeline) {
                    navController.navigate(
                        R.id.locationPermission_to_timelineGraph,
                        bundleOf(),
                        null,
                    )
                } else {
                    navController.navigate(
                        R.id.locationPermission_to_homeFragment,
                        bundleOf(),
                        null,
                    )
                }
            }
        } else {
            navController.navigate(
                R.id.locationPermission_to_profileGraph,
                bundleOf(),
                null,
            )
        }
    }

    /**
     * The states are checked in order. For example, granted permission with GPS off gives
     * LOCATION_SETTINGS. The result is null, so the widget is not refreshed, only when none of the
     * three checks matches.
     */
    private fun updateWidgetState() {
        val context = requireContext()
        val widgetState =
            when {
                PermissionUtil.isLocationReady(context) -> WidgetState.LOCKED
                !PermissionUtil.hasLocationPermissions(context) -> WidgetState.LOCATION_PERMISSIONS
                !PermissionUtil.isGpsEnabled(context) -> WidgetState.LOCATION_SETTINGS
                else -> null
            }
        if (widgetState != null) {
            context.refreshWidget(widgetState)
        }
    }

    companion object {
        private const val zero = 0
    }
}
