/*
 * A WebViewClient serves two screens, chosen by viewId: 0 casts the fragment to
 * ChangePhoneFragment and any other value to TermsOfUseFragment. When a page finishes, the loading
 * indicator of that fragment is hidden. Only for viewId 0, links whose scheme is not http or https
 * are intercepted, and their last path segment is read as a phone number. A valid number is saved
 * to preferences, published to phoneFieldState, tracked as a success and followed by navigation to
 * the success screen. Otherwise a failure is tracked and a warning dialog is shown. Load errors
 * for both screens go to the default handling.
 */
package ui.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.base.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import app.ui.state.PhoneFieldState
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.onboarding.TermsOfUseFragment
import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneFragment
import com.fenvolix.zenlavio.util.extensions.isValidPhoneNumber
import com.fenvolix.zenlavio.util.extensions.showWarningDialog
import kotlinx.coroutines.flow.update
import java.util.Locale

class FragmentWebViewClient(
    private val fragment: BaseFragment,
    private val viewId: Int
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        when (viewId) {
            // The cast throws ClassCastException unless viewId 0 is paired with a
            // ChangePhoneFragment. Every other viewId must come with a TermsOfUseFragment.
            0 -> (fragment as ChangePhoneFragment).hideLoading()
            else -> (fragment as TermsOfUseFragment).hideLoading()
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (viewId) {
            0 -> {
                fragment as ChangePhoneFragment

                return when {
                    request?.url != null -> {
                        request.url?.toString()
                        val scheme = request.url?.scheme?.lowercase(Locale.ROOT)
                        // The scheme is lowercased with Locale.ROOT, so "HTTPS" also counts as
                        // external. For example, "https" returns false and the WebView loads the
                        // page, while a custom scheme goes on to the phone check.
                        val isHrefExternal = scheme != null && Regex("^(?:http|https)$").matches(scheme)
                        // Return if url is external
                        if (isHrefExternal) {
                            return false
                        }
                        val path = request.url?.lastPathSegment ?: ""
                        val phone = path
                        if (phone.isValidPhoneNumber()) {
                            // Persist the new number and publish it to the phone field state
                            val viewModel = fragment.phoneViewModel
                            val editor = viewModel.userStorage.preferences.edit()
                            editor.putString("PHONE", phone)
                            // commit writes synchronously, so the new number is stored before the
                            // state update and the navigation happen.
                            editor.commit()
                            viewModel.phoneFieldState.update { PhoneFieldState(phone) }
                            Snowplow.getDefaultTracker()?.track(
                                Structured(
                                    "success",
                                    "change_phone"
                                )
                            )

                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.changePhone_to_changePhoneSuccessFragment,
                                bundleOf(),
                                null
                            )
                        } else {
                            Snowplow.getDefaultTracker()?.track(
                                Structured(
                                    "failure",
                                    "change_phone"
                                )
                            )

                            fragment.showWarningDialog(
                                null,
                                R.string.phone_update_failed,
                                R.string.retry_title,
                                R.string.cancel,
                                DialogClickListener(fragment, 0),
                                DialogClickListener(fragment, 1),
                                false
                            )
                        }
                        // Both outcomes return true, so the WebView never loads an intercepted
                        // non-http link itself.
                        true
                    }
                    else -> false
                }
            }
        }

        // Only viewIds other than 0 reach this line, because the viewId 0 branch always returns.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Both branches behave the same: they read the error description and delegate to the
        // default handling.
        when (viewId) {
            0 -> {
                val description = error?.description?.toString()
                super.onReceivedError(view, request, error)
            }
            else -> {
                val description = error?.description?.toString()
                super.onReceivedError(view, request, error)
            }
        }
    }
}
