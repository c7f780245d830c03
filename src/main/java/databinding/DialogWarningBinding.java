/*
 * Holds the warning dialog's root and four child views, found once by bind. It uses the same four
 * ids as the generic dialog binding but reads them from a different inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** Views of R.layout.dialog_warning. */
public final class DialogWarningBinding {
    public final View root;
    public final TextView titleTextView;
    public final TextView bodyTextView;
    public final Button positiveButton;
    public final Button negativeButton;

    public DialogWarningBinding(View root, TextView titleTextView, TextView bodyTextView, Button positiveButton, Button negativeButton) {
        this.root = root;
        this.titleTextView = titleTextView;
        this.bodyTextView = bodyTextView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /**
     * Each lookup searches below view only and yields null for an absent id. Every field may
     * therefore be null, and the constructor passes it through without any check.
     */
    public static DialogWarningBinding bind(View view) {
        return new DialogWarningBinding(view, ViewBindings.findChildViewById(view, com.fenvolix.zenlavio.R.id.title_text_view),
                ViewBindings.findChildViewById(view, com.fenvolix.zenlavio.R.id.body_text_view),
                ViewBindings.findChildViewById(view, com.fenvolix.zenlavio.R.id.positive_button),
                ViewBindings.findChildViewById(view, com.fenvolix.zenlavio.R.id.negative_button));
    }
}
