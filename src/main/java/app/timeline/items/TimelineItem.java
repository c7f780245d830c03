/*
 * Turns timeline data into Groupie list rows, with one class serving both dated entries and date
 * headers. The final kind field picks the layout, the binding factory and the bind logic, so the
 * cast in bind holds as long as the binding came from this item's own initializeViewBinding. An
 * entry row shows its time, its description and at most its first image; a header row shows only
 * the formatted date.
 */
package app.timeline.items;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.extensions.DateTimeUtilKt;
import com.fenvolix.zenlavio.util.extensions.ViewExtensionsKt;

import com.xwray.groupie.viewbinding.BindableItem;

import app.timeline.TimelineEntry;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.fenvolix.zenlavio.databinding.TimelineEntryItemBinding;
import com.fenvolix.zenlavio.databinding.TimelineHeaderItemBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineItem extends BindableItem {
    // 0: timeline entry (data is a TimelineEntry), 1: date header (data is a Calendar)
    public final int kind;
    public final Object data;

    /**
     * A null entry is rejected here, so bind can read the entry's fields without checking.
     */
    public TimelineItem(TimelineEntry timelineEntry) {
        kind = 0;
        Intrinsics.checkNotNullParameter(timelineEntry, "timelineEntry");
        data = timelineEntry;
    }

    /**
     * Unlike the entry constructor, this one makes no null check; the Calendar is first read when
     * the header is bound.
     */
    public TimelineItem(Calendar calendar) {
        kind = 1;
        data = calendar;
    }

    @Override
    public final int getLayout() {
        switch (kind) {
            case 0:
                return R.layout.timeline_entry_item;
            default:
                return R.layout.timeline_header_item;
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        switch (kind) {
            case 0: {
                TimelineEntryItemBinding timelineEntryItemBinding = (TimelineEntryItemBinding) viewBinding;
                Intrinsics.checkNotNullParameter(timelineEntryItemBinding, "viewBinding");
                View photoContainer = timelineEntryItemBinding.photoContainer;
                TextView textView = timelineEntryItemBinding.timeTextView;
                TimelineEntry timelineEntry = (TimelineEntry) data;
                // The pattern gives a 12-hour clock time with an AM/PM marker, such as 2:05 PM.
                textView.setText(DateTimeUtilKt.toDateTimeString(timelineEntry.entryDate, "h:mm a"));
                timelineEntryItemBinding.descriptionTextView.setText(timelineEntry.description);
                List images = timelineEntry.images;
                // Null and empty image lists are handled alike: the container goes to GONE (8) and
                // binding stops. Visibility is set in both branches because row views are
                // recycled, so a row that last showed a photo would otherwise keep showing it.
                if (images == null || images.isEmpty()) {
                    photoContainer.setVisibility(8);
                    return;
                }
                photoContainer.setVisibility(0);
                ImageView imageView = timelineEntryItemBinding.selectedImage;
                List images2 = timelineEntry.images;
                // The check above already found the list non-empty, so first() has an element;
                // only that first URI string is shown and any later images are ignored.
                Intrinsics.checkNotNull(images2);
                ViewExtensionsKt.setTimelineImageUri(imageView, Uri.parse((String) CollectionsKt.first(images2)));
                return;
            }
            default: {
                TimelineHeaderItemBinding timelineHeaderItemBinding = (TimelineHeaderItemBinding) viewBinding;
                Intrinsics.checkNotNullParameter(timelineHeaderItemBinding, "viewBinding");
                timelineHeaderItemBinding.dateTextView.setText(DateTimeUtilKt.toDateTimeString((Calendar) data, "MMMM d, yyyy"));
                return;
            }
        }
    }

    /**
     * Builds the binding by hand, looking up each required child in turn. The id variable is set
     * before each lookup, so the exception names the first missing child. connector_line and
     * details_card_view must exist but are not kept in the binding.
     */
    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                int i11 = R.id.connector_line;
                if (ViewBindings.findChildViewById(view, R.id.connector_line) != null) {
                    i11 = R.id.description_text_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.description_text_view);
                    if (textView2 != null) {
                        i11 = R.id.details_card_view;
                        if (((CardView) ViewBindings.findChildViewById(view, R.id.details_card_view)) != null) {
                            i11 = R.id.photo_container;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.photo_container);
                            if (constraintLayout != null) {
                                i11 = R.id.selected_image;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.selected_image);
                                if (imageView2 != null) {
                                    i11 = R.id.time_text_view;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.time_text_view);
                                    if (textView3 != null) {
                                        // The inflated root itself must be a TableLayout; any
                                        // other root type fails with ClassCastException here, not
                                        // with the missing-view error.
                                        return new TimelineEntryItemBinding((TableLayout) view, textView2, constraintLayout, imageView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                int i12 = R.id.black_dot;
                // black_dot must exist but is not stored; the header binding keeps only the root
                // ConstraintLayout and the date text view.
                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.black_dot)) != null) {
                    i12 = R.id.date_text_view;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.date_text_view);
                    if (textView4 != null) {
                        return new TimelineHeaderItemBinding((ConstraintLayout) view, textView4);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i12)));
            }
        }
    }
}
