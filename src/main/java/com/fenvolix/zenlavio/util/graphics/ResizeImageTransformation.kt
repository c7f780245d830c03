/*
 * A Glide transformation that shrinks bitmaps to a dp box, with its cache identity tied to the box
 * size.
 */
package com.fenvolix.zenlavio.util.graphics

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales an image down to fit within width x height (dp), keeping its aspect ratio.
 */
class ResizeImageTransformation(private val width: Int, private val height: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        // Example: width 100 dp at density 2 allows 200 px, so a 400 px wide image gives 0.5; the
        // 1f cap means smaller images are never enlarged.
        val scale = minOf(width * density / toTransform.width, height * density / toTransform.height, 1f)
        if (scale >= 1f) return toTransform
        // coerceAtLeast(1) keeps a very thin image from rounding to zero pixels.
        return Bitmap.createScaledBitmap(toTransform, (toTransform.width * scale).toInt().coerceAtLeast(1),
            (toTransform.height * scale).toInt().coerceAtLeast(1), true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ResizeImageTransformation($width,$height)".toByteArray())
    }

    override fun equals(other: Any?) = other is ResizeImageTransformation && other.width == width && other.height == height

    override fun hashCode() = 31 * width + height
}
