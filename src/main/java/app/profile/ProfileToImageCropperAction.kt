/*
 * Describes the navigation from the profile screen to the image cropper and packs the cropper
 * options into the argument Bundle under the key "options". The navigation component reads
 * actionId and arguments when it navigates.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable

import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.imagecropper.ImageCropperContractOptions

import java.io.Serializable

import androidx.navigation.NavDirections

data class ProfileToImageCropperAction(
  val options: ImageCropperContractOptions
) : NavDirections {
  override val actionId: Int = R.id.profileFragment_to_imageCropperFragment

  /**
   * A new Bundle is built on each read. Parcelable is checked before Serializable, so an options
   * type that implements both goes in as a Parcelable. A type that implements neither makes this
   * getter throw.
   */
  override val arguments: Bundle get() {
    val bundle = Bundle()
    when {
      Parcelable::class.java.isAssignableFrom(ImageCropperContractOptions::class.java) -> {
        bundle.putParcelable("options", this.options as Parcelable)
      }
      Serializable::class.java.isAssignableFrom(ImageCropperContractOptions::class.java) -> {
        bundle.putSerializable("options", this.options as Serializable)
      }
      else -> {
        throw UnsupportedOperationException(ImageCropperContractOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    return bundle
  }

  override fun toString(): String = "ProfileFragmentToImageCropperFragment(options=$options)"
}
