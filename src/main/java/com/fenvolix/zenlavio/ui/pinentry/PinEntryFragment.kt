/*
 * Shows a numeric field for a PIN, pre-filled from the arguments and masked on request, and wires
 * submit, the lock model's submitted-PIN events and back to their handlers. The phone model is
 * scoped to the profile graph's back stack entry, so screens in that graph share one instance
 * rather than each making its own.
 */
package com.fenvolix.zenlavio.ui.pinentry

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.base.ColorBackground
import app.dialog.ActionHandler
import app.navigation.ActionDispatcher
import app.pinentry.FragmentClickListener
import app.pinentry.LazyFactory
import app.pinentry.LockViewState
import app.pinentry.SharedViewModelProvider
import app.profile.LiveDataObserver
import app.profile.PhoneViewModel
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.util.extensions.setupBackPressListener
import databinding.PinEntryFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.FragmentPresenter

/**
 * Creates or changes the PIN (arguments currentPin and isPinHidden). Save (four digits) hands the PIN
 * to the profile's view model and goes back; back alone only reminds to save.
 */
class PinEntryFragment : BaseFragment() {
    lateinit var binding: PinEntryFragmentBinding
    val lockViewModel: LockViewState by viewModel()
    /**
     * Lazy because the nav controller is only reachable once the fragment is attached; evaluating
     * it during construction would throw.
     */
    private val owner = lazy { findNavController().getBackStackEntry(R.id.profile_graph) }
    /**
     * NONE means no locking, so this value must only be read from one thread.
     */
    val viewModelLazy: Lazy<PhoneViewModel> =
        lazy(LazyThreadSafetyMode.NONE, SharedViewModelProvider(this, LazyFactory(owner, 20), LazyFactory(owner, 21), 10))

    /** The PIN typed so far. */
    val pinPhoneNumber: String get() = binding.pinInput.text.toString()

    override fun getLayoutId() = R.layout.pin_entry_fragment

    override fun getBackground(): FragmentPresenter = ColorBackground(R.color.white)

    override fun shouldUseLightStatusBar() = true

    override fun shouldUseLightNavigationBar() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PinEntryFragmentBinding.bind(view)
        val arguments = requireArguments()
        // A missing currentPin gives null, and setText treats null as empty text, so the field
        // starts blank.
        binding.pinInput.setText(arguments.getString("currentPin"))
        if (arguments.getBoolean("isPinHidden")) {
            // The number class keeps the digit keyboard while the password variation masks each
            // typed character.
            binding.pinInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        binding.submitButton.setOnClickListener(FragmentClickListener(this, FragmentClickListener.PIN_ENTRY))
        lockViewModel.submittedPin.observe(viewLifecycleOwner, LiveDataObserver(ActionHandler(this, 1), 0))
        setupBackPressListener { ActionDispatcher(this, 2).invoke() }
    }
}
