package com.fenvolix.zenlavio.ui.onboarding.intro

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment
import app.base.DrawableBackground
import app.navigation.ActionDispatcher
import app.navigation.IntroPageListener
import app.navigation.IntroSlideFragment
import binding.IntroBinding
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.util.extensions.MultiClickListener
import presentation.FragmentPresenter

/**
 * The carousel a new user sees first: testimonial slides, then on to the phone entry (skip, or done
 * on the last slide). The arrow moves to the next slide; back moves to the previous one, and on the
 * first slide leaves the app.
 */
class IntroFragment : BaseFragment() {

    lateinit var binding: IntroBinding

    val viewModel: IntroViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.intro_fragment

    override fun getBackground(): FragmentPresenter = DrawableBackground()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IntroBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.back_button),
            view.findViewById(R.id.done_button),
            view.findViewById(R.id.skip_button),
            view.findViewById(R.id.view_pager),
        )

        // One slide per testimonial, in this order (IntroSlideFragment's arguments).
        val pages = listOf(
            slide(R.string.testimonial_1_title, R.string.testimonial_1_name_and_location, R.string.testimonial_1_body),
            slide(R.string.testimonial_2_title, R.string.testimonial_2_name_and_location, R.string.testimonial_2_body),
            slide(R.string.testimonial_3_title, R.string.testimonial_3_name_and_location, R.string.testimonial_3_body),
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment =
                IntroSlideFragment().apply { arguments = pages[position] }
        }
        binding.viewPager.registerOnPageChangeCallback(IntroPageListener(this, pages))
        binding.backButton.setOnClickListener(MultiClickListener(3, this, pages))
        binding.skipButton.setOnClickListener { toPhoneEntry() }
        binding.doneButton.setOnClickListener { toPhoneEntry() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ActionDispatcher(this@IntroFragment, 0).invoke()
        }
        // Back on the first slide sends the app to the background, as back does on a first screen.
        viewModel.backPressedEvent.observe(viewLifecycleOwner) {
            getScreenViewModel().mutableDialog.value = Unit
        }
    }

    private fun toPhoneEntry() {
        findNavController().navigate(R.id.introFragment_to_onboardingGraph)
    }

    private fun slide(title: Int, nameAndLocation: Int, testimonial: Int) = bundleOf(
        "arg_title" to title,
        "arg_name_location" to nameAndLocation,
        "arg_testimonial" to testimonial,
    )
}
