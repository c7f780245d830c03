/*
 * Holds one layout's root and a child view by reference, plus an int tag passed in at
 * construction; the constructor only stores them.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of R.layout.change_phone_fragment (tag 4): the web view. */
public final class ChangePhoneBinding {
    public final int tag;
    public final ConstraintLayout root;
    public final View webView;

    public ChangePhoneBinding(int tag, ConstraintLayout root, View webView) {
        this.tag = tag;
        this.root = root;
        this.webView = webView;
    }
}
