/*
 * One click listener type serves two actions on the additional-permissions screen, chosen by the
 * mode passed at construction. Mode 0 opens the system app-details settings page for a hard-coded
 * package name. Any other mode posts to the proceedEvent of the fragment's view model.
 */
package app.permissions.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvolix.zenlavio.ui.locationpermission.AdditionalPermissionsFragment;

import mb.w_2;

public final class AdditionalPermissionsClickListener implements View.OnClickListener {
    public final int mode;
    public final AdditionalPermissionsFragment fragment;

    public AdditionalPermissionsClickListener(AdditionalPermissionsFragment additionalPermissionsFragment, int mode) {
        this.mode = mode;
        fragment = additionalPermissionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AdditionalPermissionsFragment additionalPermissionsFragment = fragment;
        switch (mode) {
            case 0:
                // Opens this app's page in the system settings
                additionalPermissionsFragment.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package name is fixed here instead of read from the context, so the settings
                // page opened is always that package's page, whatever app runs this code.
                intent.setData(Uri.fromParts("package", "com.fenvolix.zenlavio", null));
                additionalPermissionsFragment.startActivity(intent);
                break;
            default:
                additionalPermissionsFragment.getViewModel().proceedEvent.post(w_2.a);
                break;
        }
    }
}
