/*
 * Hosts the navigation graph and decides, from the stored user, the stored alert and any link
 * carried by an incoming intent, which screen the back stack is reset to. onCreate installs the
 * splash screen, locks portrait, inflates the graph and observes the screen view model's loading,
 * events and dialog streams and the public alert data. onNewIntent replaces the activity's intent
 * and launches a coroutine that extracts link details and hands them to routeDeepLink.
 * routeDeepLink is public as well, and it needs navController, which onCreate assigns.
 */
package com.fenvolix.zenlavio.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.MainActivityAction
import app.base.MainDependencyProvider
import app.base.ScreenViewModel
import app.navigation.ActionDispatcher
import app.pinentry.PinViewModelFactory
import app.prefs.AlertStorage
import app.prefs.UserStorage
import app.profile.LiveDataObserver
import app.timeline.TinderTimelineEntryFragmentArgs
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.DeepLinkDetails
import com.fenvolix.zenlavio.model.NoonlightScreen
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.DeepLinkHandler
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Created on first access without locking; onCreate is where it is first read.
     */
    private val homeViewModel: ScreenViewModel by lazy(LazyThreadSafetyMode.NONE, MainDependencyProvider(this, 2))

    private val alertState: AlertStorage by lazy(MainDependencyProvider(this, 0))

    private val userState: UserStorage by lazy(MainDependencyProvider(this, 1))

    private val mainViewModel: DeepLinkHandler by lazy(PinViewModelFactory(6, this, ActionDispatcher(this, 10)))

    /**
     * Holds the coroutine routing the most recent intent, so a newer intent can cancel it before
     * it navigates.
     */
    private var deepLinkJob: Job? = null

    /**
     * Assigned in onCreate; routeDeepLink reads it, so routing before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Handles a new intent to see if it's a deep link.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent, so later reads of intent return this one rather than the
        // launch intent.
        setIntent(intent)

        // cancel any previous deep link job before starting a new one
        deepLinkJob?.cancel()
        // Runs in lifecycleScope, so routing is also cancelled when the activity is destroyed;
        // cancellation is cooperative and only takes effect where the coroutine suspends.
        deepLinkJob = lifecycleScope.launch {
            processIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate for the splash screen to attach to this launch.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // allows the layout to extend past the edges onto the status and navigation bar
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(R.layout.activity_main)

        // Each observer is bound to this activity's lifecycle, so delivery stops once the activity
        // is destroyed.
        homeViewModel.loading.observe(this, LiveDataObserver(MainActivityAction(this, 0), 3))
        homeViewModel.events.observe(this, LiveDataObserver(MainActivityAction(this, 1), 3))
        homeViewModel.dialog.observe(this, LiveDataObserver(MainActivityAction(this, 2), 3))

        // need to make sure we are not receiving any sort of new orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // link to the nav controller
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_graph)
        // Sets the graph with no start arguments, so its own start destination shows until
        // routeDeepLink resets the stack.
        navController.setGraph(graph, null)

        alertState.publicAlertData.observe(this, LiveDataObserver(MainActivityAction(this, 3), 3))
    }

    /**
     * Determine which screen should be shown when coming out of a deep link, a new user vs existing user etc.
     */
    fun routeDeepLink(deepLinkDetails: DeepLinkDetails?) {
        val user = userState.loadUser()
        val hasRegistered = user.id != null
        val isVerified = user.hasVerifiedPhone
        val activeAlert = alertState.loadAlert()?.status == AlertStatus.ACTIVE
        // needsOnboarding and needsProfile never hold together, and a registered user matches
        // neither, whatever the verification flag says.
        val needsOnboarding = !isVerified && !hasRegistered
        val needsProfile = isVerified && !hasRegistered

        // Branches are tried in order, so an active alert wins over every other state, and a link
        // is followed only for a registered user. Example: a null id, a verified phone and no
        // active alert give needsProfile, so the profile graph opens even when the link targets
        // the timeline. A set id with an unverified phone skips both onboarding branches.
        when {
            activeAlert -> {
                navController.navigateAndClearStack(
                    R.id.helpComingFragment,
                    graphId = R.navigation.cancel_alarm_graph
                )
            }

            needsOnboarding -> {
                deepLinkDetails?.let {
                    // The link is kept in an application-wide field while the user goes through
                    // this flow; a null link leaves any earlier stored value in place.
                    NoonlightApplication.deepLinkDetails = it
                }
                navController.navigateAndClearStack(R.id.introFragment)
            }

            needsProfile -> {
                deepLinkDetails?.let {
                    NoonlightApplication.deepLinkDetails = it
                }
                navController.navigateAndClearStack(
                    R.id.profileFragment,
                    graphId = R.navigation.profile_graph
                )
            }

            deepLinkDetails?.deepLinkDestination == NoonlightScreen.TimelineEntry -> {
                // The link metadata becomes the entry screen's first navigation argument; the
                // second is passed as null.
                val bundle = TinderTimelineEntryFragmentArgs(
                    deepLinkDetails.deepLinkMetadata, null
                ).toBundle()
                navController.navigateAndClearStack(
                    R.id.tinderTimelineEntryFragment,
                    bundle,
                    graphId = R.navigation.timeline_graph
                )
            }

            deepLinkDetails?.deepLinkDestination == NoonlightScreen.Timeline -> {
                navController.navigateAndClearStack(
                    R.id.timelineFragment,
                    graphId = R.navigation.timeline_graph
                )
            }

            else -> {
                // Reached by a registered user with no active alert when there is no link or the
                // link names any other screen.
                navController.navigateAndClearStack(R.id.homeFragment)
            }
        }
    }

    /**
     * Resolves the link the intent carries, if any, and routes by it.
     */
    private suspend fun processIntent(intent: Intent) {
        // The extracted details, possibly null, go straight into routeDeepLink.
        routeDeepLink(mainViewModel.extractDeepLinkDetails(intent))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
