package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Views of R.layout.dialog_warning. */
public final class DialogWarningBinding {
    public final View root;
    public final TextView titleTextView;
    public final TextView bodyTextView;
    public final Button positiveButton;
    public final Button negativeButton;

    private DialogWarningBinding(View root) {
        this.root = root;
        this.titleTextView = root.findViewById(com.fenvolix.zenlavio.R.id.title_text_view);
        this.bodyTextView = root.findViewById(com.fenvolix.zenlavio.R.id.body_text_view);
        this.positiveButton = root.findViewById(com.fenvolix.zenlavio.R.id.positive_button);
        this.negativeButton = root.findViewById(com.fenvolix.zenlavio.R.id.negative_button);
    }

    public static DialogWarningBinding bind(View root) {
        return new DialogWarningBinding(root);
    }
}
