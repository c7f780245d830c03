package ui.webview

import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneFragment
import webview.WebViewModel

/** The change-phone failure dialog: 0 retries (loads the page again), any other goes back to the profile. */
class DialogClickListener(private val fragment: ChangePhoneFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (fragment.binding.webView as WebView).loadUrl((fragment.args.value as WebViewModel).url)
            else -> fragment.findNavController().navigateUp()
        }
    }
}
