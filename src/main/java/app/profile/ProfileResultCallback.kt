package app.profile

import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.r_2
import androidx.navigation.fragment.findNavController
import app.ui.state.EmergencyContactUIState
import com.canhub.cropper.CropImageOptions
import com.fenvolix.zenlavio.ui.imagecropper.ImageCropperContractOptions
import com.fenvolix.zenlavio.ui.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Results the profile screen asked for: 0 the picked image (Uri, or null when none was picked),
 * which goes to the cropper; any other the picked contact (a phone entry), whose name and number
 * become the emergency contact.
 */
class ProfileResultCallback<T>(val fragment: ProfileFragment, val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                fragment.hasLaunchedGallery = false
                val uri = result as Uri? ?: return
                fragment.findNavController().navigate(ProfileToImageCropperAction(ImageCropperContractOptions(uri, CropImageOptions())))
            }
            else -> {
                val contact = (result as ActivityResult).data?.data ?: return
                val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
                fragment.requireContext().contentResolver.query(contact, columns, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(0)
                        fragment.viewModel.emergencyContactState.update {
                            EmergencyContactUIState.copy(it, name, null, 0, 0, 0, 0, 0, false, false, 0, 0, null, false, 0x1FFE)
                        }
                        // The number is taken once the screen is back in front (r_2 case 4).
                        @Suppress("DEPRECATION")
                        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed(
                            r_2(fragment, cursor.getString(1), null, 4) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }
}
