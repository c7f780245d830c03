/*
 * Bundles an image Uri with an options value into one immutable, value-compared object.
 */
package com.fenvolix.zenlavio.model.imagecropper

import R1.w_2
import android.net.Uri

data class ImageCropperContractOptions(
    val uri: Uri,
    val cropImageOptions: w_2
)
