/*
 * Builds the launch Intent for ImageCropperActivity from an ImageCropperContractOptions, and turns
 * the Intent sent back into a result object. createIntent puts the source URI and crop options in
 * a Bundle under a single extra. parseResult reads the result extra back and falls back to p_2.o
 * when nothing usable returned.
 */
package com.fenvolix.zenlavio.model.imagecropper;

import R1.o_2;
import R1.p_2;
import R1.y_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import com.fenvolix.zenlavio.activity.ImageCropperActivity;

/**
 * Custom contract for launching the ImageCropperActivity and getting a result back.
 */
public final class ImageCropperContract extends ActivityResultContract {

  public Intent createIntent(Context context, ImageCropperContractOptions input) {
    // Create an Intent for ImageCropperActivity
    Intent intent = new Intent(context, ImageCropperActivity.class);

    // Pass input data via Bundle
    Bundle bundle = new Bundle(2);
    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", input.getUri());
    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", input.getCropImageOptions());

    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
    return intent;
  }

  @Override
  public y_2 parseResult(int resultCode, Intent intent) {
    o_2 result = null;
    if (intent != null) {
      Parcelable parcelable = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
      if (parcelable instanceof o_2) {
        result = (o_2) parcelable;
      }
    }

    // A missing extra, an extra that is not an o_2, or result code 0 (Activity.RESULT_CANCELED)
    // all give p_2.o, so a cancelled crop returns p_2.o even if an extra came back.
    if (result == null || resultCode == 0) {
      return p_2.o;
    } else {
      return result;
    }
  }

  @Override
  public Intent createIntent(Context context, Object input) {
    // Any input that is not an ImageCropperContractOptions throws ClassCastException here.
    return createIntent(context, (ImageCropperContractOptions) input);
  }
}
