/*
 * Reads the cropper's required parcelable argument from a navigation bundle and keeps it as args.
 * fromBundle refuses a bundle without the key.
 */
package imagecrop;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.fenvolix.zenlavio.ui.imagecropper.ImageCropperContractOptions;

/** The image cropper's navigation arguments: the picked image and its crop options, under "options". */
public final class ImageCropViewModel implements NavArgs {
    public final ImageCropperContractOptions args;

    public ImageCropViewModel(ImageCropperContractOptions args) {
        this.args = args;
    }

    public static ImageCropViewModel fromBundle(Bundle bundle) {
        // Sets the bundle's class loader to this class's loader so that getParcelable can find the
        // app's parcelable class when unparcelling.
        bundle.setClassLoader(ImageCropViewModel.class.getClassLoader());
        // Only the key's presence is checked. A key that is present but holds null passes and
        // yields null args.
        if (!bundle.containsKey("options")) {
            throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
        }
        // The cast throws ClassCastException if "options" holds a different Parcelable type.
        return new ImageCropViewModel((ImageCropperContractOptions) bundle.getParcelable("options"));
    }
}
