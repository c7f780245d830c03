package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Dialog button listener whose int picks the body. 2: the connection-error dialog's "Call 911"
 * opens the dialer with 911.
 */
public final class EmergencyCallClickListener implements DialogInterface.OnClickListener {
    private final Fragment fragment;
    private final int kind;

    public EmergencyCallClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:911")));
    }
}
