package app.pinentry

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel

/**
 * The PIN entry screen's view model.
 */
class LockViewState(val sharedPreferences: SharedPreferences) : ViewModel()
