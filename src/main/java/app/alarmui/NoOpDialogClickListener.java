/*
 * Dialog button listener that does nothing; the dialog still closes itself.
 */
package app.alarmui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
