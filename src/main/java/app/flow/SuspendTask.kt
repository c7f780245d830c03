package app.flow

import android.util.Log
import app.collector.TargetCollector
import app.prefs.PreferencesRepository
import app.verification.VerificationViewModel
import app.widget.WidgetUpdater
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.ui.splash.SplashFragment
import com.fenvolix.zenlavio.widget.NLWidgetProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class SuspendTask(
    private val target: Any?,
    continuation: Continuation<*>?,
    private val index: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Each call runs on a fresh copy made by create, so the same target and index can be invoked
     * again; the argument passed to create is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return create(scope).invokeSuspend()
    }

    fun create(value: Any?): SuspendTask {
        return SuspendTask(target, null, index)
    }

    suspend fun invokeSuspend(): Any? {
        val unit = Unit
        val k = target
        // index picks the job and decides how target is cast; a target of the wrong type for its
        // index fails with ClassCastException.
        return when (index) {
            0 -> {
                (k as DataSourceHolder).source.load()
            }
            1 -> {
                val preferences = (k as PreferencesRepository).dataStore.data.firstOrNull()
                // A store that emits nothing yields an empty map rather than null.
                preferences?.asMap() ?: emptyMap()
            }
            2 -> {
                val fragment = k as SplashFragment
                val deepLinkHandler = fragment.deepLinkHandler.value
                val intent = fragment.requireActivity().intent
                val details = deepLinkHandler.extractDeepLinkDetails(intent)
                SplashFragment.handleDeepLink(fragment, details)
                unit
            }
            3 -> {
                val updater = (k as NLWidgetProvider).widgetUpdater()
                val currentTimeMillis = System.currentTimeMillis()
                // The widget is refreshed with the time at the moment this runs.
                updater.update(currentTimeMillis)
                unit
            }
            4 -> {
                val updater = k as WidgetUpdater
                updater.updates.collect(TargetCollector(updater, 1))
                unit
            }
            5 -> {
                val service = k as LocationUpdatesService
                val updates = service.locationTrackerLazy.value.locationFlow
                // Collecting the location updates never completes
                updates.collect(TargetCollector(service, 2))
            }
            else -> {
                val viewModel = k as VerificationViewModel
                val errorMessage = viewModel.errorMessage
                val isLoading = viewModel.isLoading
                // The loading flag is raised before the request and cleared after it, whether or
                // not the request succeeded.
                isLoading.h(true)
                val result = viewModel.apiService.createVerification(
                    CreateVerificationRequest(viewModel.verificationTarget)
                )
                isLoading.h(false)
                viewModel.requestCompleted.h(unit)
                result.onSuccess { response ->
                    val identifier = response.id
                    // A success without an id is still shown to the user as an error.
                    if (identifier != null) {
                        viewModel.verificationId = identifier
                        Log.i("g", "successfully created verification response")
                    } else {
                        errorMessage.h("Oops, something went wrong - please try again later")
                    }
                }
                // On failure the loading flag is cleared again and the same generic message is
                // shown.
                result.exceptionOrNull()?.let {
                    isLoading.h(false)
                    errorMessage.h("Oops, something went wrong - please try again later")
                    it.message
                }
                unit
            }
        }
    }
}
