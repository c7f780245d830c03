/*
 * Shows a screen after an alarm is cancelled. It checks that the layout holds every child view it
 * needs and builds a PinEntryBinding from four of them. The done button, the back press and
 * onPause all call navigateHome, while the feedback text opens the rating screen. These callers
 * share the hasNavigated flag, so only the first call clears the stack and moves to home, and
 * later calls do nothing. The bottom layout slides up from below its own height the first time it
 * is about to draw.
 */
package com.fenvolix.zenlavio.ui.alarm

import alarmviews.PinEntryBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.base.ColorBackground
import app.base.DrawableBackground
import com.airbnb.lottie.LottieAnimationView
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.util.extensions.NavAnimation
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.util.extensions.setupBackPressListener
import presentation.FragmentPresenter

class PostCancelAlarmFragment : BaseFragment() {
    private lateinit var binding: PinEntryBinding
    private var hasNavigated = false // bool to prevent double navigation

    override fun getLayoutId(): Int = R.layout.post_cancel_alarm_fragment

    override fun shouldUseLightStatusBar(): Boolean = true

    override fun getBackground(): FragmentPresenter =
        ColorBackground(R.color.white)

    override fun getContentBackground(): FragmentPresenter = DrawableBackground()

    override fun shouldShowHelpButton(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every required child view is looked up; the id of the first missing one is reported
        var missingId = R.id.animation_view
        // The run block returns early at the first null lookup, which leaves missingId on that
        // view's id. Only a full pass reaches the inner return, so falling out of the block always
        // means a view is absent and leads to the throw below.
        run {
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view) == null) return@run
            missingId = R.id.bottom_layout
            val bottomLayoutView =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottom_layout) ?: return@run
            missingId = R.id.center_guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.center_guideline) == null) return@run
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.divider) == null) return@run
            missingId = R.id.done_button
            val doneButton = ViewBindings.findChildViewById<Button>(view, R.id.done_button) ?: return@run
            missingId = R.id.how_we_doing_text
            val howWeDoingText =
                ViewBindings.findChildViewById<TextView>(view, R.id.how_we_doing_text) ?: return@run
            missingId = R.id.left_gutter
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.left_gutter) == null) return@run
            missingId = R.id.right_gutter
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.right_gutter) == null) return@run
            missingId = R.id.safe_text
            if (ViewBindings.findChildViewById<TextView>(view, R.id.safe_text) == null) return@run

            // The cast assumes the root view is a ConstraintLayout; any other root throws
            // ClassCastException here, before any listener is set.
            binding = PinEntryBinding(view as ConstraintLayout, bottomLayoutView, doneButton, howWeDoingText, 12)

            setupBackPressListener { navigateHome() }

            binding.doneButton.setOnClickListener {
                navigateHome()
            }

            binding.howWeDoingText.setOnClickListener {
                findNavController().navigate(
                    R.id.cancel_to_rateAlarmFragment,
                    bundleOf(),
                    null,
                )
            }

            // Set up slide-up animation once the bottom layout is about to be drawn
            val layout = binding.bottomLayout
            layout.doOnPreDraw {
                // doOnPreDraw runs once, after layout, so the height is already measured. For
                // example, a 300 px tall layout starts 300 px down, fully below its resting place,
                // and animates back to 0 over one second.
                layout.translationY = layout.height.toFloat()
                layout.animate().translationY(0f).setDuration(1000L).start()
            }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * hasNavigated is set before the navigation call, so a navigation that throws is not retried
     * by a later back press, click or pause.
     */
    fun navigateHome() {
        try {
            if (!hasNavigated) {
                hasNavigated = true

                // Clear the navigation stack and go to home fragment
                findNavController().navigateAndClearStack(
                    R.id.homeFragment,
                    animConfig = NavAnimation(R.anim.slide_from_left, R.anim.slide_to_right),
                )
            }
        } catch (e: Exception) {
            // navigation failures are ignored
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause calls navigateHome, so once the screen pauses it heads home, at most once,
        // whatever caused the pause.
        navigateHome()
    }

    companion object {
        private const val zero = 0
    }
}
