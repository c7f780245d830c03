package crop;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.fenvolix.zenlavio.ui.imagecropper.ImageCropperFragment;

/** Another image picked on the cropper ("change"): it is loaded for cropping; none picked leaves the current one. */
public final class CropResultCallback implements ActivityResultCallback<Uri> {
    public final ImageCropperFragment fragment;
    public final int kind;

    public CropResultCallback(ImageCropperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            ((CropImageView) fragment.binding3.third).setImageUriAsync(uri);
        }
    }
}
