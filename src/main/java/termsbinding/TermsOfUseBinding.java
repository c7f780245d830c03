package termsbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of R.layout.terms_of_use_fragment (tag 17): the agree button and the web view. */
public final class TermsOfUseBinding {
    public final ConstraintLayout root;
    public final View first;
    public final View second;
    public final int tag;

    public TermsOfUseBinding(ConstraintLayout root, View first, View second, int tag) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.tag = tag;
    }
}
