/*
 * Shows a four-digit PIN pad that stops an alarm, optionally while a countdown runs with a Lottie
 * ring, a CountDownTimer and a white-to-red colour animator. onViewCreated binds the views, loads
 * the stored PIN and wires observers for alert data, countdown and alert state. Digits from the
 * number keyboard build up in enteredPin and are compared with the stored PIN once four are held.
 * A match stops the countdown and either submits the alert through the view model or returns home,
 * while a mismatch vibrates and clears the entry. Skipping stops the countdown, and destruction
 * also clears a stored alert still in the trip or pending state.
 */
package com.fenvolix.zenlavio.ui.alarm

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.alarmui.AlarmAnimatorListener
import app.alarmui.AlarmCountdownTimer
import app.alarmui.CancelAlarmCallback
import app.alarmui.CancelAlarmFragmentArgs
import app.alarmui.CancelAlarmSupplier
import app.alarmui.CancelAlarmViewModel
import app.base.BackgroundServiceFragment
import app.base.BaseFragment
import app.base.DrawableBackground
import app.location.VibrationService
import app.navigation.ActionDispatcher
import app.pinentry.LazyFactory
import app.pinentry.SharedViewModelProvider
import app.profile.LiveDataObserver
import com.airbnb.lottie.LottieAnimationView
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.databinding.CancelAlarmBinding
import com.fenvolix.zenlavio.numberkeyboard.NumberKeyboard
import com.fenvolix.zenlavio.numberkeyboard.NumberKeyboardListener
import com.fenvolix.zenlavio.util.AlertStatus
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.util.extensions.setupBackPressListener
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import kotlinx.coroutines.launch
import presentation.FragmentPresenter

class CancelAlarmFragment : BackgroundServiceFragment(), NumberKeyboardListener {

    val vibrationHelper: VibrationService by lazy(CancelAlarmSupplier(this, 0))

    /**
     * Built on first access without locking; the same inner Lazy is handed to both factories, so
     * they share one owner.
     */
    val alarmViewModel: CancelAlarmViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        lazy(CancelAlarmSupplier<Any>(this, 1)).let { owner ->
            SharedViewModelProvider<CancelAlarmViewModel>(
                this,
                LazyFactory(owner, 14),
                LazyFactory(owner, 15),
                7
            )
        }
    )

    /**
     * Navigation arguments; isCountdownState decides in onViewCreated whether the timer and
     * animations start.
     */
    val configViewModel: CancelAlarmFragmentArgs by navArgs()

    private var countDownTimer: CountDownTimer? = null

    /**
     * The locked pin for the user to compare against.
     */
    private lateinit var pin: String

    @JvmField
    var elapsedTime = 0f

    private val pinViews = ArrayList<TextView>()

    val colorAnimator =
        ValueAnimator.ofObject(ArgbEvaluator(), Color.WHITE, Color.RED)

    /**
     * Digits typed so far, never more than four characters.
     */
    private var enteredPin = ""

    /**
     * Sets the selectedness of a pin.
     *
     * @param position the 0-indexed position of the pin to be set
     * @param selected true if the pin should be marked as selected, false if not
     */
    private fun setPinColor(position: Int, selected: Boolean) {
        // An empty entry resets every pin view instead of only the one at position.
        if (enteredPin.isEmpty()) {
            clearPin()
        } else if (selected) {
            pinViews[position].setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        } else {
            pinViews[position].setTextColor(
                ContextCompat.getColor(requireContext(), R.color.pin_deselected)
            )
        }
    }

    lateinit var binding: CancelAlarmBinding

    override fun getLayoutId(): Int {
        return R.layout.cancel_alarm_fragment
    }

    override fun onDestroy() {
        val activeAlert = repository.loadAlert()
        // A stored alert in TRIP or PENDING is cleared and its countdown stopped when the screen
        // is destroyed; alerts in any other status, such as ACTIVE, are kept.
        when (activeAlert?.status) {
            // only cancel the alert while it is still in the trip or pending state
            AlertStatus.TRIP, AlertStatus.PENDING -> {
                cancelCountdown()
                repository.saveAlert(null)
            }

            else -> {
                // no-op
            }
        }
        super.onDestroy()
    }

    override fun onDeleteDigit() {
        if (enteredPin.isNotEmpty()) {
            // The colour is reset before the last character is dropped, so setPinColor still sees
            // a non-empty entry; deleting the only digit deselects pinViews[0] and leaves
            // enteredPin empty.
            setPinColor(enteredPin.length - 1, false)
            enteredPin = enteredPin.substring(0, enteredPin.length - 1)
        }
    }

    override fun onDigitEntered(digit: Int) {
        // Example: with "123" held, a 7 makes "1237", lights pinViews[3] and triggers the
        // comparison at once. With four digits already held, nothing is appended, but the
        // comparison runs again.
        if (enteredPin.length <= 4) {
            if (enteredPin.length != 4) {
                enteredPin += digit
                setPinColor(enteredPin.length - 1, true)
            }

            if (enteredPin.length == 4) {
                if (enteredPin == pin) {
                    // With no default tracker, the event is dropped.
                    Snowplow.getDefaultTracker()?.track(
                        Structured("success", "entered_pin").also {
                            it.label = "zenlavio_button"
                        }
                    )
                    cancelCountdown()
                    val activeAlert = repository.loadAlert()
                    // With a stored alert, the ring is rewound. The view model then signals
                    // alertMissing when its own storage holds no alert, or else submits the alert
                    // in viewModelScope, which is not tied to this fragment's view. With no stored
                    // alert, the stack is reset to home.
                    if (activeAlert != null) {
                        resetAnimation()
                        val viewModel = alarmViewModel
                        if (viewModel.alertStorage.loadAlert() == null) {
                            viewModel.alertMissing.value = Unit
                        } else {
                            viewModel.viewModelScope.launch {
                                viewModel.submitAlert()
                            }
                        }
                    } else {
                        findNavController().navigateAndClearStack(R.id.homeFragment)
                    }
                } else {
                    // incorrect PIN, so tell the user by vibrating the device and clearing the view
                    val effect = VibrationEffect.createWaveform(longArrayOf(300L), intArrayOf(128), -1)
                    vibrationHelper.vibrator.vibrate(effect)
                    clearPin()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: an elapsedTime of 5050 gives progress 0.5, so the ring resumes from halfway. A
        // value of 0 skips this block, so a skipped or never-started countdown leaves the ring
        // alone.
        if (elapsedTime > 0) {
            val progress = 1 - (elapsedTime / 10100f)
            binding.animationView.setProgress(progress)
            binding.animationView.resumeAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // looks up a required child view, failing if it is missing from the layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Every listed view is looked up, even those not kept, so a layout missing any of them
        // fails here with that view's resource name.
        val animationView = findRequiredView<LottieAnimationView>(R.id.animation_view)
        findRequiredView<Guideline>(R.id.bottom_gutter)
        findRequiredView<Guideline>(R.id.center_guideline)
        findRequiredView<TextView>(R.id.instruction_text_view)
        findRequiredView<Guideline>(R.id.left_gutter)
        val keyboard = findRequiredView<NumberKeyboard>(R.id.number_keyboard)
        val pin1 = findRequiredView<TextView>(R.id.pin1)
        val pin2 = findRequiredView<TextView>(R.id.pin2)
        val pin3 = findRequiredView<TextView>(R.id.pin3)
        val pin4 = findRequiredView<TextView>(R.id.pin4)
        findRequiredView<Guideline>(R.id.right_gutter)
        findRequiredView<ConstraintLayout>(R.id.text_parent_layout)
        findRequiredView<Guideline>(R.id.top_gutter)
        binding = CancelAlarmBinding(
            view as ConstraintLayout,
            animationView,
            keyboard,
            pin1,
            pin2,
            pin3,
            pin4,
            2,
        )
        binding.numberKeyboard.leftAuxContainer.visibility = View.GONE

        repository.publicAlertData.observe(viewLifecycleOwner, LiveDataObserver(CancelAlarmCallback(this, 0), 4))

        setupBackPressListener { ActionDispatcher(this, 11).invoke() }

        // The order must match the indices used by setPinColor and onDeleteDigit: pin1 is index 0,
        // for the first digit entered.
        pinViews.add(binding.pin1)
        pinViews.add(binding.pin2)
        pinViews.add(binding.pin3)
        pinViews.add(binding.pin4)

        alarmViewModel.countdown.observe(viewLifecycleOwner, LiveDataObserver(CancelAlarmCallback(this, 1), 4))

        alarmViewModel.alertState.observe(viewLifecycleOwner, LiveDataObserver(CancelAlarmCallback(this, 2), 4))

        binding.numberKeyboard.setListener(this)

        // user's pin as string
        pin = userStorage.loadUser().pin!!
        // The stored PIN read just above must be non-null or the !! throws; once started, the
        // colour animator runs from white to red over 5000 ms.
        colorAnimator.duration = 5000

        binding.animationView.addAnimatorListener(AlarmAnimatorListener(this, 0))

        // Only the countdown state starts the timer and the colour animation; otherwise the ring
        // is hidden from the start.
        if (configViewModel.isCountdownState) {
            countDownTimer = AlarmCountdownTimer(this)
            countDownTimer?.start()
            colorAnimator.start()
        } else {
            // need to hide the alarm
            binding.animationView.visibility = View.INVISIBLE
            // hide the keyboard's left auxiliary container
            binding.numberKeyboard.leftAuxContainer.visibility = View.GONE
        }
    }

    override fun getBackground(): FragmentPresenter {
        return DrawableBackground()
    }

    /**
     * Zeroing elapsedTime keeps a later onResume from resuming the ring; the analytics label is
     * set to the alert id only when an alert is stored.
     */
    override fun onSkipAlarm() {
        cancelCountdown()
        elapsedTime = 0f
        resetAnimation()
        alarmViewModel.processAlert()
        val analyticsEvent = Structured("click", "skip_alarm_countdown")
        val currentAlert = repository.loadAlert()
        if (currentAlert != null) {
            analyticsEvent.label = currentAlert.id
        }
        Snowplow.getDefaultTracker()?.track(analyticsEvent)
    }

    /**
     * Shared by onDestroy, a correct PIN and onSkipAlarm; the timer call is skipped when no timer
     * was created, and binding must already be set.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
        binding.animationView.cancelAnimation()
        colorAnimator.cancel()
    }

    /**
     * Clears the pin views.
     */
    fun clearPin() {
        // requireContext throws once the fragment is detached, so a detached fragment leaves its
        // entered digits and pin colours untouched.
        if (isAdded) {
            enteredPin = ""
            for (pin in pinViews) {
                pin.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.pin_deselected)
                )
            }
        }
    }

    /**
     * Rewinds the countdown ring.
     */
    private fun resetAnimation() {
        // Moves the ring back to its start without playing it.
        binding.animationView.progress = 0f
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
