/*
 * Saves the profile through the view model's repository, either creating or updating the user. On
 * success it records a tracking event, stores the user locally and signals the matching success
 * LiveData. A failure goes to the error LiveData. It is a suspend function, so it runs inside a
 * coroutine, and only the local save is moved to the IO dispatcher.
 */
package app.profile

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvolix.zenlavio.model.User

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 0 creates the user, any other value updates it
suspend fun saveProfile(
  case: Int,
  viewModel: PhoneViewModel,
  user: User
) {
  when (case) {
    0 -> {
      // The loading flag is cleared straight after the call returns, on both success and failure.
      viewModel.isLoading.value = true
      val result = viewModel.repository.createUser(user)
      viewModel.isLoading.value = false

      if (result.isSuccess) {
        val userResult = result.getOrNull()
        // The fields assigned by the server are copied onto the user before it is saved locally. A
        // null success value would leave each of them null.
        user.apply {
          id = userResult?.id
          affiliateId = userResult?.affiliateId
          affiliatePrice = userResult?.affiliatePrice
          refreshToken = userResult?.refreshToken
          accessToken = userResult?.accessToken
        }
        // The tracker's subject and Crashlytics get the user id only when the server returned one.
        user.id?.let {
          Snowplow.getDefaultTracker()?.subject?.userId = it
          FirebaseCrashlytics.getInstance().setUserId(it)
        }
        Snowplow.getDefaultTracker()?.track(Structured("success", "save_profile"))
        withContext(Dispatchers.IO) {
          viewModel.saveUser(user)
        }
        viewModel.createdSuccess.value = Unit
      }

      // This is null on success, so only a failed result reaches the error LiveData.
      result.exceptionOrNull()?.run {
        viewModel.error.value = this
      }
    }
    else -> {
      viewModel.isLoading.value = true
      val result = viewModel.repository.updateUser(user)
      viewModel.isLoading.value = false

      if (result.isSuccess) {
        result.getOrNull().toString()
        Snowplow.getDefaultTracker()?.track(Structured("success", "save_profile"))
        withContext(Dispatchers.IO) {
          viewModel.saveUser(user)
        }
        viewModel.updatedSuccess.value = Unit
      }

      result.exceptionOrNull()?.run {
        viewModel.error.value = this
      }
    }
  }
}
