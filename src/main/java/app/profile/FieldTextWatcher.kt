package app.profile

import android.text.Editable
import android.text.TextWatcher
import com.fenvolix.zenlavio.ui.profile.ProfileFragment

/**
 * Hands what is typed into one profile field to the view model; [index] is the field (0 name,
 * 1 email, 2-4 address lines, 5 contact name, 6 contact phone, 7 birth date). Text the screen writes
 * itself from the states (ignoreTextChanges) is not handed back.
 */
class FieldTextWatcher(val fragment: ProfileFragment, val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        if (!viewModel.ignoreTextChanges) {
            viewModel.setFieldText(index, s?.toString() ?: "")
        }
    }
}
