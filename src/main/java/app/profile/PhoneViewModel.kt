package app.profile

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import app.prefs.UserStorage
import app.zenlavio.repository.UserRepository

/**
 * The profile graph's view model (profile, notes, photo, PIN, change phone, terms), shared by its
 * screens.
 */
class PhoneViewModel(
    application: Application,
    val userStorage: UserStorage,
    val userRepository: UserRepository,
    val preferences: SharedPreferences,
) : AndroidViewModel(application)
