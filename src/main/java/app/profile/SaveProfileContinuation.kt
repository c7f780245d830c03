package app.profile

import com.bumptech.glide.e_2
import com.fenvolix.zenlavio.model.User

import analytics.AnalyticsEvent
import app.tracking.Analytics

import lc.x_2
import sc.d_2

// 0 creates the user, any other value updates it
suspend fun saveProfile(
  case: Int,
  viewModel: PhoneViewModel,
  user: User
) {
  when (case) {
    0 -> {
      viewModel.isLoading.h(true)
      val result = viewModel.repository.createUser(user)
      viewModel.isLoading.h(false)

      if (result.isSuccess) {
        val userResult = result.getOrNull()
        // Copies the server-assigned fields onto the local user; a null result would set all five
        // to null.
        user.apply {
          id = userResult?.id
          affiliateId = userResult?.affiliateId
          affiliatePrice = userResult?.affiliatePrice
          refreshToken = userResult?.refreshToken
          accessToken = userResult?.accessToken
        }
        // These id-keyed calls run only when the server returned an id.
        user.id?.let {
          Analytics.getDefaultTracker()?.i()?.i(it)
          e_2.r().a(it)
        }
        Analytics.getDefaultTracker()?.k(AnalyticsEvent("success", "save_profile"))
        // The user is stored only after the server call succeeded, so a failed call leaves it
        // unchanged.
        x_2.s(d_2.g) {
          viewModel.saveUser(user)
        }
        viewModel.createdSuccess.h(Unit)
      }

      // A Result is either success or failure, so this never runs alongside the success branch.
      result.exceptionOrNull()?.run {
        viewModel.error.h(this)
      }
    }
    else -> {
      viewModel.isLoading.h(true)
      val result = viewModel.repository.updateUser(user)
      viewModel.isLoading.h(false)

      if (result.isSuccess) {
        result.getOrNull().toString()
        Analytics.getDefaultTracker()?.k(AnalyticsEvent("success", "save_profile"))
        x_2.s(d_2.g) {
          viewModel.saveUser(user)
        }
        viewModel.updatedSuccess.h(Unit)
      }

      result.exceptionOrNull()?.run {
        viewModel.error.h(this)
      }
    }
  }
}
