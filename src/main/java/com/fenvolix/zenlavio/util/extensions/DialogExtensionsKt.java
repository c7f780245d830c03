/*
 * Helpers that adjust dialogs around the time they are shown. One hooks a bottom sheet dialog's
 * show event to apply a fragment's cancelable flag and switch off dragging. The other widens an
 * AlertDialog to a share of the screen width and sets a drawable background.
 */
package com.fenvolix.zenlavio.util.extensions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.bottomsheet.BottomSheetConfig;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenvolix.zenlavio.R;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogExtensionsKt {

    /**
     * Once the dialog is shown, applies the config's cancelable flag to the fragment
     * and adjusts the behavior of the bottom sheet view.
     *
     * @param fragment the bottom sheet fragment that owns the dialog
     * @param config supplies the cancelable flag
     *
     */
    public static void configureBottomSheet(Dialog dialog, BottomSheetDialogFragment fragment, BottomSheetConfig config) {
        // The sheet view can only be looked up once the dialog is shown, so the work runs in the
        // show listener; setting it replaces any show listener already on the dialog.
        dialog.setOnShowListener(dialogInterface -> {
            if (dialogInterface instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheet = (BottomSheetDialog) dialogInterface;
                // design_bottom_sheet is the Material container id for the sheet content; a null
                // result skips every change, including the cancelable flag.
                View bottomSheetLayout = bottomSheet.findViewById(R.id.design_bottom_sheet);
                if (bottomSheetLayout != null) {
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

                    fragment.setCancelable(config.isCancelable);
                    // With dragging off, a swipe down cannot dismiss the sheet, whatever
                    // isCancelable says.
                    sheetBehavior.setDraggable(false);
                }
            }
        });
    }

    /**
     * getCurrentWindowMetrics requires API level 30 or later, and the dialog must already have a
     * window for anything to change.
     */
    public static void resize(AlertDialog alertDialog, Activity context) {

        Window window = alertDialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps flags, gravity and other settings, so
            // only the width is replaced.
            params.copyFrom(window.getAttributes());

            int screenWidth = context.getWindowManager()
                    .getCurrentWindowMetrics()
                    .getBounds()
                    .width();

            // Example: a window 1080 px wide gives 918.0, which the cast truncates to 918 px.
            double dialogWidth = (screenWidth * 0.85);

            params.width = (int) dialogWidth;
            params.height = window.getAttributes().height;
            window.setAttributes(params);

            window.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.modal_background, null));

        }
    }
}
