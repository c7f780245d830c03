/*
 * Keeps a screen's root and four child views in final fields, set once by the constructor, so
 * callers skip repeated view lookups.
 */
package binding;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/** Views of R.layout.intro_fragment. */
public final class IntroBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final Button doneButton;
    public final Button skipButton;
    public final ViewPager2 viewPager;

    /**
     * Done and skip share the type Button, so swapping them at a call site compiles but wires each
     * listener to the other button.
     */
    public IntroBinding(ConstraintLayout root, ImageButton backButton, Button doneButton, Button skipButton, ViewPager2 viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.skipButton = skipButton;
        this.viewPager = viewPager;
    }
}
