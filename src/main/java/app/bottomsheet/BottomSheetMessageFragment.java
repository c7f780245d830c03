/*
 * Shows a modal bottom sheet with a title, a body and up to three buttons, configured from
 * fragment arguments. onCreate copies the arguments into fields, and onCreateDialog applies the
 * cancelable flag. onCreateView then inflates the layout and binds its six views, and
 * onViewCreated fills the texts and attaches a BottomSheetButtonListener to each button. What the
 * primary and secondary buttons do depends on the public pendingAction field, which the listener
 * reads at click time. The system navigation bar is hidden each time the sheet starts and shown
 * again when it is dismissed.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.ActivityExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.DialogExtensionsKt;

import app.binding.IntroBinding;

import app.actions.PendingAction;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetMessageFragment extends BottomSheetDialogFragment {
    /**
     * Set by the caller; the listener reads it when the primary or secondary button is clicked,
     * and null makes those clicks do nothing.
     */
    public PendingAction pendingAction;
    /**
     * Title, body and primary label start empty and stay non-null, because onCreate replaces a
     * missing argument with an empty string.
     */
    public String title = "";
    public String body = "";
    public String primaryButtonText = "";
    /**
     * Stays null unless the argument is present; null leaves the secondary and cancel buttons with
     * the visibility they have in the layout.
     */
    public String secondaryButtonText;
    /**
     * False unless the isDialogCancelableParam argument is true, since a missing boolean reads as
     * false.
     */
    public boolean isDialogCancelable;
    /**
     * Set only by onCreateView; onViewCreated throws if it is still null.
     */
    public IntroBinding binding;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments every field keeps its initial value.
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            String string = bundle2.getString("titleParam");
            // Shared empty-string fallback, reused for the title, the body and the primary label.
            String str = "";
            if (string == null) {
                string = str;
            }
            this.title = string;
            String string2 = bundle2.getString("bodyParam");
            if (string2 == null) {
                string2 = str;
            }
            this.body = string2;
            String string3 = bundle2.getString("primaryButtonTextParam");
            if (string3 != null) {
                str = string3;
            }
            this.primaryButtonText = str;
            // No fallback here: null tells onViewCreated to skip showing the secondary button.
            this.secondaryButtonText = bundle2.getString("secondaryButtonTextParam");
            this.isDialogCancelable = bundle2.getBoolean("isDialogCancelableParam");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Runs after onCreate, so the cancelable flag taken from the arguments is already set when
        // the config is built.
        DialogExtensionsKt.configureBottomSheet(onCreateDialog, this, new BottomSheetConfig(this.isDialogCancelable));
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, because the fragment attaches the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, viewGroup, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.body_text_view;
        // Views are looked up in a fixed order, and missingId is advanced before each lookup, so
        // the exception names the first absent view. For example, a layout lacking cancel_button
        // fails with that id even if later views are missing too.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.body_text_view);
        if (textView != null) {
            missingId = R.id.cancel_button;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.cancel_button);
            if (button != null) {
                missingId = R.id.left_gutter;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.left_gutter);
                if (guideline != null) {
                    missingId = R.id.primary_button;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.primary_button);
                    if (button2 != null) {
                        missingId = R.id.right_gutter;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.right_gutter);
                        if (guideline2 != null) {
                            missingId = R.id.secondary_button;
                            Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.secondary_button);
                            if (button3 != null) {
                                missingId = R.id.title_text_view;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_text_view);
                                if (textView2 != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    // Views are passed positionally in the order the IntroBinding
                                    // constructor takes them, with the root first.
                                    binding = new IntroBinding(root, textView, button, button2, button3, textView2);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The navigation bar is shown again before the base dismissal runs, and only when the
        // dialog and its window still exist.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ActivityExtensionsKt.showNavigationBar(window);
            }
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When the dialog or its window is null, the bar is left as it is. This runs on every
        // start, so the bar is hidden again whenever the sheet restarts.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ActivityExtensionsKt.hideNavigationBar(window);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each step re-reads binding and throws UninitializedPropertyAccessException if it is
        // null, so running this before onCreateView has set it fails at the first check.
        IntroBinding introBinding = this.binding;
        if (introBinding != null) {
            ((TextView) introBinding.titleText).setText(this.title);
            IntroBinding introBinding2 = this.binding;
            if (introBinding2 != null) {
                ((TextView) introBinding2.bodyText).setText(this.body);
                IntroBinding introBinding3 = this.binding;
                if (introBinding3 != null) {
                    ((Button) introBinding3.primaryButton).setText(this.primaryButtonText);
                    // With a secondary label, the secondary button is made visible (0) and the
                    // cancel button gone (8), so the sheet offers primary and secondary; without
                    // one, both keep their layout visibility.
                    if (this.secondaryButtonText != null) {
                        IntroBinding introBinding4 = this.binding;
                        if (introBinding4 != null) {
                            ((Button) introBinding4.secondaryButton).setVisibility(0);
                            IntroBinding introBinding5 = this.binding;
                            if (introBinding5 != null) {
                                ((Button) introBinding5.cancelButton).setVisibility(8);
                                IntroBinding introBinding6 = this.binding;
                                if (introBinding6 != null) {
                                    ((Button) introBinding6.secondaryButton).setText(this.secondaryButtonText);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    IntroBinding introBinding7 = this.binding;
                    if (introBinding7 != null) {
                        ((Button) introBinding7.primaryButton).setOnClickListener(new BottomSheetButtonListener(this, 0));
                        IntroBinding introBinding8 = this.binding;
                        if (introBinding8 != null) {
                            ((Button) introBinding8.secondaryButton).setOnClickListener(new BottomSheetButtonListener(this, 1));
                            IntroBinding introBinding9 = this.binding;
                            if (introBinding9 != null) {
                                ((Button) introBinding9.cancelButton).setOnClickListener(new BottomSheetButtonListener(this, 2));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
