@file:JvmName("FragmentExtensionsKt")
package com.fenvolix.zenlavio.util.extensions

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.fenvolix.zenlavio.R
import databinding.DialogGenericBinding
import databinding.DialogWarningBinding
import kotlin.jvm.internal.Ref

/**
 * Sets the custom back button press listener.
 *
 * @param backPressHandler Lambda for custom logic when user clicks the back button.
 */
fun Fragment.setupBackPressListener(backPressHandler: () -> Unit) {
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressHandler()
        }
    }

    // The callback is bound to the view lifecycle and removed in onDestroyView. It must be called
    // while the view exists, or viewLifecycleOwner throws.
    this.requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, onBackPressedCallback)

}

/**
 * Show a dialog with a generic layout.
 *
 * @param titleRes Title resource Id.
 * @param messageRes Message resource(string) Id.
 * @param positiveTextRes Positive button text resource id.
 * @param negativeTextRes Negative text resource id.
 * @param cancelable Dialog is opened with this setting.
 * @param items Radio button list. It displays selectable buttons in the form of list.
 * @param onItemSelected Lambda to be executed when an item is selected from the radio button list.
 * @param onPositive Lambda to be executed when positive button is clicked.
 * @param onNegative Lambda to be executed when negative button is clicked.
 *
 * @return a [DialogGenericBinding] view binding object to control the dialog layout.
 */
@Keep
fun Fragment.showGenericDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveTextRes: Int? = null,
    @StringRes negativeTextRes: Int? = null,
    items: Array<String>? = null,
    onItemSelected: ((String) -> Unit)? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    cancelable: Boolean = true,
): DialogGenericBinding {

    // if both onItemSelected and onPositive functions are set to not null
    if (onItemSelected != null && onPositive != null) {
        // A selectable list and a plain positive action cannot both be set; the button would be
        // ambiguous.
        throw IllegalArgumentException(
            "[showGenericDialog] Only one positive action is allowed at a time."
        )
    }

    // With no parent, layout params on the root of the dialog layout are ignored.
    val contentView = LayoutInflater.from(requireContext())
        .inflate(R.layout.dialog_generic, null, false)
    val view = DialogGenericBinding.bind(contentView)

    if (titleRes == null) view.titleTextView.visibility = View.GONE else
        view.titleTextView.text = getString(titleRes)

    if (messageRes == null) view.bodyTextView.visibility = View.GONE else
        view.bodyTextView.text = getString(messageRes)

    // The positive button is always shown here, falling back to R.string.ok text.
    view.positiveButton.text =
        positiveTextRes?.let { getString(it) } ?: getString(R.string.ok)

    if (negativeTextRes == null) view.negativeButton.visibility = View.GONE else {
        view.negativeButton.visibility = View.VISIBLE
        view.negativeButton.text = getString(negativeTextRes)
    }

    val builder = AlertDialog.Builder(requireContext())
        .setView(contentView)


    // A mutable holder is shared by the choice listener and the positive click. It starts at 0, so
    // the first item is preselected and is reported if the user never taps.
    val itemIndex = Ref.IntRef().apply { element = 0 }
    items?.let {
        builder.setSingleChoiceItems(it, itemIndex.element) { _, which ->
            itemIndex.element = which
        }
    }

    // Create the AlertDialog object
    val dialog = builder.create()
    view.positiveButton.setOnClickListener {

        // When the radio button list is passed as a parameter
        if (onItemSelected != null) {
            // If items is null, onItemSelected is never called, but the dialog still dismisses.
            items?.let { item ->
                // select the item based on item list item index value.
                onItemSelected.invoke(item[itemIndex.element])
            }
        } else if (onPositive != null) onPositive.invoke()
        // Dismissal happens after the callback, so the callback runs while the dialog is still
        // shown.
        dialog.dismiss()
    }
    view.negativeButton.setOnClickListener {
        onNegative?.invoke()
        dialog.dismiss()
    }
    // When false, back and outside touches do not close the dialog; only the buttons do.
    dialog.setCancelable(cancelable)
    dialog.show()

    DialogExtensionsKt.resize(dialog, requireActivity())

    // The binding is returned so callers can adjust the views after the dialog is shown.
    return view
}

/**
 * Show error/warning/information dialog with positive, negative or the both options
 *
 * @param titleRes Title resource Id.
 * @param messageRes Message resource(string) Id.
 * @param positiveTextRes Positive button text resource id.
 * @param negativeTextRes Negative text resource id.
 * @param cancelable Dialog is opened with this setting.
 * @param onPositive Lambda to be executed when positive button is shown and clicked.
 * @param onNegative Lambda to be executed when negative button is shown and clicked.
 *
 * @return  [DialogWarningBinding] view binding object to control the dialog layout.
 */
@Keep
fun Fragment.showWarningDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveTextRes: Int? = null,
    @StringRes negativeTextRes: Int? = null,
    onPositive: (() -> Unit)?= null,
    onNegative: (() -> Unit)?= null,
    cancelable: Boolean = true,
): DialogWarningBinding {
    val contentView = LayoutInflater.from(requireContext())
        .inflate(R.layout.dialog_warning, null, false)
    val view = DialogWarningBinding.bind(contentView)

    val modalBuilder = AlertDialog.Builder(requireContext()).setView(contentView)
    // The dialog is created before the buttons are wired, so their listeners can dismiss it.
    val dialog = modalBuilder.create()

    if (titleRes == null) view.titleTextView.visibility = View.GONE else
        view.titleTextView.text = getString(titleRes)

    if (messageRes == null) view.bodyTextView.visibility = View.GONE else
        view.bodyTextView.text = getString(messageRes)

    // Unlike showGenericDialog, the positive button is hidden when it has no text. With both texts
    // null, only cancelling can close the dialog.
    if (positiveTextRes == null) view.positiveButton.visibility = View.GONE else {
        view.positiveButton.text = getString(positiveTextRes)
        view.positiveButton.setOnClickListener {
            onPositive?.invoke()
            dialog.dismiss()
        }
    }

    if (negativeTextRes == null) view.negativeButton.visibility = View.GONE else {
        view.negativeButton.text = getString(negativeTextRes)
        view.negativeButton.setOnClickListener {
            onNegative?.invoke()
            dialog.dismiss()
        }
    }

    dialog.setCancelable(cancelable)
    dialog.show()

    DialogExtensionsKt.resize(dialog, requireActivity())

    return view
}
