package imageselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.R;

/**
 * Views of R.layout.image_selector_layout, the photo picker both entry forms include: the add area
 * (its option layout and two texts open the gallery) and the picked photo's preview with the text
 * that removes it.
 */
public final class ImageSelectorBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout addImageLayout;
    public final ConstraintLayout optionLayout;
    public final TextView firstOption;
    public final TextView secondOption;
    public final ConstraintLayout selectedImageLayout;
    public final ImageView selectedImage;
    public final TextView thirdOption;

    private ImageSelectorBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.addImageLayout = root.findViewById(R.id.add_image_layout);
        this.optionLayout = root.findViewById(R.id.option_layout);
        this.firstOption = root.findViewById(R.id.first_option);
        this.secondOption = root.findViewById(R.id.second_option);
        this.selectedImageLayout = root.findViewById(R.id.selected_image_layout);
        this.selectedImage = root.findViewById(R.id.selected_image);
        this.thirdOption = root.findViewById(R.id.third_option);
    }

    public static ImageSelectorBinding bind(View view) {
        return new ImageSelectorBinding(view);
    }
}
