/*
 * Keeps the intro screen's buttons in step with the pager by toggling their visibility on each
 * page change. The page list supplies only its size, and the fragment's binding must be set before
 * the pager reports a selection, or the binding checks throw.
 */
package app.navigation;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import binding.IntroBinding;

import com.fenvolix.zenlavio.ui.onboarding.intro.IntroFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntroPageListener extends ViewPager2.OnPageChangeCallback {
    public final IntroFragment fragment;
    /**
     * Only its size is read, to find the last index.
     */
    public final List pages;

    public IntroPageListener(IntroFragment introFragment, List pages) {
        this.pages = pages;
        this.fragment = introFragment;
    }

    // On the last page only the done button is shown; elsewhere back and skip are shown.
    @Override
    public final void onPageSelected(int i2) {
        List list = this.pages;
        // Index of the last page, e.g. 3 pages give 2; an empty list gives -1, which no selected
        // index matches, so the non-last layout always applies.
        int size = list.size() - 1;
        IntroFragment introFragment = this.fragment;
        // On the last page, back and skip become invisible (4) and done becomes visible (0);
        // invisible views keep their space, so the layout does not shift.
        if (i2 == size) {
            IntroBinding introBinding = introFragment.binding;
            if (introBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageButton imageButton = (ImageButton) introBinding.backButton;
            imageButton.setVisibility(4);
            IntroBinding introBinding2 = introFragment.binding;
            if (introBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button = (Button) introBinding2.doneButton;
            button.setVisibility(0);
            IntroBinding introBinding3 = introFragment.binding;
            if (introBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button2 = (Button) introBinding3.skipButton;
            button2.setVisibility(4);
            return;
        }
        // Any other page shows back and skip and hides done, undoing the last-page state when the
        // user swipes back from it.
        IntroBinding introBinding4 = introFragment.binding;
        if (introBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageButton imageButton2 = (ImageButton) introBinding4.backButton;
        imageButton2.setVisibility(0);
        IntroBinding introBinding5 = introFragment.binding;
        if (introBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button3 = (Button) introBinding5.doneButton;
        button3.setVisibility(4);
        IntroBinding introBinding6 = introFragment.binding;
        if (introBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button4 = (Button) introBinding6.skipButton;
        button4.setVisibility(0);
    }
}
