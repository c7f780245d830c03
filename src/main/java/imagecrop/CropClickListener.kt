package imagecrop

import android.view.View
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageView
import com.fenvolix.zenlavio.ui.imagecropper.ImageCropperFragment

/** The cropper's buttons: 0 rotate left, 1 rotate right, 2 crop (done), 3 close, 4 pick another image. */
class CropClickListener(val fragment: ImageCropperFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val cropImageView = fragment.binding3.third as CropImageView
        when (kind) {
            0 -> cropImageView.rotateImage(-90)
            1 -> cropImageView.rotateImage(90)
            // The result arrives in the fragment's onCropImageComplete.
            2 -> cropImageView.croppedImageAsync()
            3 -> fragment.findNavController().navigateUp()
            else -> fragment.cropResultLauncher.launch("image/*")
        }
    }
}
