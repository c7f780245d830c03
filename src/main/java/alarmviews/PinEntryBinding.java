package alarmviews;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of R.layout.post_cancel_alarm_fragment that PostCancelAlarmFragment uses. */
public final class PinEntryBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLayout;
    public final Button doneButton;
    public final TextView howWeDoingText;
    /** The tag the merged binding classes were told apart by. */
    public final int kind;

    public PinEntryBinding(ConstraintLayout root, ConstraintLayout bottomLayout, Button doneButton, TextView howWeDoingText, int kind) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.doneButton = doneButton;
        this.howWeDoingText = howWeDoingText;
        this.kind = kind;
    }
}
