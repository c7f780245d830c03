package app.pinentry

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.lifecycle.OwnerAwareLiveData

/**
 * The PIN entry screen's view model: the PIN submitted with save (four digits).
 */
class LockViewState(val sharedPreferences: SharedPreferences) : ViewModel() {
    val submittedPin = OwnerAwareLiveData<String>()
}
