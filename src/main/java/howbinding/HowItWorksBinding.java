/*
 * Holds the how-it-works page's root and its next button, as the caller passes them.
 */
package howbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of R.layout.how_it_works_fragment (inside base_fragment). */
public final class HowItWorksBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton nextButton;

    /**
     * Stores both views unchecked.
     */
    public HowItWorksBinding(ConstraintLayout root, FloatingActionButton nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }
}
