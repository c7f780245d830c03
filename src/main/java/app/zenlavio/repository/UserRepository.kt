/*
 * Wraps the user API's calls in the inherited apiInterceptor. updateUser and updateDeviceInfo both
 * call the same updateUser endpoint: the first sends the whole user under its own id, and the
 * second sends only a device-info request for the given id.
 */
package app.zenlavio.repository

import app.crashreport.HeaderValidator
import com.fenvolix.zenlavio.model.DeviceInfo
import com.fenvolix.zenlavio.model.User
import com.fenvolix.zenlavio.rest.api.UserApi
import com.fenvolix.zenlavio.rest.dto.UpdateDeviceInfoRequest

class UserRepository(private val userApi: UserApi) : HeaderValidator() {

  suspend fun createUser(user: User) = apiInterceptor {
    userApi.createUser(user)
  }

  suspend fun getChangePhoneUrl(userId: String, phone: String) = apiInterceptor {
    userApi.getChangePhoneUrl(userId, phone)
  }

  suspend fun updateUser(user: User) = apiInterceptor {
    userApi.updateUser(user.id, user)
  }

  suspend fun updateDeviceInfo(userId: String, deviceInfo: DeviceInfo) = apiInterceptor {
    userApi.updateUser(userId, UpdateDeviceInfoRequest(deviceInfo))
  }
}
