package com.fenvolix.zenlavio.ui.imagecropper

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.canhub.cropper.CropImageOptions

/**
 * Arguments handed to the image cropper: the source uri and its crop options.
 * Parcelable (both parts are), so the navigation back stack can be saved with it.
 */
data class ImageCropperContractOptions(val uri: Uri, val cropImageOptions: CropImageOptions) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeParcelable(cropImageOptions, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageCropperContractOptions> {
            override fun createFromParcel(source: Parcel) = ImageCropperContractOptions(
                source.readParcelable(Uri::class.java.classLoader)!!,
                source.readParcelable(CropImageOptions::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<ImageCropperContractOptions>(size)
        }
    }
}
