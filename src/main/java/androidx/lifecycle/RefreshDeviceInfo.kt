package androidx.lifecycle

import app.home.ui.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home view model's coroutine bodies, by kind. 9, on resume: the stored device info goes to
 * the user's profile on the server, and once it is there the changed flag is cleared.
 */
class RefreshDeviceInfo(
    private val viewModel: HomeViewModel,
    private val userId: String,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> viewModel.sessionTracker.updateDeviceInfo(userId, viewModel.repository.loadDeviceInfo()).onSuccess {
                viewModel.repository.saveHasChanged(false)
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
