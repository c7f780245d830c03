/*
 * Bundles several background jobs into one suspend function, where `index` selects the job and
 * `target` is cast to the object that job acts on. Calling invoke builds a fresh task with the
 * same target and index, then runs its invokeSuspend. Depending on the index, the job handles a
 * splash deep link, records a widget send time, collects widget or location updates, or requests a
 * phone verification and updates the view model's loading, resend and error state.
 */
package app.flow

import android.util.Log
import app.collector.TargetCollector
import app.onboarding.VerifyPhoneViewModel
import com.fenvolix.zenlavio.rest.dto.CreateVerificationRequest
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.ui.splash.SplashFragment
import com.fenvolix.zenlavio.widget.NLWidgetProvider
import datastore.WidgetDataStorage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendTask(
    private val target: Any?,
    continuation: Continuation<*>?,
    private val index: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return create(scope).invokeSuspend()
    }

    /**
     * Ignores `value` and creates a new task with the same target and index.
     */
    fun create(value: Any?): SuspendTask {
        return SuspendTask(target, null, index)
    }

    /**
     * Every index other than 2 through 5 falls into the verification request branch.
     */
    suspend fun invokeSuspend(): Any? {
        val unit = Unit
        val k = target
        return when (index) {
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
                // The widget's last send time is the moment this runs.
                updater.saveLastSendTime(currentTimeMillis)
                unit
            }
            4 -> {
                val updater = k as WidgetDataStorage
                // Suspends until the updates flow completes, handing each value to a
                // TargetCollector built with the storage and 1.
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
                // Loading is set true before the request and false as soon as it returns. Resend
                // is then signalled with Unit whatever the outcome. A success with an id stores
                // that id in `code`, while a missing id or a failure sets the same generic error
                // message.
                val viewModel = k as VerifyPhoneViewModel
                val errorMessage = viewModel.mutableError
                val isLoading = viewModel.mutableLoadingState
                isLoading.value = true
                val result = viewModel.repository.createVerification(
                    CreateVerificationRequest(viewModel.phone)
                )
                isLoading.value = false
                viewModel.mutableResend.value = unit
                result.onSuccess { response ->
                    val identifier = response.id
                    if (identifier != null) {
                        viewModel.code = identifier
                        Log.i("g", "successfully created verification response")
                    } else {
                        errorMessage.value = "Oops, something went wrong - please try again later"
                    }
                }
                result.exceptionOrNull()?.let {
                    isLoading.value = false
                    errorMessage.value = "Oops, something went wrong - please try again later"
                    it.message
                }
                unit
            }
        }
    }
}
