package com.fenvolix.zenlavio.util.extensions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvolix.zenlavio.ui.onboarding.intro.IntroFragment;

import binding.IntroBinding;

import java.util.List;

/**
 * Click listener of the intro pager's next button (the dialog buttons of FragmentExtensionsKt are
 * its own lambdas). listenerType selects the action; target and data hold what that action needs.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * The type expects an IntroFragment and a List of pages. A mismatch throws ClassCastException
     * on click.
     */
    public final int listenerType;
    public final Object target;
    public final Object data;

    public MultiClickListener(int listenerType, Object target, Object data) {
        this.listenerType = listenerType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (listenerType) {
            default: {
                IntroFragment introFragment = (IntroFragment) target;
                List pages = (List) data;
                IntroBinding binding = introFragment.binding;
                // Move to the next intro page unless the last one is showing
                if (((ViewPager2) binding.viewPager).getCurrentItem() < pages.size() - 1) {
                    IntroBinding currentBinding = introFragment.binding;
                    ViewPager2 viewPager = (ViewPager2) currentBinding.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                return;
            }
        }
    }
}
