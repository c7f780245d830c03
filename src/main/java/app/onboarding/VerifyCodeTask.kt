package app.onboarding

import androidx.lifecycle.r_2
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.dto.UpdateVerificationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.coroutines.Continuation

/**
 * The verify screen's coroutine body (VerifyPhoneClickListener, kind 5): checks the entered code
 * against the verification request. A phone the server knows comes back with its profile, which
 * the screen offers to recover; a new one is kept with its request id and goes on to how it works.
 */
class VerifyCodeTask(
    private val target: Any?,
    private val code: String,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = target as VerifyPhoneViewModel
        viewModel.mutableLoadingState.value = true
        val result = viewModel.repository.updateVerification(UpdateVerificationRequest(viewModel.code, code))
        viewModel.mutableLoadingState.value = false
        result.onSuccess { user: User ->
            if (user.id != null) {
                viewModel.mutableNavigation.value = user
            } else {
                withContext(Dispatchers.IO, r_2(viewModel, user, null, 13) as suspend CoroutineScope.() -> Any?)
                viewModel.mutableVerified.value = Unit
            }
        }
        result.onFailure { error ->
            // A rejected code is shown in the server's own words (the error body's "message").
            val body = (error as? HttpException)?.response()?.errorBody()?.string()
            val message = runCatching { JSONObject(body!!).optString("message") }.getOrNull()
            viewModel.mutableError.value =
                if (message.isNullOrBlank()) "Oops, something went wrong - please try again later" else message
        }
    }
}
