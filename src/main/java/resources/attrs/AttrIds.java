/*
 * Lists fourteen scvv attribute resource ids in a fixed order, laid out like a styleable attribute
 * array. Any code that reads these attributes by position depends on this order, so inserting or
 * reordering entries shifts every later index.
 */
package resources.attrs;

import com.fenvolix.zenlavio.R;

public abstract class AttrIds {
    public static final int[] attributes = {
            R.attr.scvv_additional_accessibility_text,
            R.attr.scvv_focus_border_color,
            R.attr.scvv_focus_border_size,
            R.attr.scvv_focusable,
            R.attr.scvv_image_view_visibility,
            R.attr.scvv_number_of_expected_digits,
            R.attr.scvv_preview_mode,
            R.attr.scvv_resizing_mode,
            R.attr.scvv_text_color,
            R.attr.scvv_text_size,
            R.attr.scvv_textview_visibility,
            R.attr.scvv_title_location,
            R.attr.scvv_title_padding_bottom,
            R.attr.scvv_title_text,
    };
}
