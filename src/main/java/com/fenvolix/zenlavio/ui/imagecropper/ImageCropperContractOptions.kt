package com.fenvolix.zenlavio.ui.imagecropper

import android.net.Uri
import app.dialog.v_2
import java.io.Serializable

/**
 * Arguments handed to the image cropper: the source uri and its crop options.
 */
data class ImageCropperContractOptions(val uri: Uri, val cropImageOptions: v_2) : Serializable
